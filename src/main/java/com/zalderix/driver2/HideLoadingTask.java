/*
 * Runnable that looks up the page's LoadingDialog through its dialog helper and dismisses it when
 * run, and does nothing if none is found.
 */
package com.zalderix.driver2;

import com.zalderix.driver2.common.dialog.CommonDialogs.LoadingDialog;

class HideLoadingTask implements Runnable{
    final PageView page;
    HideLoadingTask(PageView page) {
        this.page = page;
    }
    @Override
    public void run() {
        LoadingDialog dialog= page.getDialogHelper().find(LoadingDialog.class);
        if(dialog != null){
            page.getDialogHelper().dismiss(dialog);
        }
    }

}
