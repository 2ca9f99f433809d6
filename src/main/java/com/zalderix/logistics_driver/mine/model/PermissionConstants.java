/*
 * Groups the external storage write, camera and external storage read permissions in one shared
 * array, in that order.
 */
package com.zalderix.logistics_driver.mine.model;

import android.Manifest;

public interface PermissionConstants {

    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
