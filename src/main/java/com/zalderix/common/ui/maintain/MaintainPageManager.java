package com.zalderix.common.ui.maintain;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderix.common.network.ApiException;

import retrofit2.HttpException;

/**
 * The page shown while the server is under maintenance. The server says so with code 503, either
 * as the HTTP status or as the envelope code; the page then covers the fragment's view (or the
 * activity's content when the view cannot hold an overlay) and swallows touches until the screen
 * is left.
 */
public class MaintainPageManager {

    private static final int MAINTAIN_CODE = 503;
    private static final String DEFAULT_TIP = "系统维护中，请稍后再试";

    private final Fragment fragment;
    private View maintainView;

    public MaintainPageManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean checkMaintain(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getErrorCode() == MAINTAIN_CODE;
        }
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code() == MAINTAIN_CODE;
        }
        return false;
    }

    /**
     * Shows the page when the error is a maintenance one; the server's message, if any, is shown.
     */
    public void showMaintain(Throwable throwable) {
        if (checkMaintain(throwable)) {
            String message = throwable instanceof ApiException ? throwable.getMessage() : null;
            show(TextUtils.isEmpty(message) ? DEFAULT_TIP : message);
        }
    }

    /**
     * Shows the page when the envelope code is the maintenance code; other codes are left to the
     * caller.
     */
    public void showMaintain(int code) {
        if (code == MAINTAIN_CODE) {
            show(DEFAULT_TIP);
        }
    }

    private void show(String message) {
        ViewGroup container = findContainer();
        if (container == null) {
            return;
        }
        if (maintainView != null && maintainView.getParent() != null) {
            ((ViewGroup) maintainView.getParent()).removeView(maintainView);
        }
        Context context = container.getContext();
        TextView tip = new TextView(context);
        tip.setText(message);
        tip.setTextColor(Color.DKGRAY);
        tip.setTextSize(16);
        tip.setGravity(Gravity.CENTER);
        tip.setBackgroundColor(Color.WHITE);
        tip.setClickable(true);
        maintainView = tip;
        container.addView(tip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private ViewGroup findContainer() {
        View root = fragment.getView();
        if (root instanceof FrameLayout) {
            return (ViewGroup) root;
        }
        if (fragment.getActivity() != null) {
            return fragment.getActivity().findViewById(android.R.id.content);
        }
        return null;
    }
}
