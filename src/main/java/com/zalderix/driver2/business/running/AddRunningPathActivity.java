/*
 * Lets the user pick a start place and an end place for a running route, then saves the route with
 * one request. Both pickers share one FindGoodQueryParams through QueryCallback. The dialog reads
 * the params through getQueryParams and reports edits through onParamsChanged, which redraws both
 * place labels and the submit button's enabled state. On submit, the params are copied into a
 * request map and posted. SaveSuccessConsumer, ErrorToastConsumer and DismissLoadingRunnable then
 * handle the outcome.
 */
package com.zalderix.driver2.business.running;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.driver2.home.bean.SimpleData;
import com.zalderix.driver2.home.dialog.GoodLocationDialogCallback;
import com.zalderix.driver2.home.dialog.RouteLocations;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.view.Actionbar;

import java.util.Map;

import aspect.SingleClick;

import dialog.DialogHelper;

import lifecycle.LifecycleComponent;

import com.google.gson.reflect.TypeToken;

import query.GoodQueryHolder;

/**
 * 新增跑线
 */
public class AddRunningPathActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionBar;

    @BindView(R.id.tv_start_place)
    TextView mTv_start_place;

    @BindView(R.id.tv_change_start)
    TextView mTv_change_start;

    @BindView(R.id.tv_end_place)
    TextView mTv_end_place;

    @BindView(R.id.tv_change_end)
    TextView mTv_change_end;

    @BindView(R.id.tv_submit)
    TextView mTv_submit;

    /**
     * Holds the chosen places. refreshPlaceViews and onClickSubmit read it, and the picker dialogs
     * reach it through queryCallback.
     */
    private FindGoodQueryParams queryParams = new FindGoodQueryParams();
    private QueryCallback queryCallback = new QueryCallback();
    /**
     * One RouteLocations per side, created once and passed to every picker opened for that side,
     * so every open of the start picker shares one instance, and likewise for the end.
     */
    private final RouteLocations startLocationDialog = new RouteLocations();
    private final RouteLocations endLocationDialog = new RouteLocations();

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        mActionBar.setTitle(getString(R.string.app_add_running_path));
        //初始化地址信息
        refreshPlaceViews();
    }

    private void refreshPlaceViews() {
        // Enable first, then let either setPlaceText call disable it, so submit stays enabled only
        // when both sides have at least one non-empty part. Without this reset, a button disabled
        // once would never come back.
        mTv_submit.setEnabled(true);
        // Parts are joined with no separator: province X, an empty city and area Z give XZ. A side
        // with every part empty yields an empty string, which shows the hint.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(queryParams.startProvince)) {
            builder.append(queryParams.startProvince);
        }
        if (!TextUtils.isEmpty(queryParams.startCity)) {
            builder.append(queryParams.startCity);
        }
        if (!TextUtils.isEmpty(queryParams.startArea)) {
            builder.append(queryParams.startArea);
        }
        setPlaceText(builder.toString(), true);

        // Clear the builder so the end text does not begin with the start text.
        builder.setLength(0);
        if (!TextUtils.isEmpty(queryParams.endProvince)) {
            builder.append(queryParams.endProvince);
        }
        if (!TextUtils.isEmpty(queryParams.endCity)) {
            builder.append(queryParams.endCity);
        }
        if (!TextUtils.isEmpty(queryParams.endArea)) {
            builder.append(queryParams.endArea);
        }
        setPlaceText(builder.toString(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_add_running_path_activity;
    }

    @SingleClick
    @OnClick(R.id.tv_start_place)
    public void onClickAddStart(View view) {
        // true marks the start side; the dialog gets queryCallback to read the shared params and
        // report changes to them.
        GoodLocationDialogCallback locationCallback = new GoodLocationDialogCallback(queryCallback, true);
        locationCallback.setLocationData(startLocationDialog);
        DialogHelper.DialogBuilder dialogBuilder = getPageHelper();
        dialogBuilder.setDialog(locationCallback);
        dialogBuilder.show();
    }

    @SingleClick
    @OnClick(R.id.tv_end_place)
    public void onClickAddEnd(View view) {
        GoodLocationDialogCallback locationCallback = new GoodLocationDialogCallback(queryCallback, false);
        locationCallback.setLocationData(endLocationDialog);
        DialogHelper.DialogBuilder dialogBuilder = getPageHelper();
        dialogBuilder.setDialog(locationCallback);
        dialogBuilder.show();
    }

    /**
     * Opens the same start picker as onClickAddStart; this change link is visible only once a
     * start place is set.
     */
    @SingleClick
    @OnClick(R.id.tv_change_start)
    public void onClickChangeStart(View view) {
        GoodLocationDialogCallback locationCallback = new GoodLocationDialogCallback(queryCallback, true);
        locationCallback.setLocationData(startLocationDialog);
        DialogHelper.DialogBuilder dialogBuilder = getPageHelper();
        dialogBuilder.setDialog(locationCallback);
        dialogBuilder.show();
    }

    /**
     * Opens the same end picker as onClickAddEnd; this link is hidden while the end place is
     * empty.
     */
    @SingleClick
    @OnClick(R.id.tv_change_end)
    public void onClickChangeEnd(View view) {
        GoodLocationDialogCallback locationCallback = new GoodLocationDialogCallback(queryCallback, false);
        locationCallback.setLocationData(endLocationDialog);
        DialogHelper.DialogBuilder dialogBuilder = getPageHelper();
        dialogBuilder.setDialog(locationCallback);
        dialogBuilder.show();
    }

    @SingleClick
    @OnClick(R.id.tv_submit)
    public void onClickSubmit(View view) {
        MapUtil.CustomerHashMap params = MapUtil.newMap();
        // Copies the selected places from queryParams into the request map.
        queryParams.addRequestParamsForRunning(params);
        // The loading indicator is hidden by DismissLoadingRunnable, registered below as the
        // request's onComplete action.
        getNavigator().showLoading(false);
        String url = WebUrls.buildApiUrl("v1/runroute/save");
        LifecycleComponent.RequestBuilder request = getPresenter().request(url, (Map) params);
        // The response is parsed as HttpResult<SimpleData>; success closes the page with
        // RESULT_OK, and an error shows a toast.
        request.onSuccess(new TypeToken<HttpResult<SimpleData>>() {
        }, new SaveSuccessConsumer(this));
        request.onError(new ErrorToastConsumer(this));
        request.onComplete(new DismissLoadingRunnable(this));
        request.execute();
    }

    private void setPlaceText(String str, boolean start) {
        // One method serves both sides; start chooses which label and which change link to update.
        TextView tv = start ? mTv_start_place : mTv_end_place;
        TextView tvChange = start ? mTv_change_start : mTv_change_end;
        tvChange.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);

        Resources resources = getResources();
        // For an empty side: hint color, add icon on the left, prompt text, change link hidden and
        // submit disabled. Otherwise the joined text shows with no icon.
        if (TextUtils.isEmpty(str)) {
            tv.setTextColor(resources.getColor(R.color.app_text_hint));
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_ic_add, 0, 0, 0);
            tv.setText(start ? R.string.app_tip_choose_start_place : R.string.app_tip_choose_end_place);
            //禁止提交
            mTv_submit.setEnabled(false);
        } else {
            tv.setTextColor(resources.getColor(R.color.app_text_24));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv.setText(str);
        }
    }

    /**
     * The GoodQueryHolder handed to the picker dialogs; it exposes this activity's queryParams and
     * redraws the views when they change. Sort order plays no part on this page.
     */
    private class QueryCallback implements GoodQueryHolder {
        @Override
        public FindGoodQueryParams getQueryParams() {
            return queryParams;
        }

        @Override
        public void onParamsChanged() {
            refreshPlaceViews();
        }

        @Override
        public void onSortChanged(String order) {
            //ignore
        }
    }
}
