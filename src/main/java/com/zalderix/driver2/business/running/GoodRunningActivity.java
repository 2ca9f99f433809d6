/*
 * Shows a paged list of RunningData rows from "v1/run/list", with a custom refresh header that
 * offers an add-line action. BaseListActivity drives loading through getRequestSpec,
 * getRefreshLayout and refresh(). shouldInterceptLoad returns true on every call after reporting
 * an empty completed load to the presenter. Tapping a row opens FindGoodsFragment in
 * ContainerActivity with request code 3, and the header starts AddRunningPathActivity with code 4.
 * onActivityResult matches those two codes to either pass the result up and close, or refresh the
 * list.
 */
package com.zalderix.driver2.business.running;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.driver2.BaseListActivity;
import com.zalderix.driver2.ContainerActivity;
import com.zalderix.driver2.business.running.bean.RunningData;
import com.zalderix.driver2.home.FindGoodsFragment;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.quabevik.android.util2.LauncherIntent;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.List;

import core.ListPresenter;

public class GoodRunningActivity extends BaseListActivity<ResPageNew<RunningData>> {
    @BindView(R.id.pull_layout)
    PullToRefreshLayout mPullLayout;
    @BindView(R.id.action_bar)
    Actionbar mActionBar;

    private TextView headerTitleView;

    @Override
    public RequestSpec getRequestSpec() {
        // The anonymous TypeToken subclass captures the full nested generic type, so Gson can
        // parse the HttpResult-wrapped page of RunningData.
        return new RequestSpec(WebUrls.buildApiUrl("v1/run/list"), true, new com.google.gson.reflect.TypeToken<HttpResult<ResPageNew<RunningData>>>() {
        }.getType());
    }

    @Override
    public com.quabevik.android.pullrefresh.RefreshViewDelegate getRefreshHeader() {
        return new RefreshHeader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results act. Code 3 comes from a row tap: its result is passed up and this
        // screen closes. Code 4 comes from the header's add-line screen and reruns refresh.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 3) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 4) {
            refresh();
        }
    }

    @Override
    public PullToRefreshLayout getRefreshLayout() {
        return mPullLayout;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        mActionBar.setTitle(getString(R.string.good_type_running));
        super.initView(context, savedInstanceState);
        // The adapter starts with no data and is attached before refresh() is called.
        final RunningAdapter adapter = new RunningAdapter(null);
        mPullLayout.setAdapter(adapter);
        refresh();
    }

    @Override
    public boolean shouldInterceptLoad(ListPresenter presenter) {
        presenter.onLoadComplete(true, new ArrayList());
        return true;
    }

    @Override
    public void onError(Throwable throwable) {
        // Load errors are shown through the base class's state view, not in the list itself.
        getStateView().showError(throwable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_good_running;
    }

    private class RefreshHeader implements com.quabevik.android.pullrefresh.RefreshViewDelegate {

        View headerView;
        /**
         * Starts at 1, the state that setState maps to an empty title.
         */
        int state = 1;

        @Override
        public void onCreateView(ViewGroup parent) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_good_run, parent, false);
            // headerTitleView is an activity field set only here. setState(int) dereferences it, so
            // onCreateView(ViewGroup) must run before any state change.
            headerTitleView = headerView.findViewById(R.id.tv_title);
            // Uses request code 4, which onActivityResult answers by calling refresh() when the
            // result is OK.
            headerView.findViewById(R.id.tv_add_line).setOnClickListener(v -> {
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(GoodRunningActivity.this, AddRunningPathActivity.class);
                builder.build().startActivityForResult(4);
            });
        }

        @Override
        public View getView() {
            return headerView;
        }

        @Override
        public void setState(int state) {
            // Any value other than 1, 2 or 3 leaves the title text unchanged but is still stored
            // as the state.
            switch (state) {
                case 1:
                    headerTitleView.setText("");
                    break;

                case 2:
                    headerTitleView.setText(R.string.loading_end);
                    break;

                case 3:
                    headerTitleView.setText(R.string.list_footer_loading);
                    break;
            }
            this.state = state;
        }

        @Override
        public int getState() {
            return state;
        }
    }

    private class RunningAdapter extends QuickRecycleViewAdapter<RunningData> {

        /**
         * Applied only to the first row.
         */
        final int topMargin = DisplayUtils.dpToPx(getApplicationContext(), 16.0F);
        /**
         * Spacing below every row except the last.
         */
        final int bottomMargin = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.good_run_item_space);

        public RunningAdapter(List<RunningData> data) {
            super(R.layout.item_home_run_often, data);
        }

        @Override
        protected void onBindData(final Context context, int position, final RunningData item, int viewType, ViewHelper2 helper) {
            helper.setText(R.id.tv_addr_start, AmountFormatter.formatAddress(item.getOriginProvince(),
                    item.getOriginCity(), item.getOriginCounty()))
                    .setText(R.id.tv_addr_end, AmountFormatter.formatAddress(item.getTargetProvince(),
                            item.getTargetCity(), item.getTargetCounty()))
                    .setText(R.id.tv_mileage, AmountFormatter.formatDistance(item.getTransportDistance()))
                    .setText(R.id.tv_src_count, AmountFormatter.formatSourceCount(context, item.getSourceCount()))
                    .setRootOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the row's origin and target province, city and county into
                            // the search filter.
                            FindGoodQueryParams params = new FindGoodQueryParams.Builder()
                                    .setStartProvince(item.getOriginProvince())
                                    .setStartCity(item.getOriginCity())
                                    .setStartArea(item.getOriginCounty())
                                    .setEndProvince(item.getTargetProvince())
                                    .setEndCity(item.getTargetCity())
                                    .setEndArea(item.getTargetCounty())
                                    .build();
                            Activity activity = GoodRunningActivity.this.self;
                            com.quabevik.core.util.BundleBuilder bundleHelper = new com.quabevik.core.util.BundleBuilder();
                            bundleHelper.put("find_good_param", params);
                            // Request code 3 makes onActivityResult pass an OK result back to this
                            // screen's caller and close this screen.
                            ContainerActivity.start(activity,
                                    FindGoodsFragment.class, bundleHelper.build(), 3);
                        }
                    });

            View rootView = helper.getRootView();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            // Example with 3 rows: row 0 gets topMargin and bottomMargin, row 1 only bottomMargin,
            // and row 2 neither. Both margins are assigned on every bind, so a recycled view never
            // keeps a margin from its previous position.
            layoutParams.topMargin = position == 0 ? topMargin : 0;
            layoutParams.bottomMargin = position == getAdapterManager().getItemSize() - 1 ? 0 : bottomMargin;
            rootView.setLayoutParams(layoutParams);
        }
    }
}
