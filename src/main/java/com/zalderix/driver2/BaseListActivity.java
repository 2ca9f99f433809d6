/*
 * Base class for list screens. initView creates a ListPresenter that drives loading, and this
 * activity answers its callbacks: it extracts list items, shows errors in the state view, and
 * passes response handling and load interception to ListHelper. Subclasses supply the
 * pull-to-refresh layout.
 */
package com.zalderix.driver2;

import android.content.Context;
import android.os.Bundle;

import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.quabevik.adapter.ISelectable;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.quabevik.android.pullrefresh.RefreshViewDelegate;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import core.ListHelper;
import core.ListPresenter;

public abstract class BaseListActivity<T> extends BaseActivity implements ListPresenter.ListPresenterView {

    @Override
    public abstract PullToRefreshLayout getRefreshLayout();

    private ListPresenter<T> listPresenter;

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Overrides BaseActivity's initView hook, so the presenter exists only after onCreate has
        // reached that step.
        listPresenter = new ListPresenter<T>(this, this);
        listPresenter.init(context , savedInstanceState);
    }

    public void loadData(boolean showLoading) {
        listPresenter.load(showLoading);
    }

    public void refresh() {
        // Shows the refresh spinner first, then loads with the loading indicator.
        getRefreshLayout().getSwipeRefreshLayout().setRefreshing(true);
        loadData(true);
    }

    @Override
    public List<? extends ISelectable> getListData(Object data) {
        // A List is returned with an unchecked cast, and a ResPageNew yields its page list. Any
        // other value, including null, throws, so subclasses whose responses have another shape
        // must override this method.
        if (data instanceof List)
            return (List<? extends ISelectable>) data;
        else if (data instanceof ResPageNew)
            return ((ResPageNew) data).getList();
        else
            throw new RuntimeException("you must override #getListData().");
    }

    @Override
    public void onExtraParams(Map<String, Object> map) {

    }

    @Override
    public void onError(Throwable error) {
        getStateView().showError(error);
    }

    @Override
    public void handleResponse(String key, boolean useCache, Object data) {
        ListHelper.handleResponse(this, key, useCache, data);
    }

    @Override
    public boolean shouldInterceptLoad(ListPresenter presenter) {
        return ListHelper.shouldInterceptLoad(this, presenter);
    }

    @Override
    public RefreshViewDelegate getRefreshHeader(){
        return null;
    }

    /**
     * Holds a request key, a cache flag and a data type; of() turns a relative path into a full
     * API URL through WebUrls.
     */
    public static class RequestSpec {
        public final String key;
        public final boolean useCache;
        public final Type dataType;

        public RequestSpec(String key, boolean useCache, Type dataType) {
            this.key = key;
            this.useCache = useCache;
            this.dataType = dataType;
        }
        public static RequestSpec of(String path , boolean useCache , Type dataType){
            return new RequestSpec(WebUrls.buildApiUrl(path), useCache, dataType);
        }
    }

}
