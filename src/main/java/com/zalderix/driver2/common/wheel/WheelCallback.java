package com.zalderix.driver2.common.wheel;

import android.app.Activity;

import jsc.kit.wheel.base.IWheel;

/**
 * Hears the confirm of a {@link WheelHelper} dialog: the item chosen in each of its five
 * columns (null for a column not shown) and the param given to the builder.
 */
public interface WheelCallback {
    void onClickOk(Activity activity, IWheel w1, IWheel w2, IWheel w3, IWheel w4, IWheel w5, Object param);
}
