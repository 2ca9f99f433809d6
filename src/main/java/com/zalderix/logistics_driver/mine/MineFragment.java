/*
 * Builds the driver's profile tab. On view setup it binds the cached user centre data from
 * UserSession, works out a certification banner from the cert type and status, and requests
 * certificate-expiry tips from the server. The banner logic writes the static certStatus and
 * authBlocked flags. While authBlocked is false, a second request searches the car list for a car
 * to show in the rejected banner instead. Menu clicks route through PageNavigator, using
 * certStatus and the cached expiry info to choose between the update-certificate flow and the
 * normal pages. EventBus pushes with certain action values refetch the user centre and rebind, and
 * the hotline row checks CALL_PHONE permission before showing the call dialog.
 */
package com.zalderix.logistics_driver.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.common.qrcode.QRActivity;
import com.zalderix.driver2.utils.PermissionHelper;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResBaseCar;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.fund.CarListFragment;
import com.zalderix.logistics_driver.mine.dialog.CallPhoneDialog;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Toaster;

import apierror.ApiErrorChecker;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements CallPhoneDialog.CallPhoneListener {

    /**
     * Holds the ButterKnife binding made in initFragment and released in onDestroyView, so the
     * bound views below can only be used between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_with_draw)
    TextView tvWithDraw;
    @BindView(R.id.tv_fuel_card)
    TextView tvFuelCard;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.splite)
    View spliteView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_no_pass)
    LinearLayout llNoPass;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reason)
    TextView tvRefuseReason;
    @BindView(R.id.ll_top)
    FrameLayout llTop;
    @BindView(R.id.tv_contact_date)
    TextView tvContactNumber;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.vg_my_wallet)
    ViewGroup mVgMyWallet;
    @BindView(R.id.vg_contact)
    LinearLayout vgContact;
    @BindView(R.id.expire_id_card)
    TextView tvExpireIdCard;
    @BindView(R.id.expire_car)
    TextView tvExpireCar;

    /**
     * Created lazily by getCallPhoneDialog and reused across taps; onDestroyView drops it, so a
     * fresh dialog is built after the view is recreated.
     */
    private CallPhoneDialog callPhoneDialog = null;

    /**
     * Last result of loadCertificateExpiry. It stays null until that request succeeds, and while
     * it is null the info and car rows open their plain pages.
     */
    private ResCertificateInfo certificateInfo = null;
    /**
     * 0-未认证
     * 1-认证中
     * 2-成功
     * 3-失败
     * 4-其他
     */
    public static int certStatus;
    /**
     * Snapshot read from UserSession in bindUserInfo; updateCertView and showRejectedView read the
     * cert block from it.
     */
    private ResUserCenter userCenter;

    /**
     * Application context set in initFragment and cleared in onDestroyView; the callbacks and
     * click handlers use it for colours, toasts and navigation.
     */
    private Context appContext;
    /**
     * Kept so a repeated loadCertificateExpiry cancels the previous request before starting
     * another, and so onDestroyView can dispose it.
     */
    Disposable certDisposable;
    /**
     * Shows the explanation prompt while the CALL_PHONE request is pending;
     * onRequestPermissionsResult and onDestroyView dismiss it.
     */
    private PermissionHelper permissionHelper4;

    /**
     * 为 true 时不再查询车辆列表
     */
    public static boolean authBlocked;

    /**
     * Maps the cert type and status to certStatus and the banner. Type 0 shows the uncertified
     * banner, type 3 branches on status, and any other type shows the web-only notice with
     * certStatus 4. For example, type 3 with status 1 gives certStatus 1 and the auditing banner;
     * authBlocked is still false, so loadCarList runs afterwards. Status 3 always ends in the
     * rejected banner built from the account's opinion, and the car query is skipped.
     */
    private void updateCertView() {
        if (userCenter == null) {
            return;
        }

        // Reset on each pass so a value from an earlier bind does not keep suppressing the car
        // query; showUncertifiedView and the status-3 branch set it again.
        authBlocked = false;

        ResUserCenter.CertBean cert = userCenter.getCert();
        // The divider starts hidden, and only the status 2 and 4 branches of type 3 show it again.
        spliteView.setVisibility(View.GONE);
        switch (cert.getType()) {
            case 0:
                certStatus = 0;
                showUncertifiedView();
                break;
            case 3:
                switch (cert.getStatus()) {
                    case 0://未认证
                        certStatus = 0;
                        setBackgroundHeight();
                        showUncertifiedView();
                        break;
                    case 1://认证中
                        certStatus = 1;
                        setBackgroundHeight();
                        showAuditingView();
                        break;
                    case 2://成功
                        certStatus = 2;
                        setBackgroundHeight();
                        spliteView.setVisibility(View.VISIBLE);
                        llNoPass.setVisibility(View.GONE);
                        break;
                    case 3://失败
                        certStatus = 3;
                        // Marks the shared authBlocked flag only when the default car status is
                        // also 3. The rejected banner below is shown for every status-3 result
                        // either way.
                        if (cert.getDefaultCarStatus() == 3) {
                            authBlocked = true;
                        }
                        break;
                    case 4:
                        certStatus = 4;
                        setBackgroundHeight();
                        spliteView.setVisibility(View.VISIBLE);
                        llNoPass.setVisibility(View.GONE);

                        break;
                }
                break;
            default://非司机账号，仅支持网页端
                certStatus = 4;
                showWebOnlyView();
                break;
        }
        // An account rejection takes priority and passes null, so the reason comes from the cert
        // opinion. Otherwise, unless a branch blocked it, the car list is searched for a rejected
        // car that may replace the banner just shown.
        if (certStatus == 3) {
            showRejectedView(null);
        } else if(!authBlocked) {// 未被标记时，查询车辆列表中被驳回的车辆
            loadCarList();
        }
    }

    /**
     * Shows the explanation prompt before the system dialog. The answer arrives in
     * onRequestPermissionsResult, which dismisses the prompt and either opens the call dialog or
     * sends the user to app settings.
     */
    private void requestCallPermission() {
        permissionHelper4.setMessage("拨打客服电话需授予设备信息权限");
        permissionHelper4.show();
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
    }

    /**
     * Sets the header background height to the status bar height plus 215 dp converted to pixels.
     * The existing params object is edited in place rather than replaced.
     */
    private void setBackgroundHeight() {
        ViewGroup.LayoutParams para = llBg.getLayoutParams();
        para.height = StatusBarUtil.getStatusBarHeight(getActivity()) + DisplayUtils.dpToPx(appContext, 215);
    }

    private CallPhoneDialog getCallPhoneDialog() {
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog();
        }
        return callPhoneDialog;
    }

    /**
     * Refreshes the header from the cached user centre and then recalculates the banner; it does
     * nothing when the session holds no user centre. With a full name, the name is shown with the
     * phone on a second line; with an empty name, the phone takes the name slot and the second
     * line is hidden. An empty balance string shows as "0.0", and a null oil balance does too.
     */
    private void bindUserInfo() {
        userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            tvContactNumber.setText(userCenter.getContact());
            tvName.setText(TextUtils.isEmpty(userCenter.getFullName()) ? userCenter.getPhone() : userCenter.getFullName());
            if(!TextUtils.isEmpty(userCenter.getFullName())){
                tvIdCard.setText(userCenter.getPhone());
                tvIdCard.setVisibility(View.VISIBLE);
            }else {
                tvIdCard.setVisibility(View.GONE);
            }
            tvContact.setText("如有疑问请联系客服：" + userCenter.getContact());
            tvWithDraw.setText(userCenter.getAllMoney().isEmpty() ? "0.0" : userCenter.getAllMoney());
            tvFuelCard.setText(userCenter.getOilMoney() == null || userCenter.getOilMoney().isEmpty() ? "0.0" : userCenter.getOilMoney());
            updateCertView();
        }
    }

    /**
     * Posts page 1 with page size 1000 to the car list endpoint. The paged result is parsed
     * through HttpFunc on the io scheduler and handled on the main thread. Errors are only logged.
     */
    private void loadCarList() {
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("pageNo", 1)
                .append("pageSize", 1000);

        OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .post("v1/user/carList", map)
                .map(new HttpFunc<ResPageNew<ResBaseCar>>(new TypeToken<HttpResult<ResPageNew<ResBaseCar>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rpn -> {
                    // A null or empty list leaves whatever banner updateCertView already set.
                    if (rpn.getList() == null || rpn.getList().size() <= 0) {
                        return;
                    }

                    // Only the first car whose audit status is the string "4" is used; for
                    // example, with statuses "1", "4", "4" the second car fills the rejected
                    // banner and the loop stops.
                    for (ResBaseCar car : rpn.getList()) {
                        if (!"4".equals(car.getAuditStatus())) {
                            continue;
                        }
                        showRejectedView(car);
                        return;
                    }
                }, e -> Logger.d("", e.getMessage()));
    }

    /**
     * Cancels any running request, then fetches the expiry info, caches it for the click handlers
     * and fills the two tip views. The person code and the car code share one mapping: 0 or an
     * unlisted code leaves the tip empty, 1 shows it in the normal colour, 3 in the expiring
     * colour, and 2 or 4 in the expired colour.
     */
    private void loadCertificateExpiry() {
        if (certDisposable != null && !certDisposable.isDisposed()) {
            certDisposable.dispose();
        }

        certDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .post("v1/user/getCertificateExpiredVo", MapUtil.newMap())
                .map(new HttpFunc<ResCertificateInfo>(new TypeToken<HttpResult<ResCertificateInfo>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(certificate -> {
                    MineFragment.this.certificateInfo = certificate;
                    // Defaults set before each switch, so a code with no case leaves the view
                    // blank in the normal colour.
                    String id = "";
                    int color = appContext.getResources().getColor(R.color.certificate_tip_normal);
                    switch (certificate.getPersonExpired()) {
                        case 0:
                            break;
                        case 3:
                            id = certificate.getPersonTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_expiring);
                            break;
                        case 1:
                            id = certificate.getPersonTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_normal);
                            break;
                        case 4:
                        case 2:
                            id = certificate.getPersonTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_expired);
                            break;
                    }
                    tvExpireIdCard.setTextColor(color);
                    tvExpireIdCard.setText(id);

                    // Reset again so the car line does not inherit the person result; for example,
                    // person code 2 with car code 0 would otherwise repeat the person tip in the
                    // expired colour on the car line.
                    id = "";
                    color = appContext.getResources().getColor(R.color.certificate_tip_normal);

                    switch (certificate.getCarExpired()) {
                        case 0:
                            break;
                        case 3:
                            id = certificate.getCarTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_expiring);
                            break;
                        case 1:
                            id = certificate.getCarTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_normal);
                            break;
                        case 2:
                        case 4:
                            id = certificate.getCarTip();
                            color = appContext.getResources().getColor(R.color.certificate_tip_expired);
                            break;
                    }
                    tvExpireCar.setTextColor(color);
                    tvExpireCar.setText(id);
                }, e -> {
                    // API errors go to the state view and leave the tips as they were; any other
                    // failure clears both tips.
                    if (ApiErrorChecker.isApiError(e)) {
                        getStateView().showError(e);
                    } else {
                        e.printStackTrace();
                        tvExpireIdCard.setText("");
                        tvExpireCar.setText("");
                    }
                });

        // Also registered with the presenter, so it is disposed along with the presenter as well
        // as in onDestroyView.
        getPresenter().addDisposable(certDisposable);
    }

    /**
     * Sets authBlocked so updateCertView skips the car query, then offers the certify button. The
     * button disables itself on tap, and onResume enables it again, so repeated taps cannot start
     * several loads. Certification detail is loaded first, and the authentication page opens only
     * in that callback.
     */
    private void showUncertifiedView() {
        authBlocked = true;

        spliteView.setVisibility(View.GONE);
        llNoPass.setVisibility(View.VISIBLE);
        tvContent.setText("您还没有进行认证！");
        tvRefuseReason.setVisibility(View.GONE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText("立即认证");
        tvBtn.setOnClickListener(view -> {
            tvBtn.setEnabled(false);
            setLoading(false);

            // 加载认证信息后打开认证主页
            CertificationHelper.loadCertificationDetail(appContext, () -> {
                PageNavigator.openUserAuthentication(appContext);
                release();
            });
        });
    }

    /**
     * Used for cert types other than 0 and 3, and offers no button. This branch leaves authBlocked
     * false, so the car query still runs and a car with audit status "4" can replace this notice.
     */
    private void showWebOnlyView() {
        llNoPass.setVisibility(View.VISIBLE);
        spliteView.setVisibility(View.GONE);
        tvRefuseReason.setVisibility(View.GONE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvContent.setText("抱歉，此APP仅供司机操作，请您在网页端登录");
        tvBtn.setVisibility(View.GONE);
    }

    /**
     * Status-1 banner with no button. The car query still runs afterwards, so a car with audit
     * status "4" can replace it with the rejected banner.
     */
    private void showAuditingView() {
        llNoPass.setVisibility(View.VISIBLE);
        spliteView.setVisibility(View.GONE);
        tvRefuseReason.setVisibility(View.GONE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvContent.setText("资料正在审核中，请耐心等待！");
        tvBtn.setVisibility(View.GONE);
    }

    /**
     * Uses the number currently shown in tvContactNumber, which bindUserInfo fills from the user
     * centre contact. Registers this fragment so onCall and cancel receive the dialog's result.
     */
    public void showCallDialog() {
        callPhoneDialog = getCallPhoneDialog();
        callPhoneDialog.setPhone(tvContactNumber.getText().toString());
        callPhoneDialog.setListener(this);
        callPhoneDialog.show(getActivity());
    }

    /**
     * Must run once the view exists. It binds the views, places the top bar below the status bar
     * plus 14 dp, and registers with EventBus. It then binds the cached user data and starts the
     * expiry request. appContext is assigned first because setBackgroundHeight and the expiry
     * callback read it.
     */
    protected void initFragment() {
        appContext = Objects.requireNonNull(getActivity()).getApplicationContext();

        unbinder = ButterKnife.bind(this, Objects.requireNonNull(getView()));
        LinearLayout.LayoutParams parems = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        parems.topMargin = StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())) + DisplayUtils.dpToPx(appContext, 14);
        EventBus.getDefault().register(this);
        // 权限
        permissionHelper4 = new PermissionHelper(getActivity());

        bindUserInfo();
        loadCertificateExpiry();
    }

    /**
     * Entry point from the base class; all setup is delegated to initFragment.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        initFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Routes each menu row. The info and car rows open the update-certificate flow only when the
     * cached expiry info marks an update as needed; otherwise they open the normal page.
     */
    @OnClick({R.id.iv_icon, R.id.vg_my_report_list, R.id.vg_setting, R.id.vg_my_car, R.id.vg_help, R.id.vg_my_wallet, R.id.vg_my_sign, R.id.vg_mdy_psw,
            R.id.vg_contact, R.id.img_scan, R.id.vg_my_info, R.id.img_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_member:
                PageNavigator.openMemberCenter(getContext());
                break;
            case R.id.img_scan: {//扫码
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(getActivity(), QRActivity.class);
                builder.build().startActivity();
                break;
            }
            case R.id.vg_my_info: //个人认证信息
                if (certificateInfo != null) {
                    int personNeedUpdate = certificateInfo.getPersonNeedUpdate();//0 不需要更新 1需要更新
                    if (personNeedUpdate == 1) {
                        // Both update paths share lastClickTime, so a second tap on either row
                        // within 1000 ms of the last accepted tap is ignored; for example, taps at
                        // 5000 ms and 5600 ms open only one page.
                        long currentClickTime = SystemClock.uptimeMillis();
                        long elapsedTime = currentClickTime - lastClickTime;
                        //  屏蔽短时间内的重复点击
                        if (elapsedTime < 1000) {
                            return;
                        }
                        lastClickTime = SystemClock.uptimeMillis();
                        // Works on a clone so the cached info stays unchanged. The car-side flags,
                        // car expiry and car audit id are cleared so the update flow covers only
                        // the person documents. The driver audit id is kept only when the person
                        // code is 4.
                        ResCertificateInfo resCertificateInfo = (ResCertificateInfo) certificateInfo.clone();
                        resCertificateInfo.setSemiDrivingNeedUpdate(0);
                        resCertificateInfo.setRunningLicenseNeedUpdate(0);
                        resCertificateInfo.setCarExpired(0);
                        resCertificateInfo.setLatestCarAuditId("");
                        if (certificateInfo.getPersonExpired() != 4) {
                            resCertificateInfo.setLatestDriverAuditId("");
                        }
                        PageNavigator.openUpdateCertification(getActivity(), resCertificateInfo);//个人
                    } else {
                        PageNavigator.openUserAuthentication(appContext);//个人
                    }
                } else {
                    PageNavigator.openUserAuthentication(appContext);//个人
                }
                break;
            case R.id.vg_my_sign:
                PageNavigator.openSignUp(appContext);
                break;
            case R.id.vg_mdy_psw:
                PageNavigator.openModifyPassword(appContext);
                break;
            case R.id.vg_my_car: //我的车辆
                // Uncertified accounts get a toast; every other status, including 3 and 4, goes on
                // to the car checks.
                switch (certStatus) {
                    case 0://未认证
                        Toast.makeText(appContext, getResources().getString(R.string.no_certification_tip), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (certificateInfo != null) {
                            int carNeedUpdate = certificateInfo.getCarNeedUpdate();//0不需要 1需要更新
                            if (carNeedUpdate == 1) {
                                long currentClickTime = SystemClock.uptimeMillis();
                                long elapsedTime = currentClickTime - lastClickTime;
                                //  屏蔽短时间内的重复点击
                                if (elapsedTime < 1000) {
                                    return;
                                }
                                lastClickTime = SystemClock.uptimeMillis();
                                // Mirrors the info row: the person-side flags, person expiry and
                                // driver audit id are cleared, and the car audit id survives only
                                // when the car code is 4.
                                ResCertificateInfo resCertificateInfo = (ResCertificateInfo) certificateInfo.clone();
                                resCertificateInfo.setIdCardNeedUpdate(0);
                                resCertificateInfo.setDrivingLicenseNeedUpdate(0);
                                resCertificateInfo.setQualificationNeedUpdate(0);
                                resCertificateInfo.setPersonExpired(0);
                                resCertificateInfo.setLatestDriverAuditId("");
                                if (certificateInfo.getCarExpired() != 4) {
                                    resCertificateInfo.setLatestCarAuditId("");
                                }
                                PageNavigator.openUpdateCertification(getActivity(), resCertificateInfo);
                            } else {
                                PageNavigator.openFragment(appContext, CarListFragment.class.getName());
                            }
                        } else {
                            PageNavigator.openFragment(appContext, CarListFragment.class.getName());
                        }
                        break;
                }
                break;
            case R.id.vg_contact://客服热线
                //打开电话页面
                if (appContext != null) {
                    // Without CALL_PHONE, the prompt and the system request start instead, and the
                    // dialog opens only from onRequestPermissionsResult once the permission is
                    // granted.
                    int checkCallPhonePermission = androidx.core.content.ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        if (getActivity() != null) {
                            requestCallPermission();
                        }
                    } else {
                        showCallDialog();
                    }
                }
                break;
            case R.id.vg_my_report_list:
                PageNavigator.openSignatureShow(appContext);
                break;

            case R.id.vg_setting://设置
                PageNavigator.openSettings(getActivity());
                break;
            case R.id.vg_my_wallet://钱包
                PageNavigator.openWallet(appContext);
                break;
            case R.id.vg_help:// 帮助中心
                PageNavigator.openH5Page(appContext, WebUrls.driverQaUrl);
                break;
        }
    }

    /**
     * Uptime of the last accepted update-flow tap. It starts at 0, so the first tap is accepted
     * whenever uptime is already at least 1000 ms.
     */
    long lastClickTime = 0L;

    /**
     * Undoes initFragment: unbinds the views, unregisters from EventBus, drops the context, dialog
     * and viewHelper cache, and disposes the expiry request so its callback cannot reach the
     * unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        unbinder.unbind();
        //注销eventbus
        EventBus.getDefault().unregister(this);
        appContext = null;
        //viewHelper处理
        if (viewHelper != null) {
            viewHelper.clearCache();
            viewHelper = null;
        }
        if (callPhoneDialog != null) {
            callPhoneDialog = null;
        }
        //销毁加载证件信息
        if (certDisposable != null) {
            certDisposable.dispose();
            certDisposable = null;
        }
        if (permissionHelper4 == null) {
            return;
        }
        permissionHelper4.dismiss();
    }

    /**
     * Only the action values "21", "22" and "23" trigger a reload; null events and other actions
     * are ignored. The reload fetches the user centre on the io scheduler and handles the result
     * on the main thread.
     */
    @Subscribe
    public void onEventMainThread(EventPush messageEvent) {
        if (messageEvent == null) {
            return;
        }
        String type = messageEvent.getAction();
        if ("21".equals(type) || "22".equals(type) || "23".equals(type)) {
            Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                    .get("v1/user/center", MapUtil.newMap())
                    .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                    }.getType()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(center -> {
                        // Saved before binding because bindUserInfo reads from UserSession, not
                        // from this result.
                        UserSession.saveUserCenter(center);
                        bindUserInfo();
                    }, throwable -> {
                        ErrorHandler.handle(appContext, throwable);
                    });

            getPresenter().addDisposable(disposable);
        }
    }

    /**
     * Dismisses the prompt, then checks each CALL_PHONE entry: if granted, it opens the call
     * dialog; if denied, it opens this app's system details page and asks the user to enable the
     * permission there. Entries for other permissions are skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Logger.d("MineFragment", "onRequestPermissionsResult"
                , "requestCode = " + requestCode + ",permissions = " + new Gson().toJson(permissions) + ",grantResults = " + new Gson().toJson(grantResults));
        permissionHelper4.dismiss();
        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    showCallDialog();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivity(intent);
                    Toaster.show(appContext, "请您手动打开设置，开启拨打电话权限");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the banner button again after its click handler disabled it, so returning from
        // the certification or car page allows another tap.
        tvBtn.setEnabled(true);
    }

    /**
     * With a car, the reason line shows that car's suggestion and the button reopens the car in
     * update mode. With null, the reason is the cert opinion, or empty when there is no cert, and
     * the button loads certification detail before opening authentication. Uses 14 dp text where
     * the other banners use 17 dp.
     */
    private void showRejectedView(ResBaseCar car) {
        tvRefuseReason.setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.VISIBLE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        llNoPass.setVisibility(View.VISIBLE);
        spliteView.setVisibility(View.GONE);
        tvContent.setText("您的审核被驳回");
        tvBtn.setText("重新认证");
        if(car != null){
            tvRefuseReason.setText(car.getSuggestion());
        }else {
            tvRefuseReason.setText(userCenter.getCert() == null ? "" : userCenter.getCert().getOpinion());
        }
        tvBtn.setOnClickListener(view -> {

            tvBtn.setEnabled(false);
            setLoading(false);

            if(car != null){
                release();
                PageNavigator.openAddCarWithData(appContext, car.getId(), "update");
            }else{
                // 加载认证信息后打开认证主页
                CertificationHelper.loadCertificationDetail(appContext, () -> {
                    PageNavigator.openUserAuthentication(appContext);
                    release();
                });
            }
        });
    }

    /**
     * 拨打客服电话
     */
    @Override
    public void onCall(String tel) {
        if (!TextUtils.isEmpty(tel)) {
            PageNavigator.callPhone(getActivity(), tel);
        } else {
            Toaster.show(appContext, "客户号码有误");
        }
    }

    /**
     * A cancel from the dialog needs no action here.
     */
    @Override
    public void cancel() {

    }
}
