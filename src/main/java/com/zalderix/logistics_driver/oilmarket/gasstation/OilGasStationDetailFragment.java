/*
 * Shows one fuel station's details, fetched by the id passed in through createArguments, and lets
 * the user favorite or unfavorite it, open navigation to it, or open a payment page. initView
 * reads the arguments, hides the content root and calls loadStationDetail, whose success callback
 * stores the first returned record in station and fills the views through showStationDetail and
 * showPriceList. The station field is shared state: the click dispatch, the confirm dialog and
 * both favorite requests read or flip its favorite flag, so they rely on a successful load first.
 * Clicks enter through onClick, which builds an AspectJ join point and passes it to
 * handleSingleClick, where repeated taps are dropped before dispatchClick runs. Each request keeps
 * its Disposable so that a new call, or onDestroyView, can dispose the previous one.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationPrice;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;

import app.map.DisplayUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import aspect.SingleClickAspect;
import aspect.SingleClick;
import apierror.ApiErrorChecker;
import api.ApiPaths;
import com.google.gson.reflect.TypeToken;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

/**
 * The layout comes from getLayoutId. The bound views below are filled by showStationDetail and
 * showPriceList, and the two favorite callbacks restyle the star icon and its label.
 */
public class OilGasStationDetailFragment extends BaseFragment {
    @BindView(R.id.tv_station_addr)
    TextView tvStationAddr;
    @BindView(R.id.ll_detail_share)
    LinearLayout llDetailShare;
    @BindView(R.id.ll_detail_collect)
    LinearLayout llDetailCollect;
    @BindView(R.id.iv_detail_collect)
    ImageView ivDetailCollect;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_collect_text)
    TextView tvCollectText;
    @BindView(R.id.btn_payment_btn)
    Button btnPaymentBtn;
    @BindView(R.id.tv_station_phone)
    TextView tvStationPhone;
    @BindView(R.id.tv_detail_station_code)
    TextView tvDetailStationCode;
    @BindView(R.id.tv_detail_station_name)
    TextView tvDetailStationName;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.ll_supplier_name)
    LinearLayout llSupplierName;

    @BindView(R.id.tv_detail_distance)
    TextView tvDetailDistance;
    @BindView(R.id.tv_detail_qdcodepay)
    TextView tvDetailQdcodepay;
    @BindView(R.id.tv_detail_direct_pay)
    TextView tvDetailDirectPay;
    /**
     * Root of the detail content. It is kept GONE from initView until a load returns records, and
     * it is hidden again when the query returns none.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.actionBar)
    Actionbar actionBar;
    /**
     * Container to which showPriceList appends one row per price entry.
     */
    @BindView(R.id.ll_price_layout)
    LinearLayout llPriceLayout;

    /**
     * Created in initView. On a network failure it shows a message, and its reload listener
     * re-runs loadStationDetail.
     */
    private OilEmptyView emptyView;
    /**
     * First record of the last successful detail load, and null until then. Its favorite flag is
     * flipped locally after each favorite request succeeds, so the dialog and dispatchClick choose
     * the opposite action next time.
     */
    private OilStation station;
    /**
     * Handles of the pending detail, favorite and unfavorite requests. Each method disposes its
     * own handle before issuing a new request, and onDestroyView disposes all three.
     */
    Disposable detailDisposable;
    Disposable collectDisposable;
    Disposable cancelCollectDisposable;
    /**
     * Read from the arguments in initView. Every request sends stationId; distance is shown
     * exactly as given, with no formatting.
     */
    private String stationId;
    private String distance;

    /**
     * Posts the station id to the cancel-favorite path. On success it clears the local favorite
     * flag, shows a toast, marks the host activity's result as RESULT_OK, and switches the star
     * and label to the gray and mc_4 style. On failure it hides emptyView and hands the error to
     * ErrorHandler.
     */
    private void cancelCollect() {
        emptyView.hideLoading();
        // Disposing an earlier pending call means only the latest request's callbacks update the
        // views.
        if (cancelCollectDisposable != null && !cancelCollectDisposable.isDisposed()) {
            cancelCollectDisposable.dispose();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", stationId);
        // The TypeToken subclass captures the full generic HttpResult<String> type for the mapper.
        // The work runs on the io scheduler, and results are delivered on the main thread so the
        // callbacks can touch views.
        cancelCollectDisposable = OilMarketHttpFactory.getInstance().getOilMethods()
                .getApi()
                .post(ApiPaths.CANCEL_FAVORITE, params)
                .map(new OilResponseMapper<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        station.setFavoriteFlag(false);
                        Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();
                        ((Activity) getContext()).setResult(Activity.RESULT_OK);
                        ivDetailCollect.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_star_gray));
                        tvCollectText.setTextColor(getContext().getResources().getColor(R.color.mc_4));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });
    }

    /**
     * Works like cancelCollect but against the add-favorite path. Success sets the flag to true
     * and switches to the yellow star and the mc_1 text color; this path sets no activity result.
     */
    private void collectStation() {
        emptyView.hideLoading();
        if (collectDisposable != null && !collectDisposable.isDisposed()) {
            collectDisposable.dispose();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", stationId);
        collectDisposable = OilMarketHttpFactory.getInstance().getOilMethods()
                .getApi()
                .post(ApiPaths.ADD_FAVORITE, params)
                .map(new OilResponseMapper<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        station.setFavoriteFlag(true);
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        ivDetailCollect.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_star_yellow));
                        tvCollectText.setTextColor(getContext().getResources().getColor(R.color.mc_1));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        emptyView.setVisibility(View.GONE);
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });
    }

    /**
     * Queries the station list endpoint filtered by id, asking for page 1 with up to 10 records,
     * and uses only the first record. An empty page hides the content root. An API error goes to
     * the base fragment's state view, while any other failure shows a message in emptyView and is
     * passed to ErrorHandler.
     */
    private void loadStationDetail() {
        emptyView.hideLoading();
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", stationId);
        params.put("pageSize", 10);
        params.put("pageNo", 1);
        detailDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi()
                .get(ApiPaths.STATION_LIST, params)
                .map(new OilResponseMapper<OilResultPage<OilStation>>(new TypeToken<HttpResult<OilResultPage<OilStation>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilResultPage<OilStation>>() {
                    @Override
                    public void accept(OilResultPage<OilStation> result) throws Exception {
                        if (DisplayUtils.isEmpty(result.getRecords())) {
                            hideContent();
                        } else {
                            // Stored before showing, because later clicks and the favorite
                            // callbacks read and update this same object.
                            station = result.getRecords().get(0);
                            showStationDetail(result.getRecords().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            emptyView.showMessage("详情加载失败，请检查网络连接!");
                            ErrorHandler.handle(getContext(), throwable);
                        }
                    }
                });
    }

    private void hideContent() {
        rlRoot.setVisibility(View.GONE);
    }

    /**
     * Routes a click that passed the repeat filter, by view id. The favorite row opens a confirm
     * dialog whose text depends on the current flag. The navigation icon opens NaviDialog with 0,
     * 0 followed by the station's latitude, longitude and name. The pay button opens
     * OilQRCodePaymentFragment for trade type "1" and OilStationPaymentOnlineFragment for "3", and
     * does nothing for any other value.
     */
    private static final void dispatchClick(OilGasStationDetailFragment target, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.ll_detail_collect:
                if (target.station.isFavoriteFlag()) {
                    target.showConfirmDialog("确认取消收藏吗?");
                } else {
                    target.showConfirmDialog("确认收藏吗?");
                }
                break;
            case R.id.iv_navigation:
                NaviDialog naviDialog = new NaviDialog();
                naviDialog.setRoute(0, 0, target.station.getLat(), target.station.getLng(), target.station.getStationName());
                naviDialog.show(target.getActivity());
                break;
            case R.id.btn_payment_btn:
                if (target.station.getTradeType().equals("1")) {
                    PageNavigator.openSimplePage(target.getContext(), OilQRCodePaymentFragment.class.getName(), OilQRCodePaymentFragment.newInstance(target.station));
                } else if (target.station.getTradeType().equals("3")) {
                    Bundle arg = OilStationPaymentOnlineFragment.createArguments(target.station);
                    PageNavigator.openSimplePage(target.getContext(), OilStationPaymentOnlineFragment.class.getName(), arg);
                }
                break;
        }
    }

    /**
     * Pressing the positive button re-reads station's flag instead of relying on msg. It calls
     * cancelCollect when the station is already a favorite and collectStation otherwise; the
     * negative button only dismisses the dialog.
     */
    private void showConfirmDialog(String msg) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (station.isFavoriteFlag()) {
                            cancelCollect();
                        } else {
                            collectStation();
                        }
                    }
                })
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.oil_fragment_oil_gas_station_detail;
    }

    /**
     * Disposes all pending requests before the views are released, so no callback sets text or
     * images on views that are already gone.
     */
    @Override
    public void onDestroyView() {
        disposeIfActive(detailDisposable);
        disposeIfActive(collectDisposable);
        disposeIfActive(cancelCollectDisposable);
        super.onDestroyView();
    }

    private static void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds the Bundle that initView expects, and both keys must match the getString calls there.
     * The distance string is displayed verbatim, so the caller passes it already formatted.
     */
    public static Bundle createArguments(String stationId, String distance) {
        Bundle arg = new Bundle();
        arg.putString("station_id", stationId);
        arg.putString("distance", distance);
        return arg;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // getArguments must be non-null, so the fragment has to be created with the bundle from
        // createArguments.
        stationId = getArguments().getString("station_id");
        distance = getArguments().getString("distance");
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setTitle("");
        actionBar.setTheme("trans");
        emptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);
        // The content stays hidden until the success path of loadStationDetail makes rlRoot
        // visible.
        hideContent();
        // Reload re-runs the same load, which first disposes any detail request that is still
        // pending.
        emptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                loadStationDetail();
            }
        });
        loadStationDetail();
    }

    /**
     * Fills every detail view from the record. A blank name, id, address or phone shows a
     * placeholder text, and a blank supplier name hides its whole row. The trade type picks the
     * pay label: "3" shows tvDetailDirectPay, "1" shows tvDetailQdcodepay, and any other value
     * shows neither. The star and label color repeat the styling that the favorite callbacks
     * apply.
     */
    private void showStationDetail(OilStation oilStation) {
        emptyView.setVisibility(View.GONE);
        rlRoot.setVisibility(View.VISIBLE);
        tvDetailStationName.setText(DisplayUtils.isBlank(oilStation.getStationName()) ? "暂无" : oilStation.getStationName());
        if (DisplayUtils.isBlank(oilStation.getSupplierName())) {
            llSupplierName.setVisibility(View.GONE);
        } else {
            llSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(oilStation.getSupplierName());
        }
        tvDetailStationCode.setText(DisplayUtils.isBlank(oilStation.getId()) ? "暂无" : oilStation.getId());

        if (oilStation.getTradeType().equals("3")) {
            tvDetailDirectPay.setVisibility(View.VISIBLE);
            tvDetailQdcodepay.setVisibility(View.GONE);
        } else if (oilStation.getTradeType().equals("1")) {
            tvDetailDirectPay.setVisibility(View.GONE);
            tvDetailQdcodepay.setVisibility(View.VISIBLE);
        } else {
            tvDetailDirectPay.setVisibility(View.GONE);
            tvDetailQdcodepay.setVisibility(View.GONE);
        }
        tvStationAddr.setText(DisplayUtils.isBlank(oilStation.getAddress()) ? "暂无" : oilStation.getAddress());
        tvDetailDistance.setText(distance);
        showPriceList(oilStation.getOilStationPriceList());
        tvStationPhone.setText(DisplayUtils.isBlank(oilStation.getContactPhone()) ? "暂无" : oilStation.getContactPhone());

        if (oilStation.isFavoriteFlag()) {
            ivDetailCollect.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_star_yellow));
            tvCollectText.setTextColor(getContext().getResources().getColor(R.color.mc_1));
        } else {
            ivDetailCollect.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_star_gray));
            tvCollectText.setTextColor(getContext().getResources().getColor(R.color.mc_4));
        }
    }

    /**
     * Appends one horizontal row per price entry, with five columns weighted 2:1:1:1:1, so the
     * first column takes a third of the width. The columns are the joined oil type, name and
     * level, then the price, the struck-through gun price, a fixed label, and the discount price.
     * Each price is rounded to two decimals HALF_UP, so 6.785 shows as ￥6.79 and 7 shows as ￥7.00;
     * a null price shows the placeholder.
     */
    private void showPriceList(List<OilStationPrice> oilStationPrices) {
        for (OilStationPrice stationPrice : oilStationPrices) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setLayoutParams(params);

            TextView tvCol1 = new TextView(getContext());
            tvCol1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            tvCol1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCol1.setSingleLine();
            tvCol1.setEllipsize(TextUtils.TruncateAt.END);
            // Empty parts are skipped, and the level is wrapped in full-width parentheses only
            // when it is not blank. For example, type "A", name "B" and level "C" give "AB（C）",
            // and a blank level gives "AB".
            tvCol1.setText((TextUtils.isEmpty(stationPrice.getOilType()) ? "" : stationPrice.getOilType())
                    + (TextUtils.isEmpty(stationPrice.getOilName()) ? "" : stationPrice.getOilName())
                    + (DisplayUtils.isBlank(stationPrice.getOilLevel()) ? "" : ("（" + stationPrice.getOilLevel() + "）")));
            linearLayout.addView(tvCol1);
            TextView tvCol2 = new TextView(getContext());
            tvCol2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvCol2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCol2.setSingleLine();
            tvCol2.setGravity(Gravity.RIGHT);
            tvCol2.setEllipsize(TextUtils.TruncateAt.END);
            tvCol2.setTextColor(Color.parseColor("#FF0000"));
            tvCol2.setText(DisplayUtils.isNotNull(stationPrice.getPrice()) ? "￥" + stationPrice.getPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
            linearLayout.addView(tvCol2);
            TextView tvCol3 = new TextView(getContext());
            tvCol3.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // setFlags replaces all paint flags, so anti-aliasing is switched back on right after
            // the strike-through is set.
            tvCol3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvCol3.getPaint().setAntiAlias(true);
            tvCol3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCol3.setSingleLine();
            tvCol3.setGravity(Gravity.RIGHT);
            tvCol3.setEllipsize(TextUtils.TruncateAt.END);
            tvCol3.setText(DisplayUtils.isNotNull(stationPrice.getGunPrice()) ? "￥" + stationPrice.getGunPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
            linearLayout.addView(tvCol3);
            TextView tvCol4 = new TextView(getContext());
            tvCol4.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvCol4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCol4.setSingleLine();
            tvCol4.setGravity(Gravity.CENTER);
            tvCol4.setEllipsize(TextUtils.TruncateAt.END);
            tvCol4.setTextColor(Color.parseColor("#FF8C00"));
            tvCol4.setText("省");
            linearLayout.addView(tvCol4);
            TextView tvCol5 = new TextView(getContext());
            tvCol5.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tvCol5.setSingleLine();
            tvCol5.setGravity(Gravity.CENTER);
            tvCol5.setEllipsize(TextUtils.TruncateAt.END);
            tvCol5.setTextColor(Color.parseColor("#FF0000"));
            tvCol5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCol5.setText(DisplayUtils.isNotNull(stationPrice.getDiscountPrice()) ? "￥" + stationPrice.getDiscountPrice().setScale(2, RoundingMode.HALF_UP).toString() : "暂无");
            linearLayout.addView(tvCol5);

            llPriceLayout.addView(linearLayout);
        }
    }

    /**
     * Static join point and cached annotation that onClick uses to call handleSingleClick.
     * clickAnnotation is filled lazily on the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private static Annotation clickAnnotation;

    static {
        // Runs once at class load, so clickJoinPoint exists before any click arrives.
        initJoinPoints();
    }

    /**
     * Describes onClick(View) as a public void method-execution join point of this class. The
     * class and method strings must match onClick, because handleSingleClick builds its click key
     * from the declaring type and name read here.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OilGasStationDetailFragment.java", OilGasStationDetailFragment.class);

        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                "onClick",
                "com.zalderix.logistics_driver.oilmarket.gasstation.OilGasStationDetailFragment",
                "android.view.View","view",
                "",
                "void"),
                333);
    }

    /**
     * Drops a click when the same key was accepted less than the annotation's duration ago. The
     * last key and time live on the shared SingleClickAspect instance, so only the most recent
     * accepted click is remembered. A quick tap sequence A, B, A on different views runs all three
     * taps, while two quick taps on the same view run only the first.
     */
    private static final void handleSingleClick(OilGasStationDetailFragment target,
                                                View view, final JoinPoint jp,
                                                SingleClickAspect tracker,
                                                ProceedingJoinPoint joinPoint,
                                                SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        // 获取方法所在类名
        String methodClass = ((org.aspectj.lang.reflect.MethodSignature) joinPoint.getSignature()).getDeclaringTypeName();
        // 获取方法名
        String methodName = joinPoint.getSignature().getName();
        // 获取方法参数
        StringBuilder builder = new StringBuilder();
        builder.append(methodClass);
        builder.append(".");
        builder.append(methodName);
        builder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0, n = args.length; i < n; i++) {
            Object obj = args[i];
            // The first argument is treated as a View, so its numeric id, not its toString, tells
            // clicks on different views apart. For example, a tap on a Button with id 42 gives the
            // key
            // "com.zalderix.logistics_driver.oilmarket.gasstation.OilGasStationDetailFragment.onClick(android.widget.Button,42)".
            if (i == 0) {
                builder.append(obj.getClass().getName());
                builder.append(",");
                View id = (View) obj;
                builder.append(id.getId());
            } else {
                builder.append(", ");
                builder.append(obj);
            }
        }
        builder.append(")");
        String key = builder.toString();

        // uptimeMillis counts from boot and ignores wall-clock changes, so changing the device
        // time cannot shorten or stretch the window.
        long currentTime = SystemClock.uptimeMillis();
        long lastTime = SingleClickAspect.getLastClickTime(tracker);
        long intervalTime = singleClick.duration();
        String lastKey = SingleClickAspect.getLastClickKey(tracker);
        // With a duration of 500 ms, a second tap on the same view 300 ms later is only logged. At
        // 600 ms it runs and becomes the new baseline.
        if ((currentTime - lastTime) < intervalTime && key.equals(lastKey)) {
            Log.d("SingleClickAspect", intervalTime + "毫秒内发生快速点击: " + key);
        } else {
            // Key and time are recorded before dispatch, so a click whose handler throws still
            // counts toward the window.
            SingleClickAspect.setLastClickKey(tracker, key);
            SingleClickAspect.setLastClickTime(tracker, currentTime);
            try {
                dispatchClick(target, view, joinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


    /**
     * ButterKnife binds this to four views. It wraps the call in a join point and passes it,
     * together with the shared aspect instance and the SingleClick annotation, to
     * handleSingleClick, which decides whether dispatchClick runs. The annotation is looked up by
     * reflection only on the first click and then cached in clickAnnotation.
     */
    @OnClick({R.id.ll_detail_collect, R.id.iv_navigation, R.id.ll_detail_share, R.id.btn_payment_btn})
    @SingleClick
    public void onClick(final View view) {
        try {
            final JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);

            SingleClickAspect tracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) jp;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = OilGasStationDetailFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }

            handleSingleClick(this, view, jp, tracker, joinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Anything thrown while building the join point escapes unchecked, rethrown as-is
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
