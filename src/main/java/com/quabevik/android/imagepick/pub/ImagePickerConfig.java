package com.quabevik.android.imagepick.pub;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quabevik.android.imagepick.page.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's settings and its big image viewer.
 */
public final class ImagePickerConfig {

    /**
     * The type the viewer reports its work with to the {@link DialogDelegate} delegate.
     */
    public static final int TYPE_PREVIEW = 1;

    /**
     * Shows the picker's work to the user: a progress dialog while items are processed, and the
     * items that fail.
     */
    public interface DialogDelegate {
        /**
         * Work of this type starts: show a progress dialog.
         */
        void showProgress(Activity activity, int type);

        /**
         * The item at index could not be handled.
         *
         * @return true if the delegate told the user; false lets the picker do it
         */
        boolean onItemFailed(Activity activity, int index, int type, MediaResourceItem item, Exception e);

        /**
         * current of total items are done.
         */
        void onProgress(Activity activity, int current, int total);

        /**
         * The work ended: close the dialog, then run next.
         */
        void dismiss(Runnable next);
    }

    private DialogDelegate dialogDelegate;

    ImagePickerConfig() {
    }

    public void setDialogDelegate(DialogDelegate dialogDelegate) {
        this.dialogDelegate = dialogDelegate;
    }

    /**
     * Shows items full screen, one per page, starting at the parameter's position. A picture that
     * fails to load is reported to the dialog delegate.
     *
     * @param onDismiss run when the viewer closes; may be null
     */
    public void showBigImages(final Activity activity, BigImageSelectParameter parameter,
                  List<? extends IImageItem> items, final Runnable onDismiss) {
        final List<IImageItem> pages = new ArrayList<IImageItem>(items);
        final int total = parameter.getTotalCount() > 0 ? parameter.getTotalCount() : pages.size();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(activity);
        pager.setOffscreenPageLimit(Math.max(1, parameter.getOffscreenPageLimit()));
        pager.setPageMargin(parameter.getPageMargin());
        pager.setAdapter(new ImagePagerAdapter<IImageItem>(false, pages) {
            @Override
            protected void bindImage(ImageView imageView, final int position, final IImageItem item) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                String source = item.getFilePath() != null ? item.getFilePath() : item.getUrl();
                Glide.with(activity).load(source).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (dialogDelegate == null || !dialogDelegate.onItemFailed(activity, position, TYPE_PREVIEW, item, e)) {
                            Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (parameter.isShowIndicator()) {
            final TextView indicator = new TextView(activity);
            indicator.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (24 * activity.getResources().getDisplayMetrics().density);
            root.addView(indicator, lp);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setText((position + 1) + "/" + total);
                }
            });
            indicator.setText(Math.max(1, parameter.getCurrentPosition()) + "/" + total);
        }
        pager.setCurrentItem(Math.max(0, Math.min(parameter.getCurrentPosition() - 1, pages.size() - 1)), false);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && parameter.getWindowAnimations() != 0) {
            window.setWindowAnimations(parameter.getWindowAnimations());
        }
        if (onDismiss != null) {
            dialog.setOnDismissListener(d -> onDismiss.run());
        }
        dialog.show();
    }
}
