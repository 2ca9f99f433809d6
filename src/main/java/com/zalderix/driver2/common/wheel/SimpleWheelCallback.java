/*
 * Adapts WheelCallback for dialogs whose columns all share one wheel type, casting each of the
 * five wheels to T before handing them to onClickOk0.
 */
package com.zalderix.driver2.common.wheel;

import android.app.Activity;

import jsc.kit.wheel.base.IWheel;

/**
 * 所有wheel都为同一类型
 * @param <T> wheel的类型
 */
public abstract class SimpleWheelCallback<T extends IWheel> implements WheelCallback {

    /**
     * Final, so subclasses implement only onClickOk0.
     */
    @Override
    public final void onClickOk(Activity activity, IWheel w1, IWheel w2,
                                IWheel w3, IWheel w4, IWheel w5, Object param) {
        onClickOk0(activity,(T)w1, (T)w2, (T)w3,(T)w4,(T)w5, param);
    }

    protected abstract void onClickOk0(Activity activity, T w1, T w2,
                                       T w3, T w4, T w5, Object param);

}
