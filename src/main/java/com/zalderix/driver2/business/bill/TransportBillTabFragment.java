/*
 * Shows one tab of the waybill list: it loads "v1/waybill/order/list" through BaseListFragment and
 * passes the tab title from "arg1" as the "search" parameter. initView registers a
 * BillListComponent, installs the adapter and calls onRetry to request the list. The adapter binds
 * each TransportBillData row: a fold control toggles the row's selection, and selection shows or
 * hides its action panel. A ListStatePerformer chosen for the row wires its buttons. An
 * EventRefresh with type 11 reloads the list, and activity results go to the component owner.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.driver2.BaseListActivity;
import com.zalderix.driver2.BaseListFragment;
import com.zalderix.driver2.business.bill.bean.TransportBillData;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.business.bill.liststate.ListStatePerformer;
import com.zalderix.driver2.business.bill.liststate.ListStatePerformerManager;
import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.ISelectable;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.Toaster;
import com.quabevik.core.util.ViewHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import component.BillListComponent;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.viewhelper.action.IViewGetter;

public class TransportBillTabFragment extends BaseListFragment<HttpResult<ResPageNew<TransportBillData>>> {

    @BindView(R.id.pull_layout_drivers_list_activity)
    PullToRefreshLayout mPullLayout;

    /**
     * Holds the selectFirst value from the most recent handleResponse call. getListData reads it
     * when it unpacks a page.
     */
    private boolean autoSelectFirst;

    /**
     * Created together with the fragment. initView then calls init and adds it to the component
     * owner.
     */
    private final BillListComponent listLoader = new BillListComponent(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_bill_tab;
    }


    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        super.initView(context, savedInstanceState);

        listLoader.init();
        getComponentOwner2().addComponent(listLoader);

        // The adapter starts with no list, and rows are filled in by the list loading.
        final TransportBillAdapter adapter = new TransportBillAdapter(null);
        getRefreshLayout().setAdapter(adapter);

        // Requests the list as soon as the view is ready. The parent's switchTab and the refresh
        // event use the same onRetry call.
        onRetry();
    }

    @Override
    public BaseListActivity.RequestSpec getRequestSpec() {
        return BaseListActivity.RequestSpec.of(
                "v1/waybill/order/list",
                false, new TypeToken<HttpResult<ResPageNew<TransportBillData>>>() {
                }.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result, together with the host activity, to the component owner. This
        // includes the result for the detail screen opened with request code 1.
        getComponentOwner().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Subscribe
    public void onSubscribeRefresh(EventRefresh event) {
        // Any EventRefresh whose type is not 11 is ignored.
        if (event.getType() != 11) {
            return;
        }
        onRetry();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public PullToRefreshLayout getRefreshLayout() {
        return mPullLayout;
    }

    @Override
    public void onExtraParams(Map<String, Object> params) {
        // getArguments is used without a null check, so the fragment must be created with the
        // argument bundle from buildTabData. A null or empty title sends no search parameter at
        // all.
        String title = getArguments().getString("arg1");
        if (!TextUtils.isEmpty(title)) {
            params.put("search", title);
        }
    }

    @Override
    public List<? extends ISelectable> getListData(Object data) {
        // When autoSelectFirst is set and the page has items, the first item is marked selected
        // before the list is returned. For example, with three items item 0 opens with its action
        // panel visible.
        if (data instanceof ResPageNew) {
            ResPageNew<TransportBillData> response = (ResPageNew<TransportBillData>) data;
            List<TransportBillData> list = response.getList();
            if (autoSelectFirst && list.size() > 0) {
                list.get(0).setSelected(true);
            }
            return list;
        }
        return super.getListData(data);
    }

    @Override
    public void handleResponse(String what, boolean selectFirst, Object response) {
        this.autoSelectFirst = selectFirst;
    }

    private class TransportBillAdapter extends QuickRecycleViewAdapter<TransportBillData> {

        /**
         * A single manager serves every row of this adapter and picks a performer from each row's
         * data.
         */
        final ListStatePerformerManager stateFactory = new ListStatePerformerManager();

        public TransportBillAdapter(List<TransportBillData> list) {
            super(R.layout.item_transport_bill, list, 2);
        }

        @Override
        protected void onBindData(final Context context, final int position, final TransportBillData data, int itemViewType, final ViewHelper2 helper) {
            // The status number of each row drives its label text, its enabled state and its
            // background image.
            helper.setText(R.id.state_text, TransportBillStatusHelper.getStatusText(data.getWaybillOrderStatus()))
                    .setEnable(R.id.state_text, TransportBillStatusHelper.isActionEnabled(data.getWaybillOrderStatus()))
                    .setText(R.id.txtCompanyFrom, data.getSendAddress())
                    .setText(R.id.txtCompanyTo, data.getReceiveAddress())
                    .setText(R.id.waybill_price, data.getFreight())
                    .setText(R.id.waybill_unit, AmountFormatter.getFreightUnit(data.getUnit()))
                    .setImageResource(R.id.imgStateBg, TransportBillStatusHelper.getStatusBackground(data.getWaybillOrderStatus()))
                    .setVisibility(R.id.transport_bill_time, true);

            // The action panel is shown only for a selected row. The toggle's text and arrow
            // follow the same flag.
            helper.setVisibility(R.id.layout_actions, data.isSelected())
                    .performViewGetter(R.id.text_toggle, new IViewGetter<TextView>() {
                        @Override
                        public void onGotView(TextView view, ViewHelper viewHelper) {
                            view.setText(data.isSelected() ? "收起信息" : "展开更多");
                            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.isSelected() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down, 0);
                        }
                    })
                    .setOnClickListener(R.id.vg_fold, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles selection through the adapter's select helper, using the
                            // position captured when the row was bound.
                            getAdapterManager().getSelectHelper().toggleSelect(position);
                        }
                    });
            final ListStatePerformer performer = stateFactory.getPerformer(data);
            // A performer can be returned for more than one row, so its host is set again on every
            // bind.
            performer.setHost(TransportBillTabFragment.this);
            // Casts the row data to BillItemDelegate, so TransportBillData must implement it.
            performer.bindBillItem(context, position, (BillItemDelegate) data, helper);
            performer.bindQrCodeButton(helper, data);
            performer.bindTransportBill(context, position, data, helper);

            helper.setRootOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network, the row shows a toast and opens nothing.
                    if (NetworkType.isDisconnected(v.getContext().getApplicationContext())) {
                        Toaster.show(v.getContext(), "网络不给力");
                        return;
                    }
                    // Offline rows open GoodDetailActivity with request code 1 and expect a
                    // result. Online rows open TransportBillDetailActivity with only the id and
                    // expect no result.
                    if (data.isOffline()) {
                        LauncherIntent.Builder builder = new LauncherIntent.Builder();
                        builder.setClass(getActivity(), GoodDetailActivity.class);
                        builder.putExtra("arg1", data.getId());
                        builder.putExtra("arg2", false);
                        builder.putExtra("arg3", true);
                        builder.putExtra("arg4", data.getOrderState());
                        builder.build().startActivityForResult(1);
                    } else {
                        LauncherIntent.Builder builder = new LauncherIntent.Builder();
                        builder.setClass(getActivity(), TransportBillDetailActivity.class);
                        builder.putExtra("arg1", data.getId());
                        builder.build().startActivity();
                    }
                }
            });
        }
    }
}
