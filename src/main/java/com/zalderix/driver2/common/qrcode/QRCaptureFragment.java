/*
 * Extends the zxing capture fragment to keep its own copy of the analyze callback and expose the
 * action bar from its inflated view. Decoded frames arrive in handleDecode, which calls onActivity
 * on the parent's inactivity timer, read by reflection, then reports either failure or the text to
 * the stored callback. onResume clears the parent's vibrate field, also by reflection.
 */
package com.zalderix.driver2.common.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalderix.logistics_driver.view.Actionbar;
import com.google.zxing.Result;
import com.quabevik.java.base.util.ReflectUtils;
import com.zalderix.logistics_driver.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class QRCaptureFragment extends CaptureFragment {
    /**
     * Mirror of the callback given to setAnalyzeCallback, so handleDecode can call it.
     */
    private com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback analyzeCallback;
    private Actionbar actionBar;

    @Override
    public void handleDecode(Result result, Bitmap bitmap) {
        // The field is looked up by name on the superclass, so the string must match its declared
        // field name.
        com.uuzuche.lib_zxing.decoding.InactivityTimer inactivityTimer =
                (com.uuzuche.lib_zxing.decoding.InactivityTimer) ReflectUtils.getFieldValue(QRCaptureFragment.this, "inactivityTimer");
        inactivityTimer.onActivity();

        // A null result and empty text both count as failures; with no callback set, the result is
        // dropped.
        if (result == null || TextUtils.isEmpty(result.getText())) {
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        } else {
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Found in the layout passed through setFragmentArgs; stays null until this runs.
        actionBar = view.findViewById(R.id.action_bar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //取消震动效果
        ReflectUtils.setFieldValue("vibrate", false, this);
    }

    @Override
    public void setAnalyzeCallback(com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback analyzeCallback) {
        // Stored both here and in the parent so the overridden handleDecode can reach it.
        super.setAnalyzeCallback(analyzeCallback);
        this.analyzeCallback = analyzeCallback;
    }

    public Actionbar getActionBar() {
        return actionBar;
    }
}
