/*
 * Shows a text banner across the top of the activity's content view, with 8dp side and top
 * margins. setMessage works before or after show, and updates a banner already on screen. show
 * adds the banner at most once until dismiss removes it and clears the reference. After dismiss, a
 * later show builds a new banner.
 */
package com.zalderix.driver2.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip at the top of the page that tells the user why a permission is being asked for. It shows
 * from {@link #show()} until {@link #dismiss()}.
 */
public class PermissionHelper {

    private final Activity activity;
    private String message;
    private TextView tipView;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setMessage(String message) {
        this.message = message;
        if (tipView != null) {
            tipView.setText(message);
        }
    }

    public void show() {
        // Nothing is shown without a message or for a finishing activity. The tipView check stops
        // repeated show calls from stacking banners.
        if (activity == null || activity.isFinishing() || message == null || tipView != null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // The content frame has to be a ViewGroup to host the banner; otherwise no tip appears.
        if (!(content instanceof ViewGroup)) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 12dp to pixels, e.g. a density of 2 gives 24px of padding on each side.
        int padding = (int) (12 * density);
        tipView = new TextView(activity);
        tipView.setText(message);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setBackgroundColor(0xE6333333);
        tipView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        int margin = (int) (8 * density);
        // There is no bottom margin, so only the top and sides are inset.
        params.setMargins(margin, margin, margin, 0);
        ((ViewGroup) content).addView(tipView, params);
    }

    public void dismiss() {
        if (tipView != null && tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        // The reference is cleared even when the view had no parent, so the next show can add a
        // fresh banner.
        tipView = null;
    }
}
