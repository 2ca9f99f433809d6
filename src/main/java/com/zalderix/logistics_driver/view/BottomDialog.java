/*
 * Dialog pinned to the bottom edge of the screen at full width, with height sized to its content.
 * The window attributes are rewritten each time the dialog starts. It also holds a small item
 * type: a name, a code and a selected flag, with the name used as its text.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * @描述: 底部对话框
 */
public class BottomDialog extends BaseDialog2 {

    public BottomDialog(Context context) {
        super(context);
    }

    /*****
     * 为底部对话框改变宽度
     * 全屏显示
     ***/
    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting; only gravity,
        // width and height change.
        params.copyFrom(getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public static final class Item {

        @Override
        public String toString() {

            // Returns only the name, so any view that shows the item as text shows its name.
            return name;
        }

        public String name;//物品名称
        public String code;//物品编码
        public boolean selected;//是否选中


    }
}
