/*
 * Shows the driver's settlement bills as a paged list fetched from "v1/settle/bill" through
 * ActionbarListFragment, with SettleItem drawing each row. The fragment registers with the default
 * EventBus once its views are bound and unregisters when they are destroyed. In between, it
 * reloads the list when a push event with one of three action codes arrives. Each request asks for
 * page 1 with 10 entries.
 */
package com.zalderix.logistics_driver.mine;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResSettle;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.EmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kale.adapter.item.AdapterItem;

import com.google.gson.reflect.TypeToken;

//我的结算单
public class SettleFragment extends ActionbarListFragment<ResPageNew<ResSettle>> {

    /**
     * Paging query for the list request; getRequestParams rebuilds it and loadData refills it.
     */
    private MapUtil.CustomerHashMap queryParams;

    @Override
    protected void initViews() {
        super.initViews();
        queryParams = MapUtil.newMap()
                .append("pageSize", 10)
                .append("pageNo", 1);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isStartAtPageOne() {
        return false;
    }

    @Override
    protected AdapterItem createItemHolder() {
        return new SettleItem(getContext());
    }

    @Override
    protected Type getResponseType() {
        return new TypeToken<HttpResult<ResPageNew<ResSettle>>>() {
        }.getType();
    }

    @Override
    protected EmptyView.EmptyType getEmptyType() {
        return EmptyView.EmptyType.SETTLE;
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        queryParams = MapUtil.newMap()
                .append("pageSize", 10)
                .append("pageNo", 1);
        return queryParams;
    }

    @Override
    protected void loadData() {
        // Resets the paging keys before the base class reloads. This dereferences queryParams, so
        // loadData must not run before initViews has created it.
        queryParams.append("pageSize", 10)
                .append("pageNo", 1);
        super.loadData();
    }

    @Override
    protected String getRequestUrl() {
        return "v1/settle/bill";
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle("我的结算单");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventPush event) {
        if (event == null) {
            return;
        }
        String action = event.getAction();
        // Only actions "21", "22" and "23" trigger a reload; any other action, or a null event, is
        // ignored.
        if ("21".equals(action) || "22".equals(action) || "23".equals(action)) {
            loadData();
        }
    }
}
