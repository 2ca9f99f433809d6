/*
 * Runs the driver certification form, where a driver enters identity card, driver's licence and
 * transport qualification details and attaches a signature, then submits them to the server.
 * Photos are taken through two scanners registered with one ScanManager, and their OCR output
 * fills the text fields through the listener callbacks. The shared state decides what the user may
 * do: authStatus controls whether editing is allowed, the scanners hold the uploaded image URLs
 * that validation and preview read, and signatureUrl is set either from stored data or from an
 * EventBus signature event. On a tap, onClick first goes through a per-view debounce and then
 * through handleClickAction, which dispatches to scans, date pickers, the item picker or
 * submitCertification. A successful submit refreshes the user centre and then either opens the
 * main page or switches tab.
 */
package com.zalderix.logistics_driver.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventChangeTab;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.eventbus.EventSignature;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.DateFormatUtils;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import aspect.SingleClickAspect;
import aspect.SingleClick;
import apierror.ApiErrorChecker;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.ocr.scan.DriversLicenseScanner;
import app.ocr.scan.IdCardScanner;
import app.ocr.scan.ScanManager;
import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.driver2.common.wheel.WheelHelper;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zalderix.logistics_driver.utils.glide.GlideRoundTransform;
import com.google.gson.reflect.TypeToken;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户认证
 */

public class UserAuthenticationFragment extends BaseFragment {
    /**
     * Rescan link for the ID card front. loadLocalImage and onError(102) make it visible, and
     * loadImageUrl does too when authStatus is 3. Tapping it starts scan 102.
     */
    @BindView(R.id.id_card_front_reset)
    TextView tvIdCardFrontReset;
    @BindView(R.id.id_card_reset)
    TextView tvIdCardReset;
    @BindView(R.id.img_drivers_licence_front)
    ImageView imgDriversLicenceFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    /**
     * Driving permit class. It is filled by licence OCR (121), by showItemPicker or by the stored
     * detail, and submit refuses to send an empty value.
     */
    @BindView(R.id.quasi_driving_type)
    TextView tvQuasiDrivingType;
    /**
     * Signature image slot. When signatureUrl is set, tapping con_sign_info previews it; when it
     * is empty, the tap opens the signature page.
     */
    @BindView(R.id.img_sign_info)
    ImageView imgSignInfo;

    @BindView(R.id.drivers_licence_end_time)
    TextView tvDriversLicenceEndTime;
    /**
     * Shows "confirm" on the registration flow and "next" otherwise. showCertificationDetail hides
     * it when isEditLocked is true.
     */
    @BindView(R.id.submit)
    TextView tvSubmit;
    /**
     * ID start date as yyyy-MM-dd. It is registered under the key idStartDate in dateViews.
     */
    @BindView(R.id.start_time)
    TextView tvStartTime;
    /**
     * ID end date as yyyy-MM-dd or the literal 长期. Submit sends 长期 as 9999-12-31.
     */
    @BindView(R.id.end_time)
    TextView tvEndTime;
    /**
     * Prompt text shown until an ID date exists. It is then made invisible and unclickable, and
     * linearIdentityDate takes its place.
     */
    @BindView(R.id.identity_date)
    TextView tvIdentityDate;
    @BindView(R.id.professional_qualification_certificate_id)
    EditText editProfessionalQualificationCertificateId;

    @BindView(R.id.linear_professional_qualification_certificate_date)
    LinearLayout linearProfessionalQualificationCertificateDate;

    @BindView(R.id.identity_name)
    EditText etIdentityName;
    @BindView(R.id.identity_id)
    EditText etIdentityId;
    @BindView(R.id.identity_address)
    EditText editIdentityAddress;
    @BindView(R.id.file_number)
    EditText editFileNumber;
    @BindView(R.id.drivers_licence_start_time)
    TextView tvDriversLicenceStartTime;
    /**
     * Licence validity prompt. It is replaced by linearDriversLicenceDate once OCR, the detail or
     * a picked start date provides dates.
     */
    @BindView(R.id.validity_period_of_driving_license)
    TextView tvValidityPeriodOfDrivingLicense;
    @BindView(R.id.licence_issuing_authority)
    EditText editLicenceIssuingAuthority;
    @BindView(R.id.drivers_licence_front_reset)
    TextView tvDriversLicenceFrontRest;
    @BindView(R.id.drivers_licence_reset)
    TextView tvDriversLicenceReset;
    @BindView(R.id.qualification_reset)
    TextView tvQualificationReset;
    @BindView(R.id.img_drivers_licence_back)
    ImageView imgDriversLicenceBack;
    /**
     * Top bar container. initView makes it visible only when the arg1 status is non-zero.
     */
    @BindView(R.id.top_action)
    FrameLayout frameTopAction;
    @BindView(R.id.img_professional_qualification_certificate)
    ImageView imgProfessionalQualificationCertificate;
    /**
     * Qualification date prompt. It is swapped for linearProfessionalQualificationCertificateDate
     * after a start date is picked or detail is shown.
     */
    @BindView(R.id.professional_qualification_certificate_date)
    TextView tvProfessionalQualificationCertificateDate;

    @BindView(R.id.linear_drivers_licence_date)
    LinearLayout linearDriversLicenceDate;
    @BindView(R.id.linear_identity_date)
    LinearLayout linearIdentityDate;
    @BindView(R.id.sign_info_reset)
    TextView tvSignInfoReset;
    @BindView(R.id.professional_qualification_certificate_end_time)
    TextView tvProfessionalQualificationCertificateEndTime;
    @BindView(R.id.professional_qualification_certificate_start_time)
    TextView tvProfessionalQualificationCertificateStartTime;
    @BindView(R.id.actionbar)
    Actionbar actionbar;



    /**
     * Dispatcher for both scanners. startScan is called with a request code, and onActivityResult
     * is forwarded here so the result reaches the scanner that owns that code.
     */
    private ScanManager scanHelper;
    /**
     * Handles ID card front (102) and back (103). It stores the front and back results that submit
     * checks and sends.
     */
    private IdCardScanner idCardScanner;
    /**
     * Handles licence front (121), sub-page (122) and qualification certificate (126). Its front,
     * back and extra results feed validation, preview and the submit body.
     */
    private DriversLicenseScanner driverLicenseScanner;
    /**
     * yyyy-MM-dd formatter used by the date picker callbacks. It is created in initDateViews, so
     * pickers must not run before initView.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Maps picker keys to their date TextViews. showDatePicker writes through this map, and a key
     * not in it is ignored by the containsKey checks.
     */
    private final Map<String, TextView> dateViews = new HashMap<>();
    /**
     * Certification state. Only 0 and 3 allow edits, and 3 also shows the rescan links in
     * loadImageUrl. It comes from arg1 or from the user centre cert.
     */
    private int authStatus = 0; // 认证状态
    /**
     * Server URL of the driver's signature. It stays empty until one is known, and an empty value
     * both blocks submit and makes the signature tap open the signing page.
     */
    private String signatureUrl = "";
    /**
     * Last certification detail, read either from UserSession or from v1/user/cert/info. It may
     * stay null, in which case showCertificationDetail only applies the edit lock.
     */
    private ResCertificationDetail certDetail;

    /**
     * Static join point data for onClick. It is built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_authentication;
    }

    /**
     * Returns true when val is empty, after showing the errorId string as a toast, so callers
     * return on true. For example, an empty name shows please_fill_in_card_name.
     */
    public boolean checkNotEmpty(String val, int errorId) {
        if (TextUtils.isEmpty(val)) {
            com.quabevik.core.util.Toaster.show(getActivity(), getResources().getString(errorId));
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the scan activities arrive here. Without this forward the scanners would
        // never get the captured image, and their listeners would not fire.
        scanHelper.onActivityResult(requestCode, resultCode, data);
    }

    // 仅状态 0 和 3 可编辑
    private boolean isEditLocked() {
        // Called by the date and item pickers, the image frames, the signature reset and
        // showCertificationDetail. For example, status 1, 2 or 4 gives true.
        boolean isEnable = authStatus == 0 || 3 == authStatus;

        return !isEnable;
    }

    @Override
    public void initView(Context context, Bundle bundle) {
        // 修改状态栏颜色
        StatusBarUtil.setStatusBarColor(Objects.requireNonNull(getActivity()).getWindow(), Color.WHITE);


        // Registers for signatureEvent. onDestroy unregisters only if the registration is still
        // present.
        EventBus.getDefault().register(this);

        // arg1 carries the certification status. Without it authStatus stays 0, and the cert is
        // then derived from a user centre refresh.
        if (getArguments() != null && getArguments().containsKey("arg1")) {
            authStatus = getArguments().getInt("arg1", 0);
            if (authStatus != 0) {// 非 0 状态时显示顶部栏
                frameTopAction.setVisibility(View.VISIBLE);
                actionbar.setTheme("white");
            }
        }

        // SimpleActivity hosts the registration flow. The same check in loadUserCenter later
        // decides between opening the main page and switching tab.
        if (getActivity() instanceof SimpleActivity) {
            // 注册
            tvSubmit.setText(getResources().getString(R.string.confirm));
            actionbar.setTitle(getString(R.string.user_info));
        } else {
            // 用户认证
            tvSubmit.setText(getResources().getString(R.string.next_button));
            actionbar.setTitle(getString(R.string.title_driver_certification));
        }

        // Scanners must be registered before any startScan call that uses their request codes.
        scanHelper = new ScanManager();
        scanHelper.setPermissionRequester(permissionHelper);

        // The codes 102 and 103 are echoed back in IdCardListener callbacks, where they select
        // front or back views.
        idCardScanner = new IdCardScanner((BaseActivity) getActivity()
                , 102, 103);
        scanHelper.registerScanner("IdOrcScan", idCardScanner);

        // The codes 121, 122 and 126 come back in DriversLicenseListener callbacks and in
        // parseOcrResult, each code selecting one image slot.
        driverLicenseScanner = new DriversLicenseScanner((BaseActivity) getActivity(),
                121, 122, 126);
        scanHelper.registerScanner("DriversLicenseOrcScan", driverLicenseScanner);


        // The dateViews map and the scanner listeners are both set up before any user interaction
        // or network result can use them.
        initDateViews();
        setupScanCallbacks();

        setLoading(false);
        // Status 0 means there is no known state yet. The user centre is refreshed, and the
        // callback below runs only after it succeeds.
        if (authStatus == 0) {// 状态为 0 时先刷新用户中心
            this.refreshUserCenter(() -> {
                // When certification has passed, authStatus is derived from the stored cert and
                // the full detail is shown, which may lock editing.
                if (CertificationHelper.isCertificationPassed()) {
                    ResUserCenter center = UserSession.getUserCenter();
                    if (center != null) {
                        ResUserCenter.CertBean cert = center.getCert();
                        if (cert != null) {
                            // Cert type 3 copies statuses 0 through 4 into authStatus; any other
                            // status leaves it at 0. Type 0 gives 0. Any other type gives 4, which
                            // locks the form.
                            switch (cert.getType()) {
                                case 3:
                                    switch (cert.getStatus()) {
                                        case 0:
                                            authStatus = 0;
                                            break;
                                        case 1:
                                            authStatus = 1;
                                            break;
                                        case 2:
                                            authStatus = 2;
                                            break;
                                        case 3:
                                            authStatus = 3;
                                            break;
                                        case 4:
                                            authStatus = 4;
                                            break;
                                    }
                                    break;
                                case 0:
                                    authStatus = 0;
                                    break;
                                default:
                                    authStatus = 4;
                                    break;
                            }
                        }
                    }
                    // Uses the detail cached in UserSession rather than fetching
                    // v1/user/cert/info. This branch only runs when the cert is not null.
                    certDetail = UserSession.getCertification();
                    showCertificationDetail();
                } else if (UserSession.getCertification() != null && !TextUtils.isEmpty(UserSession.getCertification().getDriverSignUrl())) {
                    signatureUrl = UserSession.getCertification().getDriverSignUrl();
                    loadImageUrl(UserSession.getCertification().getSignatureUrl(), imgSignInfo, tvSignInfoReset);
                }


            });
        } else {
            // 显示认证详情
            loadCertificationDetail();
        }


        // 将添加一个编辑器动作监听器
        setupEditorActionListener();
    }

    /**
     * 加载本地图片
     *
     * @param filePath  本地文件路径
     * @param url       web url
     * @param img       img
     * @param tvReset   重新上传
     */
    private void loadLocalImage(String filePath, String url, ImageView img, TextView tvReset) {
        // Shows the just-captured local file, but only if the upload returned a URL. Either way
        // the rescan link becomes visible.
        if (!TextUtils.isEmpty(url)) {
            DrawableTypeRequest requestBuilder = Glide.with(getActivity()).load(new File(filePath));
            // Rounded corners with radius 8 and the photo_corner colour, the same transform used
            // by loadImageUrl.
            requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(getContext(), 8, R.color.photo_corner)}); // 圆角

            requestBuilder.error(R.drawable.img_load_fail);
            /* 不缓存 */
            requestBuilder.skipMemoryCache(true);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.into(img);
        }
        // Runs even when url is empty, so a failed upload still offers a rescan.
        tvReset.setVisibility(View.VISIBLE);
    }

    /**
     * 显示认证详情
     */
    private void showCertificationDetail() {
        // A null detail skips all filling, but the lock check below still runs.
        if (certDetail != null) {
            etIdentityName.setText(certDetail.getFullName());
            etIdentityId.setText(certDetail.getIdCardNo());
            editIdentityAddress.setText(certDetail.getAddress());


            // The single prompt row is hidden and the start and end row is shown, because the
            // detail carries both dates.
            tvIdentityDate.setVisibility(View.GONE);
            linearIdentityDate.setVisibility(View.VISIBLE);

            // ID and licence dates go through DateFormatUtils.toDisplayDate, while the
            // qualification dates below are set as stored, without conversion.
            tvStartTime.setText(DateFormatUtils.toDisplayDate(certDetail.getIdCardValidTime()));
            tvEndTime.setText(DateFormatUtils.toDisplayDate(certDetail.getIdCardExpirationTime()));

            tvQuasiDrivingType.setText(certDetail.getDrivingPermitType());
            editLicenceIssuingAuthority.setText(certDetail.getIssuingDrivingOrganizations());
            editFileNumber.setText(certDetail.getDrivingLicenseNo());
            tvValidityPeriodOfDrivingLicense.setVisibility(View.GONE);
            linearDriversLicenceDate.setVisibility(View.VISIBLE);
            tvDriversLicenceStartTime.setText(DateFormatUtils.toDisplayDate(certDetail.getDrivingLicenseValidTime()));
            tvDriversLicenceEndTime.setText(DateFormatUtils.toDisplayDate(certDetail.getDrivingLicenseExpirationTime()));
            //经营资质
            editProfessionalQualificationCertificateId.setText(certDetail.getTransportBusinessQualificationNo());
            tvProfessionalQualificationCertificateDate.setVisibility(View.GONE);
            linearProfessionalQualificationCertificateDate.setVisibility(View.VISIBLE);
            tvProfessionalQualificationCertificateStartTime.setText(certDetail.getQualificationValidTime());
            tvProfessionalQualificationCertificateEndTime.setText(certDetail.getQualificationExpirationTime());

            // 身份证正面
            idCardScanner.setFrontResult(certDetail.getIdCardFrontUrl());
            loadImageUrl(certDetail.getIdCardFrontUrl(), imgIdCardFront, tvIdCardFrontReset);
            // 身份证反面
            idCardScanner.setBackResult(certDetail.getIdCardBackUrl());
            loadImageUrl(certDetail.getIdCardBackUrl(), imgIdCardBack, tvIdCardReset);
            driverLicenseScanner.setFrontResult(certDetail.getDrivingLicense());
            loadImageUrl(certDetail.getDrivingLicense(), imgDriversLicenceFront, tvDriversLicenceFrontRest);
            driverLicenseScanner.setBackResult(certDetail.getDrivingLicenseSubPage());
            loadImageUrl(certDetail.getDrivingLicenseSubPage(), imgDriversLicenceBack, tvDriversLicenceReset);
            driverLicenseScanner.setExtraResult(certDetail.getTransportBusinessQualification());
            loadImageUrl(certDetail.getTransportBusinessQualification(), imgProfessionalQualificationCertificate, tvQualificationReset);

            // A stored sign URL is kept in signatureUrl for submit. The image itself loads from
            // getSignatureUrl, a separate field.
            if (!TextUtils.isEmpty(certDetail.getDriverSignUrl())) {
                signatureUrl = certDetail.getDriverSignUrl();
                loadImageUrl(certDetail.getSignatureUrl(), imgSignInfo, tvSignInfoReset);
            } else {
                // With no signature on record, a load-fail image is shown and the reset link is
                // shown, so the user can start signing.
                DrawableTypeRequest simpleTarget = Glide.with(getActivity()).load(R.drawable.img_load_fail);
                simpleTarget.transform(new BitmapTransformation[]{new GlideRoundTransform(getContext(), 8, R.color.photo_corner)});
                simpleTarget.into(imgSignInfo);
                tvSignInfoReset.setVisibility(View.VISIBLE);
            }

        }
        // Status other than 0 or 3: the submit button is removed and every EditText under the root
        // view is disabled.
        if (isEditLocked()) {
            tvSubmit.setVisibility(View.GONE);
            disableEditTexts(getView());
        }
    }

    /**
     * 加载图片
     *
     * @param img     imageview
     * @param tvReset 重新上传
     */
    private void loadImageUrl(String url, ImageView img, TextView tvReset) {
        // An empty URL shows img_load_fail; otherwise the image loads from the web with a loading
        // placeholder and a failure image.
        if (!TextUtils.isEmpty(url)) {
            DrawableTypeRequest requestBuilder = Glide.with(getContext()).load(url);
            requestBuilder.placeholder(R.drawable.img_loading);
            requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(getContext(), 8, R.color.photo_corner)}); // 圆角

            requestBuilder.error(R.drawable.img_load_fail);

            DrawableTypeRequest simpleTarget = requestBuilder;
            simpleTarget.into(img);
        } else {
            Glide.with(getContext()).load(R.drawable.img_load_fail).into(img);
        }

        // Only status 3 reveals the rescan link here; other statuses leave its visibility as it
        // is.
        switch (authStatus) {
            case 3:
                tvReset.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 初始化日期视图
     */
    @SuppressLint("SimpleDateFormat")
    private void initDateViews() {
        // Picked dates come out like 2024-03-15. Submit later strips the dashes for ID and licence
        // dates, giving 20240315.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateViews.put("idStartDate", tvStartTime);
        dateViews.put("idEndDate", tvEndTime);
        dateViews.put("driversLicenceStartDate", tvDriversLicenceStartTime);
        dateViews.put("driversLicenceEndDate", tvDriversLicenceEndTime);
        dateViews.put("qualificationStartDate", tvProfessionalQualificationCertificateStartTime);
        dateViews.put("qualificationEndDate", tvProfessionalQualificationCertificateEndTime);
    }

    /**
     * 设置编辑器操作监听器
     */
    private void setupEditorActionListener() {
        // When the editor event is a hardware Enter key, true is returned so the event counts as
        // handled. Other actions return false and keep default handling.
        editIdentityAddress.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
    }

    /**
     * 设置扫描回调
     */
    private void setupScanCallbacks() {
        // For ID scans, requestCode 102 targets the front widgets and 103 the back widgets; other
        // codes are ignored.
        idCardScanner.setListener(new IdCardScanner.IdCardListener() {
            @Override
            public void onUploadResult(String filePath, String url, int requestCode) {
                switch (requestCode) {
                    case 102:
                        loadLocalImage(filePath, url, imgIdCardFront, tvIdCardFrontReset);
                        break;
                    case 103:
                        loadLocalImage(filePath, url, imgIdCardBack, tvIdCardReset);
                        break;
                }
            }

            @Override
            public void onError(int requestCode) {
                switch (requestCode) {
                    case 102:
                        tvIdCardFrontReset.setVisibility(View.VISIBLE);
                        break;
                    case 103:
                        tvIdCardReset.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRecognized(IDCardResult result, int requestCode) {
                fillOcrResult(result, requestCode);
            }
        });

        // Same pattern for the licence scanner, with three slots: 121 front page, 122 sub-page and
        // 126 qualification certificate.
        driverLicenseScanner.setListener(new DriversLicenseScanner.DriversLicenseListener() {
            @Override
            public void onUploadResult(String filePath, String url, int requestCode) {
                switch (requestCode) {
                    case 121:
                        loadLocalImage(filePath, url, imgDriversLicenceFront, tvDriversLicenceFrontRest);
                        break;
                    case 122:
                        loadLocalImage(filePath, url, imgDriversLicenceBack, tvDriversLicenceReset);
                        break;
                    case 126:
                        loadLocalImage(filePath, url, imgProfessionalQualificationCertificate, tvQualificationReset);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode) {
                switch (requestCode) {
                    case 121:
                        tvDriversLicenceFrontRest.setVisibility(View.VISIBLE);
                        break;
                    case 122:
                        tvDriversLicenceReset.setVisibility(View.VISIBLE);
                        break;
                    case 126:
                        tvQualificationReset.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScanResult(String result, int requestCode) {
                parseOcrResult(result, requestCode);
            }
        });
    }

    /**
     * 查询认证详情
     */
    private void loadCertificationDetail() {
        // Paired with release() in both the success and error branches below.
        setLoading(false);
        // GET v1/user/cert/info with no parameters. HttpFunc unwraps HttpResult into
        // ResCertificationDetail using the TypeToken, off the main thread, and delivers on the
        // main thread.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(new TypeToken<HttpResult<ResCertificationDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    // The response replaces certDetail and is shown, which also applies the edit
                    // lock for the current authStatus.
                    release();
                    certDetail = detail;
                    showCertificationDetail();
                }, e1 -> {
                    getStateView().showError(e1);
                    release();
                    e1.printStackTrace();
                });
        // The presenter holds the disposable, so the request is tied to its lifetime.
        getPresenter().addDisposable(disposable);
    }

    private void loadUserCenter() {
        // Called only after a successful submit. It reloads v1/user/center, so the session
        // reflects the new certification before navigating.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/user/center", MapUtil.newMap())
                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resUserCenter -> {
                    UserSession.saveUserCenter(resUserCenter);
                    // Registration: open the main page and close the host activity. Certification:
                    // post EventChangeTab(1) and stay.
                    if (getActivity() instanceof SimpleActivity) {//注册
                        PageNavigator.openMain(getActivity());
                        Objects.requireNonNull(getActivity()).finish();
                    } else {//认证
                        EventBus.getDefault().post(new EventChangeTab(1));
                    }

                }, e1 -> {
                    // API errors only show the error view. Any other failure is reported and
                    // release() is called, then the activity finishes.
                    if (ApiErrorChecker.isApiError(e1)) {
                        getStateView().showError(e1);
                    } else {
                        ErrorHandler.handle(getContext(), e1);
                        release();
                        Objects.requireNonNull(getActivity()).finish();
                    }
                });
        getPresenter().addDisposable(disposable);

    }

    /**
     * Recursive depth-first walk that disables only EditText children. TextViews used as pickers
     * stay enabled, but showDatePicker and showItemPicker check isEditLocked themselves.
     */
    private void disableEditTexts(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof EditText) {
                    child.setEnabled(false);
                } else if (child instanceof ViewGroup) {
                    disableEditTexts(child);
                }
            }
        }
    }

    /**
     * 提交认证
     */
    private void submitCertification() {

        // Checks run in screen order and stop at the first empty value. For example, a filled name
        // with an empty ID number shows only please_fill_in_card_id.
        if (checkNotEmpty(etIdentityName.getText().toString(), R.string.please_fill_in_card_name)) {
            return;
        }
        if (checkNotEmpty(etIdentityId.getText().toString(), R.string.please_fill_in_card_id)) {
            return;
        }
        if (checkNotEmpty(idCardScanner.getFrontResult(), R.string.please_upload_front_card)) {
            return;
        }
        if (checkNotEmpty(idCardScanner.getFrontResult(), R.string.please_upload_front_card)) {
            return;
        }
        if (checkNotEmpty(idCardScanner.getBackResult(), R.string.please_upload_back_card)) {
            return;
        }

        if (checkNotEmpty(editIdentityAddress.getText().toString(), R.string.please_fill_in_card_address)) {
            return;
        }
        if (checkNotEmpty(tvStartTime.getText().toString(), R.string.please_select_date_card)) {
            return;
        }

        if (checkNotEmpty(tvEndTime.getText().toString(), R.string.please_select_expiration_date_card)) {
            return;
        }
        // The signature is required before any licence field is checked.
        if (checkNotEmpty(signatureUrl, R.string.please_upload_sign)) {
            return;
        }
        if (checkNotEmpty(driverLicenseScanner.getFrontResult(), R.string.please_upload_driving_license_homepage)) {
            return;
        }

        if (checkNotEmpty(driverLicenseScanner.getBackResult(), R.string.please_upload_the_drivers_license_page)) {
            return;
        }
        if (checkNotEmpty(tvQuasiDrivingType.getText().toString(), R.string.please_fill_in_the_license_type)) {
            return;
        }
        if (checkNotEmpty(editLicenceIssuingAuthority.getText().toString(), R.string.please_fill_in_the_issuing_authority)) {
            return;
        }
        if (checkNotEmpty(editFileNumber.getText().toString(), R.string.please_fill_in_the_file_number)) {
            return;
        }
        if (checkNotEmpty(tvDriversLicenceStartTime.getText().toString(), R.string.please_select_the_validity_drivers_license)) {
            return;
        }
        if (checkNotEmpty(tvDriversLicenceEndTime.getText().toString(), R.string.please_select_the_expiration_drivers_license)) {
            return;
        }
        if (checkNotEmpty(driverLicenseScanner.getExtraResult(), R.string.please_upload_your_professional_qualification_certificate)) {
            return;
        }
        if (checkNotEmpty(editProfessionalQualificationCertificateId.getText().toString(), R.string.please_fill_in_the_certificate_number)) {
            return;
        }
        if (checkNotEmpty(tvProfessionalQualificationCertificateStartTime.getText().toString(), R.string.please_select_the_start_time_certificate)) {
            return;
        }
        if (checkNotEmpty(tvProfessionalQualificationCertificateEndTime.getText().toString(), R.string.please_select_the_end_time_certificate)) {
            return;
        }


        // Any exception while building the body or subscribing is only printed, and nothing is
        // sent.
        try {
            setLoading(false);
            String idEndTime = tvEndTime.getText().toString();
            // 长期 is sent as 9999-12-31, which the dash removal below turns into 99991231.
            if (tvEndTime.getText().toString().equals("长期")) {
                idEndTime = "9999-12-31";
            }
            String driversLicenseEndTime = tvDriversLicenceEndTime.getText().toString();
            // Same 长期 mapping for the licence end date. The qualification end date gets no such
            // mapping, and its picker offers no 长期 option.
            if (!tvDriversLicenceEndTime.getText().toString().equals("长期")) {
                driversLicenseEndTime = tvDriversLicenceEndTime.getText().toString();
            } else {
                driversLicenseEndTime = "9999-12-31";
            }
            // ID and licence dates are sent without dashes, for example 2024-03-15 becomes
            // 20240315. Qualification dates are sent as shown, with dashes. Image fields carry the
            // scanner results.
            MapUtil.CustomerHashMap params = MapUtil.newMap()
                    .append("fullName", etIdentityName.getText().toString())
                    .append("idCardNo", etIdentityId.getText().toString())
                    .append("address", editIdentityAddress.getText().toString())
                    .append("idCardValidTime", tvStartTime.getText().toString().replace("-", ""))
                    .append("idCardExpirationTime", idEndTime.replace("-", ""))
                    .append("idCardFrontUrl", idCardScanner.getFrontResult())
                    .append("idCardBackUrl", idCardScanner.getBackResult())
                    .append("drivingLicense", driverLicenseScanner.getFrontResult())
                    .append("transportBusinessQualificationNo", editProfessionalQualificationCertificateId.getText().toString())
                    .append("transportBusinessQualification", driverLicenseScanner.getExtraResult())
                    .append("drivingLicenseSubPage", driverLicenseScanner.getBackResult())
                    .append("drivingPermitType", tvQuasiDrivingType.getText().toString())
                    .append("issuingDrivingOrganizations", editLicenceIssuingAuthority.getText().toString())
                    .append("drivingLicenseNo", editFileNumber.getText().toString())
                    .append("drivingLicenseValidTime", tvDriversLicenceStartTime.getText().toString().replace("-", ""))
                    .append("drivingLicenseExpirationTime", driversLicenseEndTime.replace("-", ""))
                    .append("qualificationValidTime", tvProfessionalQualificationCertificateStartTime.getText().toString())
                    .append("qualificationExpirationTime", tvProfessionalQualificationCertificateEndTime.getText().toString())
                    .append("driverSignUrl", signatureUrl);
            // The map is serialized with the shared Gson instance and posted as a raw JSON body.
            String json = IHttpMethods.mGson.toJson(params);

            Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                    .postBody("v1/user/addBaseInfo", json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        JSONObject object = new JSONObject(s);

                        release();
                        // Code 10000 takes the success path: reload the user centre and show
                        // user_info_toast. Any other code shows the server's message text.
                        if (object.getInt("code") == 10000) {
                            loadUserCenter();
                            Toast.makeText(getActivity(), getString(R.string.user_info_toast), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }, e -> {
                        // Transport and parse errors go to ErrorHandler after release().
                        release();
                        ErrorHandler.handle(getContext(), e);
                        e.printStackTrace();
                    });

            getPresenter().addDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The isRegistered check avoids unregistering twice, for example if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void signatureEvent(EventSignature event) {
        if (event != null && !TextUtils.isEmpty(event.getSignatureUrl())) {
            signatureUrl = event.getSignatureUrl();
            loadLocalImage(event.getFilePath(), event.getSignatureUrl(), imgSignInfo, tvSignInfoReset);
        }

    }

    /**
     * 解析ocr结果
     *
     * @param result      result
     * @param requestCode code
     */
    private void parseOcrResult(String result, int requestCode) {
        // Each request code reads a different JSON shape: 121 reads an object of named fields,
        // while 122 and 126 read an array of words.
        switch (requestCode) {
            // 解析驾驶证识别结果
            case 121:
                try {
                    JSONObject object = new JSONObject(result);
                    // The fields are read by their Chinese labels. Driving class (准驾车型) is
                    // required, so a missing label throws into the catch.
                    JSONObject wordsResult = object.getJSONObject("words_result");
                    if (wordsResult == null) {
                        return;
                    }

                    // 准驾车型
                    String drivingPermitType = wordsResult.getJSONObject("准驾车型").getString("words");

                    // 有效期限
                    String validTime = "";
                    // The start date comes from 有效期限 only when 至 is also present. Otherwise 有效起始日期
                    // is used, and if neither exists the start stays empty.
                    if (wordsResult.has("有效期限") && wordsResult.has("至")) {
                        validTime = wordsResult.getJSONObject("有效期限").getString("words");
                        validTime = DateFormatUtils.toDisplayDate(validTime);
                    } else if (wordsResult.has("有效起始日期")) {
                        validTime = wordsResult.getJSONObject("有效起始日期").getString("words");
                        validTime = DateFormatUtils.toDisplayDate(validTime);
                    }


                    // 到期时间
                    String startTime = "";
                    // Despite its name, startTime holds the 至 value, and it is written to the
                    // licence end-date view.
                    if (wordsResult.has("至")) {
                        startTime = wordsResult.getJSONObject("至").getString("words");
                        startTime = DateFormatUtils.toDisplayDate(startTime);
                    }


                    // 发证机关
                    String issueAuthority = "";
                    // The issuing authority comes from 发证单位 and stays empty when that label is
                    // absent.
                    if (wordsResult.has("发证单位")) {
                        issueAuthority = wordsResult.getJSONObject("发证单位").getString("words");
                    }


                    // The views are updated only after every read succeeded. An exception earlier
                    // leaves all four fields unchanged.
                    tvQuasiDrivingType.setText(drivingPermitType);
                    tvDriversLicenceStartTime.setText(validTime);
                    tvDriversLicenceEndTime.setText(startTime);
                    editLicenceIssuingAuthority.setText(issueAuthority);

                    // The prompt is hidden and made unclickable, so the start and end pickers
                    // become the only way to edit the dates.
                    tvValidityPeriodOfDrivingLicense.setVisibility(View.INVISIBLE);
                    tvValidityPeriodOfDrivingLicense.setClickable(false);

                    linearDriversLicenceDate.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    com.sobot.chat.utils.m_2.b(e.getMessage());
                }
                break;
            // 解析驾驶证副页，提取档案编号
            case 122:
                try {
                    JSONObject object = new JSONObject(result);
                    // For the sub-page, words_result is a JSON array, and it is converted to
                    // ResScanWord objects through Gson.
                    JSONArray wordsResult = object.getJSONArray("words_result");
                    if (wordsResult == null) {
                        return;
                    }

                    Type listType = new TypeToken<List<ResScanWord>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ResScanWord> modelList = gson.fromJson(wordsResult.toString(), listType);
                    if (modelList == null) {
                        return;
                    }

                    // Request code 122 is the licence sub-page. words_result here is an array. The
                    // first word that passes isNumeric and is 10 to 14 characters long becomes
                    // the file number. Later matches are ignored because Time is no longer empty.
                    String Time = "";
                    // Example: words "12" and "1234567890123" give "1234567890123". The first word
                    // is numeric but only 2 characters long.
                    for (int i = 0; i < modelList.size(); i++) {
                        String word = modelList.get(i).getWord();

                        if (CommonUtils.isNumeric(word)) {
                            if (TextUtils.isEmpty(Time)) {
                                Time = "";
                                if (word.length() >= 10 && word.length() <= 14) {
                                    Time = word;
                                }
                                if (!TextUtils.isEmpty(Time)) {
                                    editFileNumber.setText(Time);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    com.sobot.chat.utils.m_2.b(e.getMessage());
                }
                break;

            // 解析经营资质证号
            case 126:
                try {
                    // The qualification certificate uses the same array shape as code 122 but a
                    // different match rule.
                    JSONObject object = new JSONObject(result);

                    JSONArray wordsResult = object.getJSONArray("words_result");
                    if (wordsResult == null) {
                        return;
                    }

                    Type listType = new TypeToken<List<ResScanWord>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ResScanWord> modelList = gson.fromJson(wordsResult.toString(), listType);
                    if (modelList == null) {
                        return;
                    }

                    // Request code 126 takes the first word that passes isLetterDigit and
                    // is 15 to 30 characters long, then stops the loop.
                    String Time = "";
                    // Example: words "ABC" and "91A2B3C4D5E6F7G8" give the second one, which is 16
                    // characters and passes isLetterDigit, and the loop then breaks.
                    for (int i = 0; i < modelList.size(); i++) {
                        String word = modelList.get(i).getWord();

                        if (TextUtils.isEmpty(Time)) {
                            Time = "";
                            if (CommonUtils.isLetterDigit(word) && word.length() >= 15 && word.length() <= 30) {
                                Time = word;
                            }
                            if (!TextUtils.isEmpty(Time)) {
                                editProfessionalQualificationCertificateId.setText(Time);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    com.sobot.chat.utils.m_2.b(e.getMessage());
                }
        }
    }

    /**
     * 填充ocr结果
     *
     * @param result      result
     * @param requestCode code
     */
    private void fillOcrResult(IDCardResult result, int requestCode) {
        // 102 fills name, number and address, writing empty strings for missing parts. 103 fills
        // the ID validity dates.
        switch (requestCode) {
            // 身份证正面
            case 102:
                etIdentityName.setText(result.getName() == null ? "" : result.getName().a());
                etIdentityId.setText(result.getIdNumber() == null ? "" : result.getIdNumber().a());
                editIdentityAddress.setText(result.getAddress() == null ? "" : result.getAddress().a());
                break;
            // 身份证反面
            case 103:
                try {
                    // The back side's sign date and expiry date are turned into strings, then into
                    // display form by toDisplayDate.
                    String startDate = result.getSignDate() == null ? "" : result.getSignDate().toString();
                    String endDate = result.getExpiryDate() == null ? "" : result.getExpiryDate().toString();

                    // Both dates must be present. If either is missing, the dates and the prompt
                    // stay as they were.
                    if (!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
                        tvStartTime.setText(DateFormatUtils.toDisplayDate(startDate));
                        tvEndTime.setText(DateFormatUtils.toDisplayDate(endDate));

                        tvIdentityDate.setVisibility(View.INVISIBLE);
                        tvIdentityDate.setClickable(false);

                        linearIdentityDate.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 显示日期选择器
     *
     * @param dateKey 日期键名
     * @param isLong  是否提供“长期”选项
     */
    private void showDatePicker(final String dateKey, boolean isLong) {
        // Locked forms open no picker, which covers the date TextViews that disableEditTexts
        // leaves enabled.
        if (isEditLocked()) {
            return;
        }
        // Selectable range is 1901-01-01 00:00 up to the year 2100 at today's month, day and time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1901, 0, 1, 0, 0);
        Date minDate = calendar.getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, 2100);
        Date maxDate = calendar2.getTime();
        // When isLong is true, the picker title reads 长期. Tapping it fires onClickTitle, which
        // writes 长期 into the target view.
        String str = isLong ? "长期" : "";
        DateWheelHelper.Builder datePickDialogBuilder = new DateWheelHelper.Builder();
        datePickDialogBuilder.setActivity(getActivity());
        datePickDialogBuilder.setStartDate(minDate);
        datePickDialogBuilder.setEndDate(maxDate);
        datePickDialogBuilder.setTitle(str);
        datePickDialogBuilder.setShowFlag(2);
        datePickDialogBuilder.setCallback(new DateWheelCallback() {
            @Override
            public void onClickOk(Date date, Object tag) {
                // 选择起始日期时，结束日期为空则自动补全
                switch (dateKey) {
                    case "idStartDate":
                        tvIdentityDate.setVisibility(View.INVISIBLE);
                        tvIdentityDate.setClickable(false);
                        linearIdentityDate.setVisibility(View.VISIBLE);

                        // 如果是身份证起始日期，自动设置结束日期为起始日期后10年
                        if (Objects.requireNonNull(dateViews.get("idEndDate")).getText().toString().isEmpty()) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.add(Calendar.YEAR, 10);
                            Objects.requireNonNull(dateViews.get("idEndDate")).setText(dateFormat.format(cal.getTime()));
                        }
                        break;
                    case "driversLicenceStartDate":
                        tvValidityPeriodOfDrivingLicense.setVisibility(View.INVISIBLE);
                        tvValidityPeriodOfDrivingLicense.setClickable(false);
                        linearDriversLicenceDate.setVisibility(View.VISIBLE);

                        // 如果是驾照起始日期，自动设置结束日期为起始日期后6年
                        if (dateViews.get("driversLicenceEndDate").getText().toString().isEmpty()) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.add(Calendar.YEAR, 6);
                            dateViews.get("driversLicenceEndDate").setText(dateFormat.format(cal.getTime()));
                        }
                        break;
                    case "qualificationStartDate":
                        tvProfessionalQualificationCertificateDate.setVisibility(View.INVISIBLE);
                        tvProfessionalQualificationCertificateDate.setClickable(false);
                        linearProfessionalQualificationCertificateDate.setVisibility(View.VISIBLE);

                        // 如果是资质认证起始日期，自动设置结束日期为起始日期后2年
                        if (dateViews.get("qualificationEndDate").getText().toString().isEmpty()) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.add(Calendar.YEAR, 2);
                            dateViews.get("qualificationEndDate").setText(dateFormat.format(cal.getTime()));
                        }
                        break;
                    default:
                        break;
                }
                // The picked date is written last, so a start key sets both views, and end keys,
                // which fall to default, set only their own view.
                if (dateViews.containsKey(dateKey)) {
                    Objects.requireNonNull(dateViews.get(dateKey)).setText(dateFormat.format(date));
                }
            }

            @Override
            public void onClickTitle(String dateText) {
                if (dateViews.containsKey(dateKey)) {
                    Objects.requireNonNull(dateViews.get(dateKey)).setText("长期");
                }
            }
        });
        datePickDialogBuilder.build().show();
    }


    /**
     * Driving class chooser. The name goes into the text, and the item id is kept as the view's
     * content description.
     */
    public void showItemPicker(ArrayList<ResCommon.ItemBean> data) {
        if (isEditLocked()) {
            return;
        }
        WheelHelper.Builder builder = new WheelHelper.Builder();
        builder.setActivity(getActivity());
        builder.setList1(data);
        builder.setWheelCallback((activity, itemObject,
                             option1, option2,
                             option3, option4, extra) -> {
            ResCommon.ItemBean itemBean = (ResCommon.ItemBean) itemObject;
            if (itemBean != null) {
                tvQuasiDrivingType.setText(itemBean.getName());
                tvQuasiDrivingType.setContentDescription(itemBean.getId());
            }
        });
        builder.build().show();
    }

    /**
     * 刷新用户中心
     *
     * @param run 响应run
     */
    private void refreshUserCenter(final Runnable run) {
        // Unlike loadUserCenter, it does no navigation. It saves the user centre, posts a sticky
        // EventRefresh(3), releases, and then runs the callback.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/user/center", MapUtil.newMap())
                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resUserCenter -> {
                    UserSession.saveUserCenter(resUserCenter);
                    EventBus.getDefault().postSticky(new EventRefresh(3));

                    release();
                    // The callback runs only on success, so the initView status mapping is skipped
                    // when the refresh fails.
                    if (run != null) {
                        run.run();
                    }
                }, e1 -> {
                    // On failure the error is both shown in the state view and passed to
                    // ErrorHandler.
                    getStateView().showError(e1);
                    ErrorHandler.handle(getContext(), e1);
                    release();
                });
        getPresenter().addDisposable(disposable);
    }

    static {
        // Runs once at class load, so onClickStaticPart is ready before any click can arrive.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the AspectJ method-execution static part describing onClick(View) on this class.
        Factory factory = new Factory("UserAuthenticationFragment.java", UserAuthenticationFragment.class);

        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalderix.logistics_driver.mine.UserAuthenticationFragment",
                        "android.view.View",
                        "view", "",
                        "void"), 624);
    }


    /**
     * Lazily filled cache of onClick's SingleClick annotation, so reflection runs only on the
     * first click.
     */
    private static Annotation onClickAnnotation;

    // 缓存 onClick 上的 SingleClick 注解，只查找一次
    @OnClick({R.id.id_card_front_reset, R.id.frame_id_card_front, R.id.id_card_reset, R.id.frame_id_card_back, R.id.identity_date, R.id.start_time, R.id.end_time, R.id.drivers_licence_front_reset,
            R.id.frame_drivers_licence_front, R.id.drivers_licence_reset, R.id.frame_drivers_licence_back, R.id.validity_period_of_driving_license, R.id.quasi_driving_type, R.id.drivers_licence_start_time, R.id.drivers_licence_end_time, R.id.con_professional_qualification_certificate, R.id.qualification_reset,
            R.id.professional_qualification_certificate_date, R.id.professional_qualification_certificate_start_time, R.id.professional_qualification_certificate_end_time, R.id.con_sign_info, R.id.sign_info_reset, R.id.submit})
    @SingleClick
    public void onClick(View view) {
        // Builds the AspectJ join point by hand and passes it, with the aspect and the cached
        // annotation, to handleSingleClick, which decides whether the click runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect clickTracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The first click looks the annotation up by reflection; later clicks reuse the cached
            // value.
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = UserAuthenticationFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, clickTracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Debounce: a click is dropped if it repeats the previous key within annotation.duration()
     * milliseconds. The last key and time live in the shared SingleClickAspect instance.
     */
    private static final void handleSingleClick(UserAuthenticationFragment aspectInstance, View view, JoinPoint linkClosure, SingleClickAspect clickTracker, ProceedingJoinPoint joinPoint, SingleClick annotation) {
        String tag = "SingleClickAspect";

        Log.d(tag, "aroundJoinPoint: begin");
        // The key is the declaring type plus the method name. The first argument adds its class
        // name and view id, so different views produce different keys.
        String key = ((org.aspectj.lang.reflect.MethodSignature) joinPoint.getSignature()).getDeclaringTypeName() +
                "." +
                joinPoint.getSignature().getName() +
                "(";

        StringBuilder sb = new StringBuilder();
        sb.append(key);
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                sb.append(arg.getClass().getName()).append(",").append(((View) arg).getId());
            } else {
                sb.append(", ").append(arg);
            }
        }
        sb.append(")");
        key = sb.toString();

        // uptimeMillis does not move when the wall clock is changed, so the interval stays correct
        // if the user sets the time.
        long currentTime = SystemClock.uptimeMillis();
        long lastClickTime = SingleClickAspect.getLastClickTime(clickTracker);
        long duration = annotation.duration();

        // Both conditions must hold. A tap on another view within the duration still passes,
        // because its key differs.
        if ((currentTime - lastClickTime) < duration && key.equals(SingleClickAspect.getLastClickKey(clickTracker))) {
            Log.d(tag, duration + "毫秒内发生快速点击: " + key);

            return;
        }

        // Key and time are recorded before the action runs, so a click counts even if the action
        // later throws.
        SingleClickAspect.setLastClickKey(clickTracker, key);
        SingleClickAspect.setLastClickTime(clickTracker, currentTime);


        // Exceptions from the action are printed and swallowed, so they never reach the click
        // dispatcher.
        try {
            handleClickAction(aspectInstance, view, joinPoint);

            Log.d(tag, "aroundJoinPoint: end");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 实际处理点击事件
    private static final void handleClickAction(UserAuthenticationFragment aspectInstance, View view, JoinPoint joinPoint) {
        // Image frames either scan or preview: an empty scanner result starts a scan unless the
        // form is locked, and an existing result opens a full preview.
        switch (view.getId()) {
            // 经营资质图片
            case R.id.con_professional_qualification_certificate:
                if (TextUtils.isEmpty(aspectInstance.driverLicenseScanner.getExtraResult())) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    aspectInstance.scanHelper.startScan(126, "certificate.jpg", aspectInstance.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.driverLicenseScanner.getExtraResult());
                }
                break;

            // 签名图片
            case R.id.con_sign_info:
                if (TextUtils.isEmpty(aspectInstance.signatureUrl)) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    PageNavigator.openSignatureCertification(aspectInstance.getContext());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.signatureUrl);
                }
                break;

            // tvDriversLicenceEndTime
            case R.id.drivers_licence_end_time:
                aspectInstance.showDatePicker("driversLicenceEndDate", true);
                break;

            // tvDriversLicenceFrontRest
            case R.id.drivers_licence_front_reset:
                // Rescan links start the same scan code and file name as their frame, without the
                // empty-result check.
                aspectInstance.scanHelper.startScan(121, "licenseFront.jpg", aspectInstance.getActivity());
                break;

            // tvDriversLicenceReset
            case R.id.drivers_licence_reset:
                aspectInstance.scanHelper.startScan(122, "licenseBack.jpg", aspectInstance.getActivity());
                break;

            // tvDriversLicenceStartTime / tvValidityPeriodOfDrivingLicense
            case R.id.drivers_licence_start_time:
            // The prompt and the start field share one handler, so tapping either opens the
            // licence start picker without the 长期 option.
            case R.id.validity_period_of_driving_license:
                aspectInstance.showDatePicker("driversLicenceStartDate", false);
                break;

            // tvEndTime
            case R.id.end_time:
                aspectInstance.showDatePicker("idEndDate", true);
                break;

            // 驾驶证副页图片
            case R.id.frame_drivers_licence_back:
                if (TextUtils.isEmpty(aspectInstance.driverLicenseScanner.getBackResult())) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    aspectInstance.scanHelper.startScan(122, "licenseBack.jpg", aspectInstance.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.driverLicenseScanner.getBackResult());
                }
                break;

            // 驾驶证正页图片
            case R.id.frame_drivers_licence_front:
                if (TextUtils.isEmpty(aspectInstance.driverLicenseScanner.getFrontResult())) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    aspectInstance.scanHelper.startScan(121, "licenseFront.jpg", aspectInstance.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.driverLicenseScanner.getFrontResult());
                }
                break;

            // 身份证反面图片
            case R.id.frame_id_card_back:
                if (TextUtils.isEmpty(aspectInstance.idCardScanner.getBackResult())) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    aspectInstance.scanHelper.startScan(103, "back.jpg", aspectInstance.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.idCardScanner.getBackResult());
                }
                break;

            // 身份证正面图片
            case R.id.frame_id_card_front:
                if (TextUtils.isEmpty(aspectInstance.idCardScanner.getFrontResult())) {
                    if (aspectInstance.isEditLocked()) {
                        return;
                    }
                    aspectInstance.scanHelper.startScan(102, "front.jpg", aspectInstance.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(aspectInstance.getActivity(), aspectInstance.idCardScanner.getFrontResult());
                }
                break;

            // tvIdCardFrontReset
            case R.id.id_card_front_reset:
                aspectInstance.scanHelper.startScan(102, "front.jpg", aspectInstance.getActivity());
                break;

            // tvIdCardReset
            case R.id.id_card_reset:
                aspectInstance.scanHelper.startScan(103, "back.jpg", aspectInstance.getActivity());
                break;

            // tvIdentityDate / tvStartTime
            case R.id.identity_date:
            case R.id.start_time:
                aspectInstance.showDatePicker("idStartDate", false);
                break;

            // tvProfessionalQualificationCertificateDate / StartTime
            case R.id.professional_qualification_certificate_date:
            case R.id.professional_qualification_certificate_start_time:
                aspectInstance.showDatePicker("qualificationStartDate", false);
                break;

            // tvProfessionalQualificationCertificateEndTime
            case R.id.professional_qualification_certificate_end_time:
                aspectInstance.showDatePicker("qualificationEndDate", false);
                break;

            // tvQualificationReset
            case R.id.qualification_reset:
                aspectInstance.scanHelper.startScan(126, "certificate.jpg", aspectInstance.getActivity());
                break;

            // tvQuasiDrivingType
            case R.id.quasi_driving_type:
                // The chooser opens only when the common info holds a non-empty list of driving
                // classes; otherwise the tap does nothing.
                if (UserSession.getCommonInfo().getDrivingPermitType() != null &&
                        !UserSession.getCommonInfo().getDrivingPermitType().isEmpty()) {
                    aspectInstance.showItemPicker(UserSession.getCommonInfo().getDrivingPermitType());
                }
                break;

            // tvSignInfoReset
            case R.id.sign_info_reset:
                // Unlike the image rescan links, the signature reset checks the lock before
                // opening the signing page.
                if (aspectInstance.isEditLocked()) {
                    return;
                }
                PageNavigator.openSignatureCertification(aspectInstance.getContext());
                break;

            // tvSubmit
            case R.id.submit:
                // Submit runs validation first. Only a fully filled form reaches the network call.
                aspectInstance.submitCertification();
                break;

            default:
                break;
        }
    }

    /**
     * Throws any Throwable as unchecked. The cast to T is erased, so no cast check runs, and the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
