/*
 * Fragment counterpart of the list base class, built on the same ListPresenter and ListHelper
 * callbacks. It differs in two ways: data of an unknown type yields null instead of throwing, and
 * a retry shows the refresh spinner and reloads.
 */
package com.zalderix.driver2;

import android.content.Context;
import android.os.Bundle;

import com.zalderix.logistics_driver.entity.ResPageNew;
import com.quabevik.adapter.ISelectable;
import com.quabevik.android.pullrefresh.RefreshViewDelegate;

import java.util.List;
import java.util.Map;

import core.ListHelper;
import core.ListPresenter;

public abstract class BaseListFragment<T> extends BaseFragment
        implements ListPresenter.ListPresenterView  {

    @Override
    public RefreshViewDelegate getRefreshHeader(){
        return null;
    }

    private ListPresenter<T> listPresenter;

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        listPresenter = new ListPresenter<T>(this, this);
        listPresenter.init(context , savedInstanceState);
    }

    //you can override this method to custom retry.
    @Override
    public void onRetry() {
        // Shows the spinner before starting a load with the loading indicator.
        getRefreshLayout().getSwipeRefreshLayout().setRefreshing(true);
        listPresenter.load(true);
    }

    @Override
    public List<? extends ISelectable> getListData(Object data) {
        // Returns null for any other value, including null data, instead of throwing.
        if (data instanceof List)
            return (List<? extends ISelectable>) data;
        else if (data instanceof ResPageNew)
            return ((ResPageNew) data).getList();
         else
            return null ;
    }

    @Override
    public void onError(Throwable error) {
        getStateView().showError(error);
    }

    @Override
    public void onExtraParams(Map<String, Object> map) {

    }

    @Override
    public void handleResponse(String key, boolean useCache, Object data) {
        ListHelper.handleResponse(this, key, useCache, data);
    }

    @Override
    public boolean shouldInterceptLoad(ListPresenter presenter) {
        return ListHelper.shouldInterceptLoad(this, presenter);
    }
}
