/*
 * Shows the details of one gas station and lets the driver navigate to it, favorite it or start
 * paying. initView reads the station id from the arguments and asks for a location fix.
 * onLocationChanged stores the position and calls loadStation, which fetches the station and then
 * runs bindStationInfo to fill the views, including the straight-line distance from the fix.
 * Pull-to-refresh, onStateChanged and the empty view's reload button all start again at the
 * location request. The favorite toggle asks for confirmation, sends an update and broadcasts a
 * CollectEvent. The pay button opens one of two payment pages depending on the station's payment
 * type.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.zalderix.logistics_driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.oilmarket.gasstation.event.CollectEvent;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ItemStationAdapter;
import aspect.SingleClick;
import app.map.DisplayUtils;
import app.map.LocationHelper;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StationDetailFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.con_top_view)
    TextView conTopView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.con_info)
    ConstraintLayout conInfo;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.station_flag)
    TextView stationFlag;
    @BindView(R.id.station_pay)
    TextView stationPay;
    @BindView(R.id.station_no)
    TextView stationNo;
    @BindView(R.id.station_provider)
    TextView stationProvider;
    @BindView(R.id.station_address)
    TextView stationAddress;
    @BindView(R.id.station_phone)
    TextView stationPhone;
    @BindView(R.id.station_distance)
    TextView stationDistance;

    @BindView(R.id.station_gx_phone)
    TextView stationGxPhone;
    @BindView(R.id.station_img_collect)
    ImageView stationImgCollect;

    @BindView(R.id.con_price)
    ConstraintLayout conPrice;
    @BindView(R.id.station_recycler)
    RecyclerView stationRecycler;
    @BindView(R.id.station_oil_img)
    ImageView stationOilImg;


    @BindView(R.id.con_contact_us)
    ConstraintLayout conContactUs;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.head_station_img)
    ImageView headStationImg;
    /**
     * Holds only the favorite-update request, so a new toggle can cancel one still pending and
     * onDestroy can dispose it. loadStation uses its own local disposable instead.
     */
    Disposable disposable;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Created in initView and released in onDestroy.
     */
    private LocationHelper locationHelper;
    private AMapLocation location;
    /**
     * The last successful fix. bindStationInfo measures the station distance from this point.
     */
    private DPoint currentPoint;
    private String stationId;
    /**
     * Bottom edge of the header in pixels. It is measured after layout and used in the scroll
     * threshold; it stays 0 until then.
     */
    private int headerBottom;
    /**
     * Tracks whether the header is currently white with the title showing, so that colors change
     * only when the threshold is crossed.
     */
    private boolean titleShown = false;
    /**
     * Uptime in milliseconds of the last pay click that was accepted.
     */
    private long lastClickTime = 0;

    /**
     * Stays null until the first successful load; the click handlers read it.
     */
    private StationInfoModel stationInfo;

    private boolean favorite;

    /**
     * INVISIBLE rather than GONE, so the empty view keeps its space in the layout.
     */
    private void hideLoading() {
        emptyView.setVisibility(View.INVISIBLE);
    }

    private void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showProgress();
    }

    /**
     * Runs after loadStation has stored the result. The logo is preloaded first. Only if that
     * succeeds does it replace the default header images that initView loaded; on error the
     * defaults stay.
     */
    private void bindStationInfo() {

        if (!TextUtils.isEmpty(stationInfo.getLogo())) {
            GlideUtils.preloadImageView(getContext(), stationInfo.getLogo(),
                    new GlideUtils.IGlideLoad() {
                        @Override
                        public void error() {

                        }

                        @Override
                        public void success() {
                            GlideUtils.loadImageViewWithTransformationOnlyUrl(getContext(), stationInfo.getLogo(), headStationImg, 12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);
                            GlideUtils.loadImageViewWithTransformationOnlyUrl(getContext(), stationInfo.getLogo(), stationOilImg, 5, RoundedCornersTransformation.CornerType.ALL, 1, 1);
                        }
                    });
        }


        if (stationInfo == null) {
            return;
        }
        conPrice.setVisibility(View.VISIBLE);
        conContactUs.setVisibility(View.VISIBLE);
        stationName.setText(stationInfo.getStationName());
        titleView.setText(stationInfo.getStationName());
        // A paymentType of 1 shows the one-key payment labels; any other value shows the QR-code
        // labels. openPayPage branches on the same value.
        if (stationInfo.getPaymentType() == 1) {
            stationFlag.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.station_one_key_payments));
            stationPay.setText(getResources().getString(R.string.station_payment));
        } else {
            stationFlag.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.station_qrcode_payments));
            stationPay.setText(getResources().getString(R.string.station_pay));
        }
        // A new adapter is built on every bind. Nested scrolling is turned off so the fuel list
        // scrolls along with the outer NestedScrollView.
        stationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        stationRecycler.setHasFixedSize(true);
        stationRecycler.setNestedScrollingEnabled(false);
        ItemStationAdapter fulleListAdapter = new ItemStationAdapter(stationRecycler);
        fulleListAdapter.setItems(stationInfo.getFuelList());
        stationRecycler.setAdapter(fulleListAdapter);
        fulleListAdapter.notifyDataSetChanged();
        stationNo.setText(getContext().getResources().getString(R.string.station_no, stationInfo.getId()));
        if (!TextUtils.isEmpty(stationInfo.getPlatformName())) {
            stationProvider.setText(getResources().getString(R.string.station_provider_name, stationInfo.getPlatformName()));
        }

        stationAddress.setText(stationInfo.getStationAddress());

        // calculateLineDistance returns meters, and the division converts to kilometers. For
        // example, 2350 m becomes 2.35, and string concatenation shows it as "2.35". currentPoint
        // is set in onLocationChanged before loadStation runs.
        DPoint endPoint = new DPoint(stationInfo.getLat(), stationInfo.getLng());
        float distance = CoordinateConverter.calculateLineDistance(currentPoint, endPoint);
        stationInfo.setDistance((float) (distance / 1000.0));
        stationDistance.setText(getResources().getString(R.string.station_distance, stationInfo.getDistance()+""));

        // If there is no station phone, platforms "0" and "1" each get a default phone string. Any
        // other platform leaves the text as it was.
        if (!TextUtils.isEmpty(stationInfo.getTel())) {
            stationPhone.setText(getResources().getString(R.string.station_phone, stationInfo.getTel()));
        } else {
            switch (stationInfo.getPlatform()) {
                case "0":
                    stationPhone.setText(getResources().getString(R.string.station_phone_wjy));
                    break;
                case "1":
                    stationPhone.setText(getResources().getString(R.string.station_phone_g7));
                    break;
            }
        }
        // The contact line is filled only when a user center exists and its contact is not empty.
        if (UserSession.getUserCenter() != null) {
            if (!TextUtils.isEmpty(UserSession.getUserCenter().getContact())) {
                stationGxPhone.setText(getResources().getString(R.string.gx_tele_phone, UserSession.getUserCenter().getContact()));
            }
        }
        // A favorite flag of 1 means the station is already a favorite. The field and the icon are
        // set from it together.
        favorite = stationInfo.getFavoriteFlag() == 1;
        stationImgCollect.setImageResource(favorite ? R.drawable.ic_collect : R.drawable.ic_un_collect);

    }

    /**
     * Asks for a single fix, with the result coming back in onLocationChanged. The loading view
     * stays up until the load finishes or the empty view replaces it.
     */
    private void requestLocation() {
        showLoading();
        locationHelper.requestLocation(Objects.requireNonNull(getContext()).getApplicationContext(), this);
    }

    /**
     * The reload button starts again at the location step, not only the station request.
     */
    private void showEmptyView() {
        emptyView.showMessage("暂无油站信息");
        emptyView.setReloadClickedListener(v -> requestLocation());
    }

    /**
     * Cancels any pending update, then posts stationId, favorite as "1" or "0", and platform as a
     * JSON body. On success it stores the new state, shows a toast, and posts a CollectEvent so
     * other screens can update before the icon is refreshed.
     */
    private void updateFavorite(boolean newFavorite) {
        showLoading();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationId", stationInfo.getStationId());
        params.put("favorite", newFavorite ? "1" : "0");
        params.put("platform", stationInfo.getPlatform());
        // The parameters are serialized with the shared Gson instance and sent as the request
        // body.
        String date = IHttpMethods.mGson.toJson(params);
        disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("oil/updateFavoriteOilStation", date)
                .map(new OilResponseMapper<>
                        (new TypeToken<HttpResult<String>>() {
                        }.getType()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    hideLoading();
                    this.favorite = newFavorite;
                    if (newFavorite) {
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_LONG).show();
                    }
                    EventBus.getDefault().post(new CollectEvent(favorite, stationInfo.getStationId()));
                    stationImgCollect.setImageResource(favorite ? R.drawable.ic_collect : R.drawable.ic_un_collect);
                }, error -> {
                    hideLoading();
                    if (!(error instanceof NullPointerException)) {
                        ErrorHandler.handle(getContext(), error);
                    }else {
                        // a NullPointerException here comes from an empty response body and counts as success
                        this.favorite = newFavorite;
                        if (newFavorite) {
                            Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_LONG).show();
                        }
                        EventBus.getDefault().post(new CollectEvent(favorite, stationInfo.getStationId()));
                        stationImgCollect.setImageResource(favorite ? R.drawable.ic_collect : R.drawable.ic_un_collect);
                    }
                });
    }

    /**
     * The "stationId" key here must match the key that initView reads.
     */
    public static Bundle newArguments(String stationId) {
        Bundle args = new Bundle();
        args.putString("stationId", stationId);
        return args;
    }

    /**
     * The positive button flips whatever favorite holds at the moment it is pressed. The negative
     * button only dismisses the dialog.
     */
    private void confirmToggleFavorite(String message) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("确认", (dialogInterface, i) -> {
                    updateFavorite(!favorite);
                })
                .setNegativeButton("再想想", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Only the favorite request is disposed here. loadStation's subscription was handed to the
     * presenter instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        locationHelper.release();
    }

    /**
     * Stopping the client after each callback makes each request produce one fix. An error code of
     * 0 means success; any other code, or a null location, shows the empty view.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        locationHelper.stopClient();
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                location = aMapLocation;
                currentPoint = new DPoint(location.getLatitude(), location.getLongitude());
                // loadStation is posted to the UI thread because it touches views. bindStationInfo
                // is passed in as the callback to run once the data arrives.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> loadStation(stationId, () -> bindStationInfo()));
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * A state change repeats the whole location-then-load sequence.
     */
    @Override
    public void onStateChanged(int oldStatus) {
        super.onStateChanged(oldStatus);
        requestLocation();
    }

    /**
     * The status spacer is as tall as the status bar, and the top bar adds 40 dp to that. For
     * example, a 72 px status bar at density 3 gives 72 + 120 = 192 px.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        if (getArguments() != null) {
            stationId = getArguments().getString("stationId");
        }
        if (getContext() != null) {
            GlideUtils.loadImageViewWithTransformationOnlyResId(getContext(),
                    R.drawable.oll_station_detail_head, headStationImg, 12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);
            GlideUtils.loadImageViewWithTransformationOnlyResId(getContext(),
                    R.drawable.oll_station_detail_head, stationOilImg, 5, RoundedCornersTransformation.CornerType.ALL, 1, 1);
            statusView.setHeight(StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
            conTopView.setHeight(StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())) + DisplayUtils.dpToPx(Objects.requireNonNull(getContext()), 40.0F));
        }
        // Read in post so that layout has finished; until it runs, headerBottom is 0.
        linearHeader.post(() -> headerBottom = linearHeader.getBottom());
        scrollView.scrollTo(0, 0);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is the two tops added together, minus the header bottom. For example,
            // 300 + 40 - 150 = 190: a scrollY of 190 shows the white header and title, and 189
            // hides them again.
            if (!titleShown && (conInfo.getTop() + stationFlag.getTop() - headerBottom <= scrollY)) {
                titleShown = true;
                StatusBarUtil.setStatusBarColor(getActivity().getWindow(), Color.WHITE);
                linearHeader.setBackgroundColor(Color.WHITE);
                titleView.setVisibility(View.VISIBLE);
            } else if (titleShown && (conInfo.getTop() + stationFlag.getTop() - headerBottom > scrollY)) {
                titleShown = false;
                StatusBarUtil.setStatusBarColor(getActivity().getWindow(), Color.TRANSPARENT);
                linearHeader.setBackgroundColor(Color.TRANSPARENT);
                titleView.setVisibility(View.INVISIBLE);
            }
        });
        locationHelper = LocationHelper.createInstance();
        swipeRefreshLayout.setOnRefreshListener(() -> requestLocation());
        requestLocation();
    }

    /**
     * Sends a GET with the id and maps the response to a StationInfoModel. On success it stores
     * the station and runs bindStation; any error shows the empty view instead.
     */
    public void loadStation(String stationId, Runnable bindStation) {
        showLoading();
        Map<String, String> params = MapUtil.newHashMap();
        params.put("id", stationId);
        Disposable disposable = OilMarketHttpFactory
                .getInstance()
                .getHttpMethods()
                .getApi()
                .get("oil/getOilStationById", params)
                .map(new HttpFunc<StationInfoModel>
                        (new TypeToken<HttpResult<StationInfoModel>>() {
                        }.getType()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoading();
                    stationInfo = result;
                    bindStation.run();
                }, error -> showEmptyView());

        // Registered with the presenter rather than the disposable field, so it is not cancelled
        // by updateFavorite.
        getPresenter().addDisposable(disposable);
    }

    /**
     * Address, distance and navigation all open the same route dialog to the station's
     * coordinates, with 0,0 passed as the origin. The favorite icon's confirmation text depends on
     * the current state.
     */
    @SingleClick
    @OnClick({R.id.back, R.id.station_address, R.id.station_distance, R.id.station_navigation, R.id.station_img_collect, R.id.station_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.station_address:
            case R.id.station_distance:
            case R.id.station_navigation:
                NaviDialog dialog = new NaviDialog();
                dialog.setRoute(0, 0, stationInfo.getLat(), stationInfo.getLng(), stationInfo.getStationName());
                dialog.show(getActivity());
                break;
            case R.id.station_img_collect:
                if (favorite) {
                    confirmToggleFavorite("确认取消收藏吗?");
                } else {
                    confirmToggleFavorite("确认收藏吗?");
                }
                break;
            case R.id.station_pay:
                // Pay clicks less than 1000 ms apart are dropped. For example, if the last
                // accepted click was at 5000, a click at 5800 is ignored and one at 6001 is
                // accepted. Uptime is used so changes to the wall clock have no effect.
                if (SystemClock.uptimeMillis() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.uptimeMillis();
                    openPayPage(stationInfo.getPaymentType());
                }
                break;

        }
    }

    /**
     * Type 1 needs a non-empty oil gun list and passes the whole station to the oil-choosing page.
     * Type 0 needs a non-empty id and passes the id, name and supplier to the QR payment page. Any
     * other type does nothing.
     */
    public void openPayPage(int paymentType) {
        switch (paymentType) {
            case 1:
                if (stationInfo.getOilGunList() == null || stationInfo.getOilGunList().isEmpty()) {
                    Toast.makeText(getContext(), "暂无油价信息，无法加油哈~", Toast.LENGTH_LONG).show();
                    return;
                }

                PageNavigator.openSimplePage(getContext(), StationChooseOilFragment.class.getName(), StationChooseOilFragment.newArguments(stationInfo));
                break;
            case 0:
                if (TextUtils.isEmpty(stationInfo.getId())) {
                    return;
                }
                PageNavigator.openSimplePage(getContext(), StationQrCodePayFragment.class.getName(), StationQrCodePayFragment.newInstance(stationInfo.getId(),
                        stationInfo.getStationName(), stationInfo.getSupplierName()));
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_detail;
    }
}
