/*
 * A full-width sheet anchored to the bottom of the screen, with rows to share a generated image,
 * share to Weixin, share to Weixin circle, or cancel. The three constructor flags choose which
 * share rows show, and onBindData applies them once the parent has bound the views. Clicking a
 * share row closes the sheet and then calls the matching ShareActions method. Cancel only closes
 * it.
 */
package com.zalderix.driver2.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.driver2.R;

public class EnterShareDialog extends DialogManagerDelegate.SimpleDialogManager {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enter_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth(DisplayMetrics m) {
        // With BOTTOM gravity, a width equal to the display's pixel width makes the sheet span the
        // whole bottom edge.
        return m.widthPixels;
    }

    private final boolean hideGenImage;
    private final boolean hideWeixin;
    private final boolean hideCircle;

    @BindView(R.id.vp_gen_image)
    ViewGroup vpGenImage;

    @BindView(R.id.vp_weixin)
    ViewGroup vpWeixin;

    @BindView(R.id.vp_circle)
    ViewGroup vpCircle;

    /**
     * Shows all three share rows, the same as passing false for every hide flag.
     */
    public EnterShareDialog(EnterShareDialog.ShareActions actions) {
        this(false, false, false, actions);
    }

    /**
     * Extending ShareDialog.ShareCallback lets one callback object serve both dialogs;
     * shareGenImage adds the generated-image row's action.
     */
    public interface ShareActions extends ShareDialog.ShareCallback {
        @Override
        void onWeixinShare();

        @Override
        void onWeixinCircleShare();

        void shareGenImage();
    }

    private final EnterShareDialog.ShareActions actions;

    /**
     * A true flag hides its row. The actions object is stored without a null check and is called
     * on every share click.
     */
    public EnterShareDialog(boolean hideGenImage, boolean hideWeixin, boolean hideCircle, ShareActions actions) {
        this.hideGenImage = hideGenImage;
        this.hideWeixin = hideWeixin;
        this.hideCircle = hideCircle;
        this.actions = actions;
    }

    @Override
    public void onBindData(Context context, View v, Bundle savedInstanceState, DialogCallbacks.Callback resultCallback) {
        super.onBindData(context, v, savedInstanceState, resultCallback);
        // Runs after super.onBindData, when the row fields must already be bound. GONE hides a row
        // without leaving an empty gap.
        vpGenImage.setVisibility(hideGenImage ? View.GONE : View.VISIBLE);
        vpWeixin.setVisibility(hideWeixin ? View.GONE : View.VISIBLE);
        vpCircle.setVisibility(hideCircle ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.vp_gen_image)
    @SingleClick
    public void onClickGenImage(View v){
        // The dialog is dismissed before the callback runs, so the action starts with the sheet
        // already closed.
        dismissDialog();
        actions.shareGenImage();
    }

    @OnClick(R.id.vp_weixin)
    @SingleClick
    public void onClickWeixin(View v){
        dismissDialog();
        actions.onWeixinShare();
    }

    @OnClick(R.id.vp_circle)
    @SingleClick
    public void onClickWeixinCircle(View v){
        dismissDialog();
        actions.onWeixinCircleShare();
    }

    /**
     * No ShareActions method is called here; the override replaces the parent's cancel handling
     * with a plain dismiss.
     */
    @SingleClick
    @OnClick(R.id.vp_cancel)
    @Override
    public void onClickCancel(View v) {
        dismissDialog();
    }

}
