/*
 * Runnable that shows a LoadingDialog on a page through the page helper's builder, unless the
 * dialog helper already finds one, in which case it only logs.
 */
package com.zalderix.driver2;

import com.zalderix.driver2.common.dialog.CommonDialogs.LoadingDialog;
import com.quabevik.core.util.Logger;

import dialog.DialogHelper;

class ShowLoadingTask implements Runnable{
    final PageView page;
    final boolean cancelable;
    ShowLoadingTask(PageView page, boolean cancelable) {
        this.page = page;
        this.cancelable = cancelable;
    }
    @Override
    public void run() {

        LoadingDialog dialog = page.getDialogHelper().find(LoadingDialog.class);
        // Checking first keeps repeated show calls from stacking a second loading dialog;
        // LoadingController passes its async argument in as the cancelable flag.
        if(dialog == null){
            final DialogHelper.DialogBuilder builder = page.getPageHelper();
            builder.setDialog(new LoadingDialog(cancelable));
            builder.show();
        }else {
            Logger.d(ShowLoadingTask.class.getSimpleName(), "showSimpleLoading", "dialog is already showing.");
        }
    }
}
