/*
 * Shows one transport order's detail screen. On creation it hides the content, shows a loading
 * indicator and requests the order's tracking data, then requests the order detail after either a
 * tracking success or a tracking error. Tracking data draws the planned route, the start and end
 * markers and the vehicle's last position on the map, and its first plan's origin and destination
 * replace those in the detail result. The detail, wrapped in SimpleBillDetailData, fills the info
 * cards, exception card, return-image strip and settlement cards, then reveals the content. Two
 * click handlers, throttled through SingleClickAspect's shared last-click key and time, toggle the
 * map panel's size and open the order agreement in a web page.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.business.bill.bean.BillTrackData;
import com.zalderix.driver2.business.bill.bean.CarLastLocalDTO;
import com.zalderix.driver2.business.bill.bean.IBillDetailData;
import com.zalderix.driver2.business.bill.bean.SettleData;
import com.zalderix.driver2.business.bill.bean.TrackPlanData;
import com.zalderix.driver2.business.bill.bean.TransportBillDetailData;
import com.zalderix.driver2.business.bill.dialog.TimeContractDialog;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.ColoredTextBuilder;
import com.zalderix.driver2.utils.PermissionRequest;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.quabevik.adapter.BaseSelector;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.imagepick.pub.BigImageSelectParameter;
import com.quabevik.android.imagepick.pub.IImageItem;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Toaster;
import com.quabevik.java.base.util.Predicates;
import android.text.TextUtils;

import com.quabevik.java.visitor.ItemMapper;

import io.reactivex.functions.Consumer;

import mapview.MapManager;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import lifecycle.LifecycleComponent;

import dialog.DialogHelper;

import time.TimeUtils;

import aspect.SingleClick;
import aspect.SingleClickAspect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运输单详情
 */
public class TransportBillDetailActivity extends BaseActivity {

    /**
     * Shows the image that TransportBillStatusHelper.getStatusBackground picks for the order
     * status in showBillDetail.
     */
    @BindView(R.id.tv_reset_id)
    ImageView mIv_bill_icon;
    @BindView(R.id.tv_distance)
    TextView mTv_distance;
    @BindView(R.id.tv_good_start)
    TextView mTv_addr_start;
    @BindView(R.id.tv_good_end)
    TextView mTv_addr_end;
    /**
     * Status badge that showExceptionInfo shows only for statuses 5, 7 and 8 and hides for every
     * other status.
     */
    @BindView(2131297999)
    TextView mTv_excep;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_order_oil_price)
    ItemInfoView mBillInfoView;
    @BindView(R.id.tv_order_oil_type)
    ItemInfoView mFreightInfoView;
    @BindView(R.id.tv_order_station_name)
    ItemInfoView mReceiveContractView;
    @BindView(R.id.tv_other_info_number)
    ItemInfoView mSendContractView;
    @BindView(R.id.tv_other_info_text)
    ItemInfoView mItemInfo_settle;
    @BindView(R.id.tv_order_oil_num)
    ItemInfoView mItemInfo_account;
    /**
     * Card that lists refusal or exception details, shown and hidden by the same status switch as
     * mTv_excep.
     */
    @BindView(R.id.tv_pay_tip)
    ItemInfoView mItemView_excep;
    /**
     * Horizontal strip of return images; it is hidden together with mTv_images when the order has
     * no return images.
     */
    @BindView(R.id.grouping)
    RecyclerView mRv_images;
    @BindView(2131298033)
    TextView mTv_images;
    /**
     * Scroll container whose height setTrackExpanded switches between collapsedHeight and the
     * header height plus an extra dimension, which changes how much map stays visible.
     */
    @BindView(R.id.nsv)
    NestedScrollView mNSV;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.tv_modify_order)
    TextView mTvModifyOrder;

    /**
     * Its view tag holds the panel state used by toggleTrackPanel: a null tag means collapsed and
     * true means expanded.
     */
    @BindView(R.id.tv_track)
    TextView mTv_track;
    /**
     * Bottom action bar; showBillDetail keeps it visible but sets its height to 0 when no action
     * applies to the order.
     */
    @BindView(R.id.vg_operators)
    ViewGroup mVgOperators;


    /**
     * Read from the intent extra "arg1" and sent as "orderId" by the tracking, detail and
     * agreement requests, so it must be set before loadTrackData runs.
     */
    private String orderId;
    private QuickRecycleViewAdapter<ImageItem> imageAdapter;
    /**
     * Bound to the apply, upload and modify buttons once in initView; in showBillDetail it decides
     * which actions apply to the loaded order.
     */
    private final TransportBillStatusHelper operatorHelper = new TransportBillStatusHelper();

    /**
     * Owns the map's polyline, markers, bounds and camera; it is registered as a lifecycle
     * observer so it follows the activity's lifecycle.
     */
    private final MapManager mapHelper = new MapManager();
    private int collapsedHeight;
    /**
     * Starts at 1 because only the detail request calls onRequestFinished; that single decrement
     * reaches 0 and hides the loading indicator that initView showed.
     */
    private final AtomicInteger pendingRequests = new AtomicInteger(1);
    /**
     * Stays null until the tracking request succeeds; while null, the first plan's coordinates are
     * not copied into the detail and the track toggle does nothing.
     */
    private BillTrackData billTrackData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1297 to 1299 are handled here: RESULT_OK finishes this screen, and any
        // other result for them is dropped rather than forwarded to the loader.
        switch (requestCode) {
            case 1297:
            case 1298:
            case 1299: {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
            break;
            default: {
                // Every other request code is handed to the loader.
                getLoader().onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Called once from each outcome of the detail request, so the loading indicator is hidden
     * whether the detail succeeds or fails.
     */
    private void onRequestFinished() {
        if (pendingRequests.decrementAndGet() == 0) {
            getNavigator().hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_transport_bill_detail;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state so that mapHelper.init can restore it from savedInstanceState
        // after recreation.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // The map is initialised before mapHelper is registered as an observer, so lifecycle
        // callbacks reach an initialised map.
        mapHelper.init(mMapView, savedInstanceState);
        getComponentOwner().addObserver(mapHelper);
        orderId = getIntent().getStringExtra("arg1");
        operatorHelper.bind(mTvApply, mTvUpload, mTvModifyOrder);

        mRv_images.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter starts with no list; showBillDetail fills it later through replaceAllItems.
        mRv_images.setAdapter(imageAdapter = new ImageAdapter(null));

        // Panel height used while collapsed; it is also restored every time the panel is collapsed
        // again.
        collapsedHeight = getResources().getDimensionPixelSize(R.dimen.bill_track_collapsed_height);

        // Content stays hidden until a detail result arrives, so a failed detail request leaves
        // only the map and the error handling visible.
        setContentVisible(false);

        getNavigator().showLoading();

        loadTrackData();
    }


    //==============加载运单详情=========

    public void loadTrackData() {
        // First request of the chain: it fetches tracking data for orderId and then starts the
        // detail request from both its success and its error callback.
        LifecycleComponent.RequestBuilder builder = getPresenter().request(
                WebUrls.buildApiUrl("v1/waybill/order/tracking"),
                MapUtil.newMap().append("orderId", orderId));

        builder.onSuccess(new com.google.gson.reflect.TypeToken<HttpResult<BillTrackData>>() {
        }, new Consumer<BillTrackData>() {
            @Override
            public void accept(BillTrackData trackData) throws Exception {
                // Stored before loadBillDetail starts, so that the detail success callback can
                // read the plans.
                TransportBillDetailActivity.this.billTrackData = trackData;
                drawTrackOnMap(trackData);
                loadBillDetail();
            }
        });
        builder.onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorHandler.handle(getApplicationContext(), throwable);
                throwable.printStackTrace();
                // The detail is still loaded after a tracking error; billTrackData stays null, so
                // no coordinates are overridden and the track toggle stays inactive.
                loadBillDetail();
            }
        });
        builder.execute();
    }

    private void loadBillDetail() {
        // Second request of the chain; on success it merges the first tracking plan's coordinates
        // into the result and renders it.
        LifecycleComponent.RequestBuilder builder = getPresenter().request(
                WebUrls.buildApiUrl("v1/waybill/order/detail"),
                MapUtil.newMap().append("orderId", orderId));

        builder.onSuccess(new com.google.gson.reflect.TypeToken<HttpResult<TransportBillDetailData>>() {
        }, new Consumer<TransportBillDetailData>() {
            @Override
            public void accept(TransportBillDetailData result) throws Exception {
                // Decremented before rendering; the error callback does the same, so the 1 that
                // pendingRequests starts with always meets exactly one decrement.
                onRequestFinished();
                if (billTrackData != null &&
                        billTrackData.getTrackPlanDatas() != null &&
                        billTrackData.getTrackPlanDatas().size() > 0) {
                    // Only the first plan is used, matching the start and end markers drawn by
                    // drawTrackOnMap.
                    TrackPlanData planData = billTrackData.getTrackPlanDatas().get(0);
                    if (planData != null) {
                        //原
                        result.setOrigin(planData.getOrigin());
                        //目的
                        result.setDestination(planData.getDestination());
                    }
                }
                // The raw result is wrapped so that showBillDetail reads every field through the
                // IBillDetailData getters.
                showBillDetail(new SimpleBillDetailData(result));
            }
        });
        builder.onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onRequestFinished();
                ErrorHandler.handle(getApplicationContext(), throwable);
                throwable.printStackTrace();
            }
        });
        builder.execute();
    }

    private void setContentVisible(boolean visible) {
        // The action bar and the scroll content are always shown or hidden together.
        mVgOperators.setVisibility(visible ? View.VISIBLE : View.GONE);
        mNSV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setTrackExpanded(boolean expanded) {
        // Expanding grows the scroll content over the map and fits the camera to the route bounds;
        // collapsing shrinks it back and returns the camera to its default view.
        ViewGroup.LayoutParams lp = mNSV.getLayoutParams();
        if (expanded) {
            mTv_track.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_track_detail, 0, 0, 0);
            mTv_track.setText(R.string.transport_bill_detail);
            // Expanded height is the measured height of nVg_track_top plus a dimension resource;
            // it relies on the header having been laid out, otherwise getHeight returns 0.
            lp.height = nVg_track_top.getHeight() + getResources().getDimensionPixelSize(R.dimen.bill_track_expanded_extra);
            mapHelper.animateToBounds();
        } else {
            mTv_track.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_track_navi, 0, 0, 0);
            mTv_track.setText(R.string.track_navigate);
            lp.height = collapsedHeight;
            mapHelper.animateToDefault();
        }
        mNSV.setLayoutParams(lp);
    }

    /**
     * Header whose measured height sizes the expanded panel in setTrackExpanded.
     */
    @BindView(2131298341)
    ViewGroup nVg_track_top;

    private void drawTrackOnMap(BillTrackData trackData) {
        // Draws everything from one tracking result; markers whose coordinates fail to parse are
        // only logged, so a bad value removes one marker and keeps the rest of the map.
        CarLastLocalDTO localDTO = trackData.getCarLastLocalDTO();
        //规划高德地图路线
        LatLngBounds.Builder lnBdsBuilder = new LatLngBounds.Builder();
        LatLng start = null;
        LatLng end = null;
        List<TrackPlanData> planDatas = trackData.getTrackPlanDatas();
        if (!Predicates.isEmpty(planDatas)) {
            // Each plan's polyline is mapped to a LatLng list, and the reducer joins the lists in
            // order. For example, plans with 3 and 2 points give one 5-point list drawn as a
            // single dotted line.
            List<LatLng> latLngs = com.quabevik.java.visitor.collection.VisitServices.from(planDatas)
                    .map(new ItemMapper<TrackPlanData, List<LatLng>>() {
                        @Override
                        public List<LatLng> map(TrackPlanData planData, Object param) {
                            return com.quabevik.java.visitor.collection.VisitServices.from(planData.getPolyline())
                                    .map(new ItemMapper<TrackPlanData.Latlon, LatLng>() {
                                        @Override
                                        public LatLng map(TrackPlanData.Latlon latlon, Object param) {
                                            try {
                                                // A point whose latitude or longitude does not parse
                                                // as a double is logged and mapped to null.
                                                return new LatLng(Double.valueOf(latlon.getLat()), Double.valueOf(latlon.getLon()));
                                            } catch (Throwable ignore) {
                                                Logger.d("TransportBillDetailActivity", "visit", "planDatas >>> " + latlon.getLat() + " ," + latlon.getLon());
                                                return null;
                                            }
                                        }
                                    })
                                    .getAsList();
                        }
                    })
                    .reduce(new com.quabevik.java.visitor.ItemReducer<List<LatLng>>() {
                        @Override
                        public List<LatLng> reduce(Object param0, List<LatLng> latLngs1, List<LatLng> latLngs2) {
                            List<LatLng> list = new ArrayList<>();
                            list.addAll(latLngs1);
                            list.addAll(latLngs2);
                            return list;
                        }
                    });
            // The joined route is drawn as one dotted polyline in the bill_track_line colour.
            mapHelper.addPolyline2(new PolylineOptions().addAll(latLngs).setDottedLine(true), getResources().getColor(R.color.bill_track_line));

            // The start and end markers come only from the first plan, even when there are several
            // plans.
            TrackPlanData planData = planDatas.get(0);
            String start_str = planData.getOrigin();
            if (!Predicates.isEmpty(start_str)) {
                // Origin is split as "longitude,latitude": index 1 is the latitude. For example,
                // "120.15,30.28" becomes LatLng(30.28, 120.15); a string without a comma gets no
                // marker.
                String[] startArray = start_str.split(",");
                if (startArray.length >= 2) {
                    try {
                        // If parsing throws, start stays null, so it is neither the map centre nor
                        // part of the bounds.
                        start = new LatLng(Double.valueOf(startArray[1]), Double.valueOf(startArray[0]));
                        mapHelper.addMarker2(new MarkerOptions().position(start).title(planData.getSendAddress()),
                                R.drawable.ic_map_start);
                    } catch (Throwable ignore) {
                        Logger.d("TransportBillDetailActivity", "setTrackData", "start >>> " + start_str);
                    }
                }
            }

            // Destination uses the same "longitude,latitude" order and the same skip-on-failure
            // rule as the origin.
            String end_str = planData.getDestination();
            if (!Predicates.isEmpty(end_str)) {
                String[] endArray = end_str.split(",");
                if (endArray.length >= 2) {
                    try {
                        end = new LatLng(Double.valueOf(endArray[1]), Double.valueOf(endArray[0]));
                        mapHelper.addMarker2(new MarkerOptions().position(end).title(planData.getReceiveAddress()),
                                R.drawable.ic_map_end);
                    } catch (Throwable ignore) {
                        Logger.d("TransportBillDetailActivity", "setTrackData", "end >>> " + end_str);
                    }
                }
            }

            //凸显 starting 地址
            if (start != null) {
                // The map centres on the start only when it parsed; otherwise mapHelper keeps its
                // previous centre.
                mapHelper.setCenter(start);
            }
        }
        //设置车的位置
        if (localDTO != null) {
            try {
                // The vehicle marker uses the AMap latitude and longitude fields, with a title
                // formatted from province, city and country; a parse failure only logs both raw
                // values.
                mapHelper.addMarker2(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(localDTO.getLatAmap()),
                                        Double.valueOf(localDTO.getLonAmap())))
                                .title(AmountFormatter.formatAddress(
                                        localDTO.getProvince(),
                                        localDTO.getCity(),
                                        localDTO.getCountry())),
                        R.drawable.ic_map_current);
            } catch (Throwable ignore) {
                Logger.d("TransportBillDetailActivity", "setTrackData", "localDTO >>> " + localDTO.getLatAmap() + " ," + localDTO.getLonAmap());
            }
        }
        mMapView.invalidate();

        // The bounds include only the start and end points; the route line and the vehicle marker
        // do not widen them.
        if (start != null) {
            lnBdsBuilder.include(start);
        }
        if (end != null) {
            lnBdsBuilder.include(end);
        }
        // These bounds are what animateToBounds fits when the panel expands; the initial camera
        // then goes to the default view.
        mapHelper.setBounds(lnBdsBuilder.build());
        mapHelper.animateToDefault();
    }

    /**
     * The method names used both in the join-point signatures and in the reflective
     * getDeclaredMethod lookups; each must equal its handler's real name, or the annotation lookup
     * throws.
     */
    private static final String clickTrackKey = "onClickTrack";
    private static final String clickContractKey = "onClickContract";

    /**
     * The static parts are built once in the static block; the annotation fields start null and
     * are cached on first click.
     */
    private static final org.aspectj.lang.JoinPoint.StaticPart clickTrackPointcut;
    private static Annotation clickTrackAnnotation;
    private static final org.aspectj.lang.JoinPoint.StaticPart clickContractPointcut;
    private static Annotation clickContractAnnotation;

    static {
        // Describes each handler as a public void method with one View parameter named view, which
        // is the signature aroundTrackClick and aroundContractClick later read the class and
        // method names from.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TransportBillDetailActivity.java", TransportBillDetailActivity.class);
        clickTrackPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        clickTrackKey, TransportBillDetailActivity.class.getName(), "android.view.View", "view", "", "void"), 204);
        clickContractPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        clickContractKey, TransportBillDetailActivity.class.getName(), "android.view.View", "view", "", "void"), 220);
    }

    @SingleClick
    @OnClick(R.id.tv_track)
    public void onClickTrack(View view) {
        // Builds a join point for this call, gets the aspect singleton, reads the @SingleClick
        // annotation from this method via reflection only on the first click and caches it, then
        // hands everything to aroundTrackClick.
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickTrackPointcut, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickTrackAnnotation;
            if (annotation == null) {
                annotation = TransportBillDetailActivity.class
                        .getDeclaredMethod(clickTrackKey, View.class)
                        .getAnnotation(SingleClick.class);
                clickTrackAnnotation = annotation;
            }
            aroundTrackClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);

        } catch (Throwable ignored) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(ignored);
        }
    }

    @SingleClick
    @OnClick(2131297969)
    public void onClickContract(View view) {
        // Same flow as onClickTrack, for the contract button, caching its annotation in
        // clickContractAnnotation and delegating to aroundContractClick.
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickContractPointcut, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickContractAnnotation;
            if (annotation == null) {
                annotation = TransportBillDetailActivity.class
                        .getDeclaredMethod(clickContractKey, View.class)
                        .getAnnotation(SingleClick.class);
                clickContractAnnotation = annotation;
            }
            aroundContractClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);

        } catch (Throwable ignored) {
            throw sneakyThrow(ignored);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause; it
     * never returns, and the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Ignores a repeated click on the same view within the annotation's duration
    private static final void aroundTrackClick(TransportBillDetailActivity activity, final View view,
                                               org.aspectj.lang.JoinPoint joinPoint, SingleClickAspect aspect,
                                               org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint,
                                               SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        // The key is "declaringType.method(viewClass,viewId)", for example
        // "…TransportBillDetailActivity.onClickTrack(android.widget.TextView,<id>)", so the same
        // handler on the same view gives the same key.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(className);
        keyBuilder.append(".");
        keyBuilder.append(methodName);
        keyBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // The first argument is cast to View for its class and id; any later arguments would
            // be appended with their toString.
            if (i == 0) {
                keyBuilder.append(arg.getClass().getName());
                keyBuilder.append(",");
                keyBuilder.append(((View) arg).getId());
            } else {
                keyBuilder.append(", ");
                keyBuilder.append(arg);
            }
        }
        String clickKey = keyBuilder.append(")").toString();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Both conditions must hold: with a duration of 500, a same-key click at 1000 followed by
        // one at 1300 is dropped, while one at 1600, or a click with a different key at 1300,
        // proceeds.
        if (uptimeMillis - SingleClickAspect.getLastClickTime(aspect) < singleClick.duration()
                && clickKey.equals(SingleClickAspect.getLastClickKey(aspect))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + clickKey);
            return;
        }
        // The key and time are recorded before the action runs, so even if the action throws, a
        // repeat within the window is still dropped.
        SingleClickAspect.setLastClickKey(aspect, clickKey);
        SingleClickAspect.setLastClickTime(aspect, Long.valueOf(uptimeMillis));
        // Exceptions thrown by the toggle are printed and swallowed, so they never reach
        // onClickTrack's rethrow.
        try {
            toggleTrackPanel(activity, view, joinPoint);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void toggleTrackPanel(TransportBillDetailActivity activity, final View
            view, org.aspectj.lang.JoinPoint joinPoint) {
        // Clicks do nothing until the tracking request has succeeded, so the panel cannot expand
        // without route bounds.
        if (activity.billTrackData == null) {
            return;
        }
        // The view's tag is the only record of the panel state: the first click sets it to true
        // and expands the panel, the next clears it and collapses it.
        if (view.getTag() == null) {
            view.setTag(true);
            activity.setTrackExpanded(true);
        } else {
            view.setTag(null);
            activity.setTrackExpanded(false);
        }

    }

    // Ignores a repeated click on the same view within the annotation's duration
    private static final void aroundContractClick(TransportBillDetailActivity activity, final View view,
                                                  org.aspectj.lang.JoinPoint joinPoint, SingleClickAspect aspect,
                                                  org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint,
                                                  SingleClick singleClick) {
        // Same key building and throttling as aroundTrackClick; both read and write the one
        // aspect's last key and time, so a quick contract click after a track click still runs,
        // because the keys differ.
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(className);
        keyBuilder.append(".");
        keyBuilder.append(methodName);
        keyBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                keyBuilder.append(arg.getClass().getName());
                keyBuilder.append(",");
                keyBuilder.append(((View) arg).getId());
            } else {
                keyBuilder.append(", ");
                keyBuilder.append(arg);
            }
        }
        String clickKey = keyBuilder.append(")").toString();
        long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis - SingleClickAspect.getLastClickTime(aspect) < singleClick.duration()
                && clickKey.equals(SingleClickAspect.getLastClickKey(aspect))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + clickKey);
            return;
        }
        // Recorded before showAgreement runs, so a failing request still throttles a quick repeat.
        SingleClickAspect.setLastClickKey(aspect, clickKey);
        SingleClickAspect.setLastClickTime(aspect, Long.valueOf(uptimeMillis));
        try {
            // Only exceptions thrown while building or starting the request are caught here;
            // request failures arrive later in the onError callback.
            showAgreement(activity, view, joinPoint);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showAgreement(TransportBillDetailActivity activity, final View
            view, org.aspectj.lang.JoinPoint joinPoint) {
        // Shows loading, asks the server for the agreement page, opens the returned string as the
        // page URL, and on error logs the throwable and shows a failure toast; onComplete hides
        // the loading indicator.
        activity.getNavigator().showLoading();
        LifecycleComponent.RequestBuilder builder = activity.getPresenter().request(
                WebUrls.buildApiUrl("v1/agreement/order/view"),
                MapUtil.newMap().append("orderId", activity.orderId));

        builder.onSuccess(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                  },
                new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        activity.openWebPage(url);
                    }
                });
        builder.onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(TransportBillDetailActivity.class.getSimpleName(), "showAgreement", String.valueOf(throwable));
                Toaster.show(activity.getApplicationContext(), "操作失败");
            }
        });
        builder.onComplete(new Runnable() {
            @Override
            public void run() {
                activity.getNavigator().hideLoading();
            }
        });
        builder.execute();
    }

    private void showExceptionInfo(IBillDetailData data) {
        // Statuses 5, 7 and 8 fill the badge and the detail card with highlighted lines; every
        // other status hides both. A null cause or type shows as the text "null" through string
        // concatenation.
        int color = getResources().getColor(R.color.bill_highlight);
        switch (data.getWaybillOrderStatus()) {
            case 5: {// 回单已打回
                mTv_excep.setVisibility(View.VISIBLE);
                mTv_excep.setText("回单已打回");

                mItemView_excep.setVisibility(View.VISIBLE);
                mItemView_excep.setTitle("回单打回信息");
                {
                    ColoredTextBuilder refuseText = new ColoredTextBuilder();
                    refuseText.appendColor("打回原因: " + data.getRefuseCause(), color);
                    mItemView_excep.addLine(refuseText);
                }
                mItemView_excep.apply();
            }
            break;

            case 7:
            case 8: {
                mTv_excep.setVisibility(View.VISIBLE);
                // Status 7 and status 8 share one card and differ only in the badge text.
                mTv_excep.setText(data.getWaybillOrderStatus() == 7 ?
                        "异常待处理" : "异常已处理");

                mItemView_excep.setVisibility(View.VISIBLE);
                mItemView_excep.setTitle("异常信息");
                {
                    ColoredTextBuilder typeText = new ColoredTextBuilder();
                    typeText.appendColor("异常类型: " + data.getExceptionTypeStr(), color);
                    mItemView_excep.addLine(typeText);
                    ColoredTextBuilder causeText = new ColoredTextBuilder();
                    causeText.appendColor("异常原因: " + data.getExceptionCause(), color);
                    mItemView_excep.addLine(causeText);
                }
                mItemView_excep.apply();
            }
            break;

            default: {
                // Hidden explicitly, so a status without exception info shows neither view.
                mTv_excep.setVisibility(View.GONE);
                mItemView_excep.setVisibility(View.GONE);
            }
        }
    }

    private void openWebPage(String url) {
        // The URL and a title from lookup_contract are passed in a bundle to
        // PageNavigator.openFileWebView.
        com.quabevik.core.util.BundleBuilder bundle = new com.quabevik.core.util.BundleBuilder();
        bundle.put("url", url);
        bundle.put("title", getString(R.string.lookup_contract));

        PageNavigator.openFileWebView(this, bundle.build());
    }

    private void showBillDetail(final IBillDetailData data) {
        // Renders one detail result into every card; each ItemInfoView gets its title and lines
        // first and shows them only after apply().
        setContentVisible(true);
        // bindActions reports whether any action applies; without one, the bar is kept visible at
        // height 0 instead of removed.
        boolean hasOperator = operatorHelper.bindActions(this, data, true);
        ViewGroup.LayoutParams lp = mVgOperators.getLayoutParams();
        lp.height = hasOperator ? ViewGroup.LayoutParams.WRAP_CONTENT :  0;
        mVgOperators.setLayoutParams(lp);

        mIv_bill_icon.setImageResource(TransportBillStatusHelper.getStatusBackground(data.getWaybillOrderStatus()));

        Resources res = getResources();
        int color15 = res.getColor(R.color.mg15);
        int color = res.getColor(R.color.bill_link);

        // 起止地点
        mTv_addr_start.setText(data.getStartAddr());
        mTv_addr_end.setText(data.getEndAddr());

        // 异常信息
        showExceptionInfo(data);

        //路程
        mTv_distance.setText("路程: 约" + data.getDistance() + "公里");

        // 运单信息
        mBillInfoView.setTitle("运单信息");
        mBillInfoView.addLine("运单编号：" + data.getBillOrderId());
        mBillInfoView.addLine("运输人：" + data.getBillContractName());
        mBillInfoView.addLine("联系方式：" + data.getBillContractPhone());
        mBillInfoView.addLine("运输车辆 ：" + data.getBillContractCarNo());

        //时间节点
        ColoredTextBuilder timeText = new ColoredTextBuilder();
        timeText.appendColor("时间节点： ", color15);
        timeText.appendColor("查看详情", color);
        mBillInfoView.addClickableLine(
                timeText,
                new ItemInfoView.OnItemClickListener() {
                    @Override
                    public void onItemClick(ItemInfoView view, int position) {
                        // getBillTimes fills parallel time and label lists; the times are sorted
                        // and each sorted time gets its label through indexOf in the original
                        // list. For example, times [t2, t1] with labels [L2, L1] become [t1, t2]
                        // with [L1, L2].
                        final List<String> times = new ArrayList<>();
                        final List<String> timeLabel = new ArrayList<>();
                        data.getBillTimes(times, timeLabel);

                        List<String> contractTimes = TimeUtils.sortTimes(times);
                        List<String> contractLabels = com.quabevik.java.visitor.collection.VisitServices.from(contractTimes)
                                .map(new ItemMapper<String, String>() {
                                    @Override
                                    public String map(String time, Object param) {
                                        // When two times are equal, indexOf returns the first
                                        // match, so both entries receive the first one's label.
                                        int index = times.indexOf(time);
                                        return timeLabel.get(index);
                                    }
                                }).getAsList();

                        // The dialog gets the labels and times in the same sorted order.
                        DialogHelper.DialogBuilder builder = getPageHelper();
                        builder.setDialog(new TimeContractDialog(contractLabels, contractTimes));
                        builder.show();
                    }
                }
        );
        mBillInfoView.apply();

        // 运货信息
        mFreightInfoView.setTitle("货运信息");
        ColoredTextBuilder priceText = new ColoredTextBuilder();
        priceText.appendColor("运单报价: ", color15);
        // The quoted price is formatted from the unit price and transport unit and highlighted in
        // bill_highlight.
        priceText.appendColor(AmountFormatter.formatPrice(data.getFreightUnitPrice(), data.getTransportUnit()), getResources().getColor(R.color.bill_highlight));
        mFreightInfoView.addLine(priceText);
        mFreightInfoView.addLine("货物明细: " + data.getSourceBrand() + "  " + AmountFormatter.formatAmount(data.getTransportUnit(), data.getFreightDesc()));
        // A null loading or handling requirement is shown as an empty string rather than "null".
        mFreightInfoView.addLine("运载要求: " + (data.getFreightArrange() != null ? data.getFreightArrange() : ""));
        mFreightInfoView.addLine("装卸货要求: " + (data.getFreightOtherArrange() != null ? data.getFreightOtherArrange() : ""));
        mFreightInfoView.apply();

        // 图片
        if (!Predicates.isEmpty(data.getReturnImages())) {
            // Each return-image URL becomes an ImageItem that replaces the adapter's content; with
            // no images, the title and the list are both hidden.
            imageAdapter.getAdapterManager().replaceAllItems(
                    com.quabevik.java.visitor.collection.VisitServices.from(data.getReturnImages())
                            .map(new ItemMapper<String, ImageItem>() {
                                @Override
                                public ImageItem map(String url, Object param) {
                                    return new ImageItem(url);
                                }
                            }).getAsList());
        } else {
            mTv_images.setVisibility(View.GONE);
            mRv_images.setVisibility(View.GONE);
        }


        // 收货联系方式
        mReceiveContractView.setTitle("收货人联系方式");
        mReceiveContractView.addLine("收货人： " + data.getReceiveContractName());
        mReceiveContractView.addLine("联系方式： " + data.getReceiveContractPhone());
        mReceiveContractView.addLine("收货地址： " + data.getReceiveAddr());
        mReceiveContractView.apply();

        // 发货联系方式
        mSendContractView.setTitle("发货人联系方式");
        mSendContractView.addLine("发货人： " + data.getSendContractName());
        mSendContractView.addLine("联系方式： " + data.getSendContractPhone());
        mSendContractView.addLine("发货地址： " + data.getSendAddr());
        mSendContractView.apply();

        // 结算信息与收款账户
        if (data.getSettleInfo() != null) {
            // Settlement data drives two cards; without it, both the settlement card and the
            // account card are hidden.
            final SettleData settle = data.getSettleInfo();
            // The unit from the freight unit is appended to each quantity line, while money lines
            // use a fixed yuan suffix.
            String unit = AmountFormatter.getAmountUnit(data.getFreightUnit());

            mItemInfo_settle.setVisibility(View.VISIBLE);
            mItemInfo_settle.setTitle("结算信息");
            mItemInfo_settle.addLine("运费： " + AmountFormatter.formatPrice(settle.getDriversFreight(), data.getFreightUnit()));
            mItemInfo_settle.addLine("运输量:  " + settle.getActualAmount() + unit);
            mItemInfo_settle.addLine("实际运输量:  " + settle.getArrivedAmount() + unit);
            mItemInfo_settle.addLine("亏吨:  " + settle.getLostAmount() + unit);
            mItemInfo_settle.addLine("亏扣金额:  " + settle.getLostAmountMoney() + "元");
            mItemInfo_settle.addLine("实收金额(不含税):  " + settle.getDriversSumMoney() + "元");
            mItemInfo_settle.addLine("付款方式:  " + AmountFormatter.formatPayType(settle.getPayType()));

            String settleStatus = null;
            // Status 4 adds a paid line and status 15 a pending line; any other status adds no
            // status line.
            switch (data.getWaybillOrderStatus()) {
                case 4: {
                    settleStatus = "已付款";
                }
                break;
                case 15: {
                    settleStatus = "待付款";
                }
                break;
            }
            if (settleStatus != null) {
                ColoredTextBuilder statusText = new ColoredTextBuilder();
                statusText.appendText("状态：");
                statusText.appendColor(settleStatus, getResources().getColor(R.color.bill_highlight));
                mItemInfo_settle.addLine(statusText);
            }
            mItemInfo_settle.apply();

            // The account card is filled only when settlement data exists.
            showSettleAccount(settle);
        } else {
            mItemInfo_settle.setVisibility(View.GONE);
            mItemInfo_account.setVisibility(View.GONE);
        }
    }

    // 收款账户
    private void showSettleAccount(SettleData settle) {
        // The title is set even when the card ends up hidden because no bank field has content.
        mItemInfo_account.setTitle("收款账户");

        boolean hasContent = false;
        // Each bank field adds a line only when TextUtils.isEmpty returns false for it. If no field did, the
        // card is hidden instead of applied.
        if (!TextUtils.isEmpty(settle.getBankHolder())) {
            mItemInfo_account.addLine("持卡人：" + settle.getBankHolder());
            hasContent = true;
        }

        if (!TextUtils.isEmpty(settle.getBankCard())) {
            mItemInfo_account.addLine("收款账户：" + settle.getBankCard());
            hasContent = true;
        }

        if (!TextUtils.isEmpty(settle.getBankName())) {
            mItemInfo_account.addLine("所属银行：" + settle.getBankName());
            hasContent = true;
        }

        if (hasContent) {
            mItemInfo_account.apply();
        } else {
            mItemInfo_account.setVisibility(View.GONE);
        }
    }

    /**
     * Carries one remote image URL for the adapter and the big-image viewer; as a Parcelable, the
     * constructor reads the URL and the selected flag in the same order that writeToParcel writes
     * them.
     */
    private static class ImageItem extends BaseSelector implements IImageItem {
        /**
         * Rebuilds items through the Parcel constructor and creates arrays of the requested size.
         */
        public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
            @Override
            public ImageItem createFromParcel(Parcel parcel) {
                return new ImageItem(parcel);
            }

            @Override
            public ImageItem[] newArray(int size) {
                return new ImageItem[size];
            }
        };
        final String url;

        public ImageItem(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(url);
            // Selection is written as a byte of 1 or 0 and read back as true only when the byte is
            // 1.
            parcel.writeByte((byte) (isSelected() ? 1 : 0));
        }

        protected ImageItem(Parcel parcel) {
            url = parcel.readString();
            setSelected(parcel.readByte() == 1);
        }

        @Override
        public boolean A() {
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Items carry only a URL and never a local file path.
         */
        @Override
        public String getFilePath() {
            return null;
        }
    }

    /**
     * Inner class, so its handlers can reach the activity for the permission request and the
     * viewer.
     */
    private class ImageAdapter extends QuickRecycleViewAdapter<ImageItem> {
        public ImageAdapter(List<ImageItem> list) {
            super(R.layout.item_image, list);
        }

        @Override
        protected void onBindData(Context context, final int position, final ImageItem item, int itemLayoutId, ViewHelper2 helper) {
            // Each cell loads its URL with GlideUtils, and a tap anywhere on the cell opens the
            // viewer at that cell's position.
            helper.performViewGetter(R.id.iv, new com.quabevik.core.util.viewhelper.action.Getters.ImageViewGetter() {
                @Override
                public void onGotView(ImageView view, com.quabevik.core.util.ViewHelper viewHelper) {
                    GlideUtils.loadImageView(view, item.url);
                }
            }).setRootOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBigImage(position);
                }
            });
        }

        private void showBigImage(int position) {
            BigImageSelectParameter.Builder paramBuilder = new BigImageSelectParameter.Builder();
            // The adapter position is passed plus one, so tapping the first image (position 0)
            // passes 1; the total is the adapter's current item count.
            paramBuilder.setCurrentPosition(position + 1);
            paramBuilder.setTotalCount(getAdapterManager().getItemSize());
            paramBuilder.setPageMargin(0);
            paramBuilder.setWindowAnimations(0);
            paramBuilder.setOffscreenPageLimit(1);
            paramBuilder.setShowIndicator(true);
            final BigImageSelectParameter parameter = paramBuilder.build();
            // Runs only after the storage permission is granted and shows every adapter item in
            // the viewer, starting at the tapped one.
            Runnable onGranted = new Runnable() {
                @Override
                public void run() {
                    com.quabevik.android.imagepick.pub.ImagePickerConfig imagePicker = com.quabevik.android.imagepick.pub.ImagePicker.getInstance().getConfig();
                    imagePicker.showBigImages(TransportBillDetailActivity.this, parameter, getAdapterManager().getItems(), null);
                }
            };
            PermissionRequest.Builder permissionBuilder = new PermissionRequest.Builder();
            permissionBuilder.setActivity(TransportBillDetailActivity.this);
            // The viewer opens only after WRITE_EXTERNAL_STORAGE is granted; the display name is
            // the one shown to the user during the request.
            permissionBuilder.setPermissions(Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
            permissionBuilder.setPermissionNames(Arrays.asList(new String[]{"存储权限"}));
            permissionBuilder.setOnGranted(onGranted);
            permissionBuilder.build().request();
        }
    }

}
