/*
 * Lists zones from "v1/prefecture/list" through SimpleListActivity. Tapping a row opens
 * FindGoodsFragment in ContainerActivity, filtered to that zone's offeror user. Any OK result from
 * a screen started here is passed back to this screen's caller and closes this screen. Other
 * results are ignored. Only the first row gets an extra top margin.
 */
package com.zalderix.driver2.business.running;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.driver2.BaseListActivity;
import com.zalderix.driver2.ContainerActivity;
import com.zalderix.driver2.SimpleListActivity;
import com.zalderix.driver2.business.running.bean.ZoneData;
import com.zalderix.driver2.home.FindGoodsFragment;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.zalderix.logistics_driver.R;

import java.util.List;

public class ZoneActivity extends SimpleListActivity<ResPageNew<ZoneData>> {

    @Override
    public BaseListActivity.RequestSpec getRequestSpec() {
        // RequestSpec.of takes the relative path. The anonymous TypeToken keeps the nested generic
        // type for Gson.
        return BaseListActivity.RequestSpec.of("v1/prefecture/list", true, new com.google.gson.reflect.TypeToken<HttpResult<ResPageNew<ZoneData>>>() {
        }.getType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so an OK result from any started screen closes this
        // one.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        super.initView(context, savedInstanceState);
        // The adapter starts empty and is attached before refresh() so loaded rows can be bound.
        ZoneAdapter adapter = new ZoneAdapter(null);
        getRefreshLayout().setAdapter(adapter);
        refresh();
    }

    @Override
    protected void setupActionBar(Actionbar actionBar) {
        // The title is set through the base class's action bar hook rather than in initView.
        actionBar.setTitle(getString(R.string.zone));
    }

    private class ZoneAdapter extends QuickRecycleViewAdapter<ZoneData> {

        /**
         * Computed once per adapter, from the activity context.
         */
        final int topMargin = DisplayUtils.dpToPx(ZoneActivity.this, 16.0F);

        public ZoneAdapter(List<ZoneData> data) {
            super(R.layout.item_zone, data);
        }

        @Override
        protected void onBindData(final Context context, int position, final ZoneData item, int viewType, ViewHelper2 helper) {
            helper.setText(R.id.tv_company, item.getCompanyName())
                    .setText(R.id.tv_address, item.getLocation())
                    .setText(R.id.tv_count, AmountFormatter.formatSourceCount(context, item.getSourceCount()))
                    .setRootOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Activity activity = ZoneActivity.this.self;
                            com.quabevik.core.util.BundleBuilder bundleHelper = new com.quabevik.core.util.BundleBuilder();
                            bundleHelper.put("find_good_param",
                                    new FindGoodQueryParams.Builder().setOfferorUserId(item.getOfferorUserId()).build());
                            // Request code 1 has no special handling, because onActivityResult
                            // looks only at the result code.
                            ContainerActivity.start(activity, FindGoodsFragment.class, bundleHelper.build(), 1);
                        }
                    });

            View rootView = helper.getRootView();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            // Both branches assign topMargin, so a recycled view reused away from position 0 loses
            // its top margin. The bottom margin is left as the layout defines it.
            layoutParams.topMargin = position == 0 ? topMargin : 0;
            rootView.setLayoutParams(layoutParams);
        }
    }


}
