package com.zalderix.driver2.business.bill.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.impl.LabeledItem;
import com.zalderix.driver2.utils.PermissionRequester;
import com.zalderix.logistics_driver.R;

import imagepicker.ImagePicker;
import imagepicker.PickOptions;

/**
 * Bottom sheet that offers picking photos from the album. Choosing it closes the sheet, asks for
 * the storage permission and opens the page's picker for at most {@link #setMaxCount(int)} images;
 * the paths go to the listener. The page passes its activity results on to the picker.
 */
public class ImagePickDialog extends DialogManagerDelegate.SimpleDialogManager {

    private final PermissionRequester permissionRequester;
    private final ImagePicker.PickResultListener listener;
    private final ImagePicker picker;
    private int maxCount = 1;

    public ImagePickDialog(PermissionRequester permissionRequester, ImagePicker.PickResultListener listener,
                           ImagePicker picker) {
        this.permissionRequester = permissionRequester;
        this.listener = listener;
        this.picker = picker;
    }

    /**
     * @param maxCount how many images may be picked at most
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(context, itemView, args, callback);
        itemView.findViewById(R.id.btn_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity activity = getActivity();
                dismissDialog();
                if (activity == null) {
                    return;
                }
                permissionRequester.setRationale("使用相册功能需授予存储权限");
                permissionRequester.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new Runnable() {
                    @Override
                    public void run() {
                        PickOptions.Builder options = new PickOptions.Builder();
                        options.setMaxCount(maxCount);
                        picker.pick(activity, new LabeledItem(options, activity.getString(R.string.lib_pick_upload)), listener);
                    }
                });
            }
        });
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        return dm.widthPixels;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_pick;
    }
}
