/*
 * Adapts WheelCallback for dialogs whose first two columns have their own types, casting only
 * those two and passing columns three to five through as IWheel.
 */
package com.zalderix.driver2.common.wheel;

import android.app.Activity;

import jsc.kit.wheel.base.IWheel;

public abstract class TwoWheelCallback<T1,T2> implements WheelCallback {

    @Override
    public final void onClickOk(Activity activity, IWheel w1, IWheel w2,
                                IWheel w3, IWheel w4, IWheel w5, Object param) {
        onClickOk0(activity,(T1)w1, (T2)w2, w3,w4, w5, param);
    }

    protected abstract void onClickOk0(Activity activity, T1 w1, T2 w2,
                                       IWheel w3, IWheel w4, IWheel w5, Object param);
}
