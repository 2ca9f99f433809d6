package com.zalderix.driver2;

import android.content.Context;
import android.os.Bundle;

import com.quabevik.android.component.AppComponentOwner;

import dialog.DialogHelper;
import lifecycle.LifecycleComponent;
import imagepicker.ImagePicker;

/**
 * Page contract. LoadingController's tasks rely on the DialogHelper side through getDialogHelper
 * and getPageHelper.
 */
public interface PageView extends DialogHelper {

    /**
     * init view
     * @param context the context
     * @param savedInstanceState the savedInstanceState
     */
    void initView(Context context, Bundle savedInstanceState);

    void release();


    /**
     * Despite its name, this returns an ImagePicker.
     */
    ImagePicker getLoader();

    AppComponentOwner getComponentOwner();

    /**
     * set loading
     * @param loading the loading
     */
    void setLoading(boolean loading);
    
    /**
     * get the page layout id.
     * @return the layout id of page.
     */
    int getLayoutId();
    
    /**
     * get the presenter of this page.
     * @return the presenter.
     */
    LifecycleComponent getPresenter();
}
