/*
 * Plays a short rotation on an arrow image to show an expanded or collapsed state, optionally
 * calling back when it ends; the one-argument overload passes no callback.
 */
package com.zalderix.logistics_driver.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 展开和收缩旋转动画
 */
public class ViewRotator {

    public static void rotateArrow(ImageView arrowImageView,boolean showIcon) {
        rotateArrow(arrowImageView,showIcon,null);
    }

    public static void rotateArrow(
            ImageView arrowImageView, boolean showIcon, final FinishCallback callback) {
        // The pivot is the view's centre from its current size, so the view should already be laid
        // out; before layout both are zero and the arrow turns about its top-left corner.
        final float pivotX = arrowImageView.getWidth() / 2f;
        final float pivotY = arrowImageView.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        // showIcon true turns from 180 to 360 degrees and false from 0 to 180, so alternating
        // calls flip the arrow back and forth.
        if (showIcon) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        // Keeps the final angle after the 100 ms animation; without it the arrow would snap back.
        animation.setFillAfter(true);
        arrowImageView.startAnimation(animation);
        if (callback==null) return;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Called from onAnimationEnd once the rotation finishes.
     */
    public interface FinishCallback{
        void finish();
    }
}
