/*
 * Receives the date chosen in the wheel dialog, or a tap on its title.
 */
package com.zalderix.driver2.common.wheel;

import java.util.Date;

public interface DateWheelCallback {
    void onClickOk(Date date, Object param);

    void onClickTitle(String title);
}
