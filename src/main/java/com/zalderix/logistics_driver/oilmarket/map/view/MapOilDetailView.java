/*
 * Shows one fuel station in a card over the map and lets the driver navigate to it, share it to
 * WeChat or change its favorite state. setLocationLatLng must come before setData for the distance
 * and the favorite icon to be filled in. setSettingsWayPoints followed by updateButtons switches
 * the top control between collapsing the card and handing the station to the WaysPointCallback. A
 * favorite change is a single request held in disposable, cancelled by a newer request or on
 * detach, and its result is announced through a CollectEvent.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.common.dialog.EnterShareDialog;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.oilmarket.gasstation.event.CollectEvent;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.utils.ViewRotator;
import com.lorlatro.third.sdk.weixin.ShareCallback;
import com.lorlatro.third.sdk.weixin.WeixinSdk;
import app.map.DisplayUtils;
import com.quabevik.core.util.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import aspect.SingleClick;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.reflect.TypeToken;

import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ItemStationAdapter;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class MapOilDetailView extends FrameLayout implements ShareCallback {

    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvMapRouteOilDetail)
    TextView tvMapRouteOilDetail;
    @BindView(R.id.imgArrowMapRouteOilDetail)
    ImageView imgArrowMapRouteOilDetail;

    @BindView(R.id.tvStationName)
    TextView tvStationName;
    @BindView(R.id.imgStation)
    ImageView imgStation;
    @BindView(R.id.tvStationFlag)
    TextView tvStationFlag;
    @BindView(R.id.tvStationProvider)
    TextView tvStationProvider;
    @BindView(R.id.tvStationAddress)
    TextView tvStationAddress;
    @BindView(R.id.tvStationDistance)
    TextView tvStationDistance;

    @BindView(R.id.station_recycler)
    RecyclerView stationRecycler;

    /**
     * Hidden and shown together with imgStation by toggleDetail.
     */
    @BindView(R.id.con_detail)
    ViewGroup vpConDetail;
    @BindView(R.id.station_img_collect)
    ImageView stationImgCollect;

    /**
     * Set by setData; updateFavorite and shareToWeChat read it without a null check, so setData
     * must run before those actions are used.
     */
    private StationInfoModel stationInfo;
    /**
     * Driver position, null until setLocationLatLng; used for the distance and as the navigation
     * origin.
     */
    private LatLng locationLatLng;
    /**
     * Current favorite request, disposed before a new one starts and when the view leaves the
     * window.
     */
    Disposable disposable;

    private ItemStationAdapter stationAdapter;
    /**
     * When true, the top control confirms the station as a waypoint instead of collapsing the
     * card; read by updateButtons and onClick.
     */
    private boolean settingsWayPoints = false;
    private Context context;
    private WaysPointCallback waysPointCallback;
    /**
     * Last favorite state shown; picks the confirm prompt and, negated, the value updateFavorite
     * sends.
     */
    private boolean favorite;

    public MapOilDetailView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MapOilDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MapOilDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflating and binding must come first, because every later step uses the bound views.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.comp_map_oil_detail, this);
        ButterKnife.bind(this);
        // Assigned before updateButtons, which reads context to load its string.
        this.context = context;
        // settingsWayPoints is still false here, so the card starts in collapse mode with the
        // arrow visible.
        updateButtons();
        stationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        stationRecycler.setHasFixedSize(false);
        stationAdapter = new ItemStationAdapter(stationRecycler);
        stationRecycler.setAdapter(stationAdapter);
        stationAdapter.notifyDataSetChanged();
    }

    /**
     * Starts true, so the first toggleDetail hides the image and the detail container.
     */
    private boolean detailVisible = true;

    private void toggleDetail() {
        if (detailVisible) {
            imgStation.setVisibility(GONE);
            vpConDetail.setVisibility(GONE);
        } else {
            imgStation.setVisibility(VISIBLE);
            vpConDetail.setVisibility(VISIBLE);
        }
        // Receives the state being switched to, since detailVisible is flipped only on the next
        // line.
        ViewRotator.rotateArrow(imgArrowMapRouteOilDetail, !detailVisible);
        detailVisible = !detailVisible;
    }

    /**
     * Refreshes the icon, label and arrow from settingsWayPoints; the arrow is hidden in waypoint
     * mode because the control no longer collapses anything.
     */
    public void updateButtons() {
        imgMenu.setImageResource(settingsWayPoints ? R.mipmap.chaojizhandian_tianjiatuijian_v2 : R.mipmap.zhandianled_icon);
        tvMapRouteOilDetail.setText(context.getResources().getString(settingsWayPoints ? R.string.confirm : R.string.select_oil_station));
        imgArrowMapRouteOilDetail.setVisibility(settingsWayPoints ? GONE : VISIBLE);
    }

    /**
     * Receives the result of the shareWebPage call made in shareToWeChat.
     */
    @Override
    public void onSuccess() {
        Toaster.show(getContext(), "分享成功");
    }

    @Override
    public void onFailure(String failure) {
        Log.e(MapOilDetailView.class.getSimpleName(), "分享失败：" + failure);
    }

    /**
     * Forwards the share dialog's choices to the view; only the two WeChat actions do anything,
     * the other callbacks are empty.
     */
    static class ShareListener implements EnterShareDialog.ShareActions {
        final MapOilDetailView view;

        ShareListener(MapOilDetailView view) {
            this.view = view;
        }

        @Override
        public void shareGenImage() {

        }

        @Override
        public void onWeixinShare() {
            view.shareToWeChat(false);
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {

        }

        @Override
        public void onImageSaved(String path) {

        }

        @Override
        public void onWeixinCircleShare() {
            view.shareToWeChat(true);
        }
    }

    /**
     * Fills every field of the card from the model and replaces the fuel list in the adapter.
     */
    public void setData(StationInfoModel stationInfo) {
        this.stationInfo = stationInfo;
        // The logo is loaded into imgStation only after a successful preload; an empty logo or a
        // failed preload leaves the image unchanged.
        if (!TextUtils.isEmpty(stationInfo.getLogo())) {
            GlideUtils.preloadImageView(getContext(), stationInfo.getLogo(), new GlideUtils.IGlideLoad() {
                @Override
                public void success() {
                    GlideUtils.loadImageViewWithTransformationOnlyUrl(getContext(), stationInfo.getLogo(), imgStation, 12, RoundedCornersTransformation.CornerType.BOTTOM, 14, 3);
                    GlideUtils.loadImageViewWithTransformationOnlyUrl(getContext(), stationInfo.getLogo(), imgStation, 5, RoundedCornersTransformation.CornerType.ALL, 1, 1);
                }

                @Override
                public void error() {

                }
            });
        }
        tvStationName.setText(stationInfo.getStationName());
        // A payment type of 1 selects the supported label; any other value selects the unsupported
        // one.
        if (stationInfo.getPaymentType() == 1) {
            tvStationFlag.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.oil_price_support));
        } else {
            tvStationFlag.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.oil_price_not_support));
        }
        stationAdapter.setItems(stationInfo.getFuelList());
        // Platform codes 0, 1 and 2 each choose a provider name; any other code leaves the
        // previous provider text in place.
        switch (stationInfo.getPlatform()) {
            case "0":
                tvStationProvider.setText(getResources().getString(R.string.oil_provider, getResources().getString(R.string.provider_from_car_service)));
                break;

            case "1":
                tvStationProvider.setText(getResources().getString(R.string.oil_provider, getResources().getString(R.string.provider_from_xinanyou)));
                break;
            case "2":
                tvStationProvider.setText(getResources().getString(R.string.oil_provider, getResources().getString(R.string.provider_from_weichuang)));
                break;
            default:
                break;
        }
        tvStationAddress.setText(stationInfo.getStationAddress());
        // Without a location the method stops here, so the distance, the favorite flag and the
        // collect icon keep their earlier values.
        if (locationLatLng == null) {
            return;
        }
        // The line distance is divided by 1000 before display; for example 2500 becomes 2.5, which
        // is stored on the model and formatted into the distance text.
        float distance = (float) (AMapUtils.calculateLineDistance(locationLatLng, new LatLng(stationInfo.getLat(), stationInfo.getLng())) / 1000.0);
        stationInfo.setDistance(distance);
        tvStationDistance.setText(getResources().getString(R.string.oil_price_distance_unit, stationInfo.getDistance() + ""));
        // Only a flag of 1 counts as favorite.
        favorite = stationInfo.getFavoriteFlag() == 1;
        stationImgCollect.setImageResource(favorite ? R.mipmap.sc02_icon : R.mipmap.sc01_icon);
    }

    public void setLocationLatLng(LatLng locationLatLng) {
        this.locationLatLng = locationLatLng;
    }

    /**
     * Does not refresh the controls; call updateButtons afterwards for the change to show.
     */
    public void setSettingsWayPoints(boolean settingsWayPoints) {
        this.settingsWayPoints = settingsWayPoints;
    }

    public void setWaysPointCallback(WaysPointCallback waysPointCallback) {
        this.waysPointCallback = waysPointCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the response handler from touching the views after the card is
        // removed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @SingleClick
    @OnClick({R.id.con_toggle, R.id.view_navi, R.id.view_share, R.id.station_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.con_toggle:
                // In waypoint mode the callback receives the station, and nothing happens when no
                // callback is set.
                if (settingsWayPoints) {
                    if (waysPointCallback != null) {
                        waysPointCallback.onStationInfo(stationInfo);
                    }
                } else {
                    toggleDetail();
                }
                break;
            case R.id.view_navi:
                // A latitude of 0 is treated as having no coordinates; without a driver location
                // the origin is passed as 0.0, 0.0.
                if (null != stationInfo && stationInfo.getLat() != 0) {
                    NaviDialog dialog = new NaviDialog();
                    dialog.setRoute(locationLatLng != null ? locationLatLng.latitude : 0.0, locationLatLng != null ? locationLatLng.longitude : 0.0, stationInfo.getLat(), stationInfo.getLng(), stationInfo.getStationName());
                    // The cast requires the view to be hosted directly in a FragmentActivity.
                    dialog.show((FragmentActivity) getContext());
                }
                break;
            case R.id.view_share:
                new EnterShareDialog(true, false, false, new ShareListener(MapOilDetailView.this)).show((FragmentActivity) context);
                break;
            case R.id.station_collect:
                // The prompt only asks; nothing changes until the positive button calls
                // updateFavorite with the opposite state.
                if (favorite) {
                    showConfirmDialog("确认取消收藏吗?");
                } else {
                    showConfirmDialog("确认收藏吗?");
                }
                break;
        }
    }

    private void showConfirmDialog(String tips) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(tips)
                .setPositiveButton("确认", (dialog, which) -> updateFavorite(!favorite))
                .setNegativeButton("再想想", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Sends the new favorite state for the current station and, once the server answers, updates
     * the field, icon and listeners.
     */
    private void updateFavorite(boolean like) {
        // Disposing the previous request leaves at most one pending, so an older response cannot
        // overwrite a newer choice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("stationId", stationInfo.getStationId());
        // The state goes out as the string 1 or 0, with the platform code identifying which
        // provider the station comes from.
        params.put("favorite", like ? "1" : "0");
        params.put("platform", stationInfo.getPlatform());
        disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("oil/updateFavoriteOilStation", IHttpMethods.mGson.toJson(params))
                .map(new OilResponseMapper<String>(new TypeToken<HttpResult<String>>() {}.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // favorite changes only after the response, so the icon and event reflect the
                    // state the server accepted.
                    favorite = like;
                    if (like) {
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_LONG).show();
                    }
                    // Posted so other screens showing this station can update their own favorite
                    // state.
                    EventBus.getDefault().post(new CollectEvent(favorite, stationInfo.getStationId()));
                    stationImgCollect.setImageResource(favorite ? R.mipmap.sc02_icon : R.mipmap.sc01_icon);
                }, throwable -> {
                    // Any other error goes to ErrorHandler and leaves favorite and the icon
                    // unchanged.
                    if (!(throwable instanceof NullPointerException)) {
                        ErrorHandler.handle(getContext(), throwable);
                    } else {
                        // a NullPointerException is handled like a successful update
                        favorite = like;
                        if (like) {
                            Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_LONG).show();
                        }
                        EventBus.getDefault().post(new CollectEvent(favorite, stationInfo.getStationId()));
                        stationImgCollect.setImageResource(favorite ? R.mipmap.sc02_icon : R.mipmap.sc01_icon);
                    }
                });
    }

    /**
     * zone is true when coming from onWeixinCircleShare and false from onWeixinShare; this view is
     * passed as the callback for the result.
     */
    private void shareToWeChat(boolean zone) {
        // Checks whether the WeChat package is installed and shows a tip instead of sharing when
        // it is not.
        if (!DisplayUtils.isAppInstalled(context.getApplicationContext(), "com.tencent.mm")) {
            Toaster.show(context.getApplicationContext(), context.getResources().getString(R.string.tip_uninstall_wechat));
            return;
        }
        String title = context.getResources().getString(R.string.tip_i_recommend_you);
        String content = stationInfo.getStationName();
        // The thumbnail is the app icon, which must be a bitmap resource for this cast to succeed.
        Bitmap thumb = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon)).getBitmap();
        // The shared link carries the station id and platform, the same pair used to identify the
        // station in the favorite request.
        String url = WebUrls.oilStationUrl + "?stationId=" + stationInfo.getStationId() + "&platform=" + stationInfo.getPlatform();
        WeixinSdk.getInstance(getContext()).shareWebPage(thumb, url, title, content, zone, this);
    }

    /**
     * Expands the card if it is collapsed and does nothing when it is already open.
     */
    public void ensureExpanded() {
        if (!detailVisible) {
            toggleDetail();
        }
    }

    /**
     * Implemented by the host to receive the station when it is confirmed in waypoint mode.
     */
    public interface WaysPointCallback {
        void onStationInfo(StationInfoModel stationInfo);
    }
}
