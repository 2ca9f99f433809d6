/*
 * Configures the shared list fragment for the car-finding market. It requests v1/findcar, parses
 * each response as a page of ResMarketNew, renders rows with MarketItem and shows the MARKET empty
 * state. The base class drives loading, and this class supplies only the endpoint, the response
 * type, the row and the appearance.
 */
package com.zalderix.logistics_driver.market;

import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.entity.ResMarketNew;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.EmptyView;

import java.lang.reflect.Type;

import kale.adapter.item.AdapterItem;
import com.google.gson.reflect.TypeToken;

/**
 * 找车市场列表页面
 */

public class MarketMainFragment extends ActionbarListFragment<ResPageNew<ResMarketNew>> {

    @Override
    protected void bindViews() {
        super.bindViews();
        // Removes the list's background, leaving whatever lies behind it visible.
        mSwiperecyclerview.setBackground(null);
    }

    @Override
    protected AdapterItem createItemHolder() {
        // Returns a new MarketItem bound to this fragment's context each time.
        return new MarketItem(getContext());
    }

    @Override
    protected Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type, so the parser can build
        // HttpResult<ResPageNew<ResMarketNew>>.
        return new TypeToken<HttpResult<ResPageNew<ResMarketNew>>>() {
        }.getType();
    }

    @Override
    protected EmptyView.EmptyType getEmptyType() {
        return EmptyView.EmptyType.MARKET;
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTheme("trans");
        actionbar.setTitle("找车市场");
        actionbar.removeStatusBarHeight();
    }

    @Override
    public void onRetry() {
        // Retry reuses the same path as pull-to-refresh.
        mSwiperecyclerview.onRefresh();
    }

    @Override
    protected String getRequestUrl() {
        return "v1/findcar";
    }

    @Override
    protected boolean isStartAtPageOne() {
        // Returning false opts out of starting paging at page one; the base class decides which
        // index to use instead.
        return false;
    }
}
