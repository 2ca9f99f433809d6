/*
 * Extends Intent without declaring any members, so it acts as a plain Intent.
 */
package com.zalderix.logistics_driver.view;

import android.content.Intent;

public class PhotoPreviewIntent extends Intent {
}
