package com.zalderix.logistics_driver.view;

import android.view.MotionEvent;

/**
 * 双指旋转手势监听的实现类
 *
 */
public class RotationGestureDetector {

    private OnRotateListener listener;
    private float firstX, firstY, secondX, secondY, lastSlope, currentSlope;

    /**
     * 双指旋转手势监听接口
     */
    public interface OnRotateListener {
        /**
         * 返回双指旋转角度
         *
         * @param rotateAngle 手指扭动的角度
         * @param centerX     两根手指中点的X坐标
         * @param centerY     两根手指中点的Y坐标
         */
        public void onRotate(float rotateAngle, float centerX, float centerY);
    }

    /**
     * 实例化自定义的 RotationGestureDetector 对象
     *
     * @param listener OnRotateListener 双指旋转手势监听接口类
     */
    public RotationGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    /**
     * 计算两个手指之间组成直线的斜率
     */
    private float computeSlope(MotionEvent e) {
        firstX = e.getX(0);
        firstY = e.getY(0);
        secondX = e.getX(1);
        secondY = e.getY(1);
        // A vertical finger line gives an infinite slope, which atan turns into ±90 degrees.
        return (secondY - firstY) / (secondX - firstX);
    }

    /**
     * 触摸屏幕事件，外部调用，实现对外部接口OnRotateListener中方法的回调
     *
     * @param event MotionEvent
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP: // 第二根手指松开
            case MotionEvent.ACTION_POINTER_DOWN: // 第二根手指按下
                // On POINTER_UP the count still includes the lifting finger. Going from two
                // fingers to one re-bases lastSlope, and going from three to two re-bases it on
                // the two fingers that stay.
                if (event.getPointerCount() == 2) { // 确保有两根手指
                    lastSlope = computeSlope(event); // 计算两根手指构成的线段和x轴正方向的夹角
                } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        && event.getPointerCount() > 2) {
                    int up = event.getActionIndex();
                    int a = up == 0 ? 1 : 0;
                    int b = up <= 1 ? 2 : 1;
                    lastSlope = (event.getY(b) - event.getY(a)) / (event.getX(b) - event.getX(a));
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = computeSlope(event); // 计算两根手指构成的线段和x轴正方向的夹角
                    // atan only returns -90..90, so when the line passes vertical the difference
                    // jumps by about 180 degrees.
                    double deltaAngle = Math.toDegrees(Math.atan(currentSlope))
                            - Math.toDegrees(Math.atan(lastSlope)); // 计算角度差
                    // Jumps over 120 degrees are dropped and not reported. lastSlope is still
                    // updated below, so tracking continues from the new angle.
                    if (Math.abs(deltaAngle) <= 120) { // 0<=角度差<= 120的时候防止上下跳变
                        listener.onRotate((float) deltaAngle, (secondX + firstX) / 2,
                                (secondY + firstY) / 2); // 回调
                    }
                    lastSlope = currentSlope;
                }
                break;
        }
    }

}
