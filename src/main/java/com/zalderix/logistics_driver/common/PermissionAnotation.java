/*
 * Classifies a runtime permission for an Activity into one of three statuses: granted, denied with
 * a rationale to show, or blocked or never asked when no rationale should be shown. A camera
 * permission reported as granted is double-checked on one vendor's devices by actually opening the
 * camera.
 */
package com.zalderix.logistics_driver.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import androidx.annotation.IntDef;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 手机权限注解
 */
public class PermissionAnotation {
    /**
     * 权限已开启
     */
    public static final int GRANTED = 0;
    /**
     * 被残忍拒绝，要弹窗提示
     */
    public static final int DENIED = 1;
    /**
     * 残忍拒绝以后又点击了不再提示的时候，得自己弹窗提示，提示打开权限
     */
    public static final int BLOCKED_OR_NEVER_ASKED = 2;

    @IntDef({GRANTED, DENIED, BLOCKED_OR_NEVER_ASKED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionStatus {
    }

    public static @PermissionStatus
    int getPermissionStatus(Activity context, String permission) {
        int status = ContextCompat.checkSelfPermission(context, permission);
        if (status != PackageManager.PERMISSION_GRANTED) {
            // With no rationale to show, the permission was either never requested or denied with
            // "don't ask again"; both give BLOCKED_OR_NEVER_ASKED.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                return BLOCKED_OR_NEVER_ASKED;
            } else {
                return DENIED;
            }
        } else {
            /*
             * 锤子手机：相机权限显示已开启时仍可能无法打开相机，
             * 尝试打开相机来确认是否真的可用。
             */
            if (permission.equals(Manifest.permission.CAMERA) && Build.MANUFACTURER.startsWith("smartisan")) {
                // Granted status is not taken at face value for the camera on these devices;
                // opening and releasing it proves access, and a null camera or any exception maps
                // to DENIED.
                boolean canOpenCamera = false;
                try {
                    Camera mCamera = Camera.open();
                    if (null != mCamera) {
                        mCamera.release();
                        canOpenCamera = true;
                    } else {
                        canOpenCamera = false;
                    }
                } catch (Throwable e) {
                    return DENIED;
                }
                return canOpenCamera ? GRANTED : DENIED;
            }
            return GRANTED;
        }
    }

}
