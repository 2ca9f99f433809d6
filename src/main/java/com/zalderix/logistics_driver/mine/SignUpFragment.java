/*
 * Shows the driver's signups as a paged list fetched from "v1/enroll" through
 * ActionbarListFragment, with SignupItem drawing each row. It listens on the default EventBus
 * between bindViews and onDestroyView. Two signals make it reload: an EventRefresh of type 1,
 * which SignupItem posts after a successful cancel, and a push event with action "21". Every
 * request asks for page 1 with 10 entries.
 */
package com.zalderix.logistics_driver.mine;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResSignup;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.EmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kale.adapter.item.AdapterItem;

import com.google.gson.reflect.TypeToken;

//报名信息
public class SignUpFragment extends ActionbarListFragment<ResPageNew<ResSignup>> {

    /**
     * Rebuilt on every getRequestParams call and refilled in loadData, so the paging keys stay at
     * their first-page values.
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
        // Must be balanced by the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isStartAtPageOne() {
        return false;
    }

    @Override
    protected AdapterItem createItemHolder() {
        return new SignupItem(getContext());
    }

    @Override
    protected Type getResponseType() {
        return new TypeToken<HttpResult<ResPageNew<ResSignup>>>() {
        }.getType();
    }

    @Override
    protected EmptyView.EmptyType getEmptyType() {
        return EmptyView.EmptyType.SIGNUP;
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
        // Dereferences queryParams, so loadData must not run before initViews.
        queryParams.append("pageSize", 10)
                .append("pageNo", 1);
        super.loadData();
    }

    @Override
    protected String getRequestUrl() {
        return "v1/enroll";
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle("我的报名单");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefresh event) {
        if (event == null) {
            return;
        }
        // Only type 1 reloads, and that is the type SignupItem.onCancelSuccess posts.
        if (event.getType() != 1) {
            return;
        }
        loadData();
    }


    @Subscribe
    public void onEventMainThread(EventPush event) {
        if (event == null) {
            return;
        }
        // Among push actions only "21" reloads this list, whereas SettleFragment also reacts to
        // "22" and "23".
        if ("21".equals(event.getAction())) {
            loadData();
        }

    }

}
