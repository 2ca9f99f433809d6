/*
 * Plain dialog base that the app's dialogs build on, plus a callback type for confirm and cancel
 * buttons. The constructor is protected, so it is only created through subclasses such as the
 * bottom dialog. A public listener field holds the callback that a subclass or caller sets and
 * fires.
 */
package com.zalderix.logistics_driver.view;

import android.app.Dialog;
import android.content.Context;

/**
 * @描述: 自定义对话框
 */
public class BaseDialog2 extends Dialog {

    /***
     * 构造方法
     * ***/
    protected BaseDialog2(Context context) {
        super(context);
    }

    /**
     * 按钮点击监听回调接口
     **/
    public interface OnDialogActionListener {
        /**
         * 确定
         **/
        void onConfirm();

        /**
         * 取消
         **/
        void onCancel();
    }

    /**
     * Ready-made callback that closes the given dialog on both confirm and cancel, for dialogs
     * that need no other action.
     */
    public static class DismissListener implements OnDialogActionListener {

        private Dialog dialog;

        public DismissListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onConfirm() {
            dialog.dismiss();
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }
    }

    /**
     * Public and null until someone sets it; the shown code never fires it, so any use is up to
     * subclasses or callers.
     */
    public OnDialogActionListener listener;
}
