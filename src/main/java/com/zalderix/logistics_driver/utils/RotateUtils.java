/*
 * Flips an ImageView by half a turn about its centre in a 100 ms clockwise animation. One
 * direction goes from upright to upside down, and the other goes back.
 */
package com.zalderix.logistics_driver.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    /**
     * 箭头指向
     *
     * @param imageView 目标
     * @param more      true 从180度转回原位  false 从原位转到180度
     */
    public static void rotateArrow(ImageView imageView, boolean more) {
        // The pivot comes from the view's current size. Before layout, width and height are 0, so
        // the rotation would pivot on the top-left corner.
        float pivotX = (float) (imageView.getWidth() / 2.0);
        float pivotY = (float) (imageView.getHeight() / 2.0);
        //旋转角度
        float fromDegrees = 0;
        float toDegrees = 0;
        // Going back ends at 360 instead of 0, so both directions turn clockwise and the view
        // still ends upright.
        if (more) {
            fromDegrees = 180;
            toDegrees = 360;
        } else {
            fromDegrees = 0;
            toDegrees = 180;
        }
        //顺时针旋转
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        //设置动画执行时间
        animation.setDuration(100);
        //保持旋转后效果
        animation.setFillAfter(true);
        // setFillAfter only holds the drawn transform after the animation ends. The view's own
        // rotation property stays 0.
        imageView.startAnimation(animation);
    }

    private RotateUtils() {

    }
}
