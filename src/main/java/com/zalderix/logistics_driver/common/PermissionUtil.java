/*
 * Reports a permission's state as 0 (granted), 1 (denied) or 2 (denied with no rationale to show).
 * For the camera, on devices whose manufacturer string starts with a given prefix, it also
 * confirms access by opening the camera.
 */
package com.zalderix.logistics_driver.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * 返回值说明：
     *  0：有权限；<br/>
     *  1：无权限；<br/>
     *  2：无权限，并且用户不再（“拒绝并永远不询问”过权限对话框），此时应该用用户解释并指定如何手动开启权限<br/>
     */
    public static int checkPermission(Activity activity, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is also false before the first request, so a
            // permission never asked for returns 2, the same as one denied for good.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return 2;
            }
            return 1;
        }
        if(permission.equals(Manifest.permission.CAMERA)){
            // smartisan 机型：通过实际打开相机确认相机可用
            if (Build.MANUFACTURER.startsWith("smartisan")){
                Camera camera;
                try {
                    camera = Camera.open();
                    if (camera==null)return 1;
                } catch (Throwable e) {
                    return 1;
                }
                // The camera is released right after a successful open, so the check does not hold
                // it.
                camera.release();
            }
        }
        return 0;
    }

}
