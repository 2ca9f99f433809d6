/*
 * Lets a scan helper receive activity results forwarded from the screen that hosts it.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.content.Intent;

public interface IOcrScan {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
