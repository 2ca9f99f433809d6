/*
 * Runs the final step of vehicle certification: it collects a transport business license photo and
 * number, an environmental photo and an environmental level, and submits them together with
 * vehicle data received earlier through sticky EventBus events. initView creates the scanners,
 * registers them with a ScanManager and reads the arguments; when a car detail with an audit
 * status is available, initData fills the fields and locks editing while an audit is in progress.
 * Submitting posts the merged vehicle fields to an add or update endpoint. On success it loads
 * certification info, then the user center, in that order, before opening the success page and
 * finishing the activity. Every bound click goes through a debounce that ignores repeated presses
 * of the same view within the SingleClick duration.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.RequestUserVehicle;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventChangeTab;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.eventbus.StickEventCarRes;
import com.zalderix.logistics_driver.eventbus.StickEventUserVehicle;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import app.ocr.scan.PhotoScanner;
import app.ocr.scan.ScanManager;
import app.ocr.scan.VehicleLicenseOcrScanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zalderix.logistics_driver.utils.glide.GlideRoundTransform;
import com.zalderix.driver2.common.wheel.WheelHelper;
import aspect.SingleClickAspect;
import aspect.SingleClick;
import com.google.gson.reflect.TypeToken;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All callbacks here run on the main thread except onEventUserVehicle. userVehicle and
 * cachedCarDetail are filled by sticky events, which EventBus delivers as soon as initView
 * registers this fragment.
 */
public class CarAuthenticationCompleteFragment extends BaseFragment {
    @BindView(R.id.et_certification_trailer_business_info)
    EditText etCertificationTrailerBusinessInfo;
    @BindView(R.id.img_certification_environ_photo)
    ImageView imgCertificationEnvironPhoto;
    @BindView(R.id.img_trailer_business_photo)
    ImageView imgTrailerBusinessPhoto;
    @BindView(R.id.tv_trailer_business_photo_reset)
    TextView tvTrailerBusinessPhotoReset;
    @BindView(R.id.tv_certification_environ_level)
    TextView tvCertificationEnvironLevel;
    @BindView(R.id.tv_certification_environ_reset)
    TextView tvCertificationEnvironReset;
    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Comes from StickEventUserVehicle; submitCar returns at once while it is null, and otherwise
     * writes this screen's values into it before building the request.
     */
    private RequestUserVehicle userVehicle;
    /**
     * Comes from the "data" argument or, as a fallback, from cachedCarDetail; when it is null or
     * has an empty audit status, nothing is prefilled.
     */
    private ResCarDetail carDetail;
    /**
     * Routes activity results to the scanners registered under their request ids; it is created in
     * initView and must exist before onActivityResult forwards anything to it.
     */
    private ScanManager imagePicker;
    private PhotoScanner environLicenseOcr;
    /**
     * May be set from the "url" argument or by the cache fallback, but submitCar reassigns it from
     * the vehicle id before posting.
     */
    private String requestUrl;
    /**
     * Set only by the sticky StickEventCarRes; initView reads it only when carDetail has no audit
     * status.
     */
    private ResCarDetail cachedCarDetail; // 新增数据缓存
    private VehicleLicenseOcrScanner trailerLicenseOcr;
    /**
     * Read from the "changeCar" argument, false by default, and copied into the request as
     * isChangeVehicle.
     */
    private boolean changeCar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker, not this fragment, decides which registered scanner a result belongs to,
        // using the request ids 134 and 140 given in initView.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_authentication_complete;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Merges this screen's inputs into userVehicle, overwriting a field only when the new value is
     * non-empty so values from earlier steps survive, then posts every field as JSON. A success
     * code chains into fetchCertInfo. Any other code, a request error or an exception thrown while
     * building the request calls release().
     */
    private void submitCar() {
        try {
            if (userVehicle == null) {
                return;
            }
            // An empty OCR result keeps whatever license value the request already carries.
            if (!TextUtils.isEmpty(trailerLicenseOcr.getMainResult())) {
                userVehicle.setTransportBusinessLicense(trailerLicenseOcr.getMainResult());
            }
            if (!TextUtils.isEmpty(etCertificationTrailerBusinessInfo.getText().toString())) {
                userVehicle.setTransportBusinessLicenseNo(etCertificationTrailerBusinessInfo.getText().toString());
            }
            if (!TextUtils.isEmpty(environLicenseOcr.getPhotoUrl())) {
                userVehicle.setEnvironUrl(environLicenseOcr.getPhotoUrl());
            }
            if (!TextUtils.isEmpty(tvCertificationEnvironLevel.getText().toString())) {
                String environ = tvCertificationEnvironLevel.getText().toString();
                // The label holds a display name, but the request needs the id, so it is looked up
                // in the common-info environ list; a label typed or picked from that list resolves
                // to its matching id.
                environ = CertificationHelper.getIdByName(UserSession.getCommonInfo().getenvironType(), environ);
                userVehicle.setEnviron(environ);
            }
            setLoading(false);
            userVehicle.setChangeVehicle(changeCar);
            // The keys are sent exactly as written and must match what the add and update
            // endpoints read.
            MapUtil.CustomerHashMap params = MapUtil.newMap().append("id", userVehicle.getId())
                    .append("runningLicense", userVehicle.getRunningLicense())
                    .append("runningLicenseSubPage", userVehicle.getRunningLicenseSubPage())
                    .append("carNo", userVehicle.getCarNo())
                    .append("vehicleHolder", userVehicle.getVehicleHolder())
                    .append("carType", userVehicle.getCarType())
                    .append("environUrl", userVehicle.getEnvironUrl())
                    .append("environ", userVehicle.getEnviron())
                    .append("useCharacter", userVehicle.getUseCharacter())
                    .append("vehicleIdentificationNumber", userVehicle.getVehicleIdentificationNumber())
                    .append("runningRegisterDate", userVehicle.getRunningRegisterDate())
                    .append("runningIssueDate", userVehicle.getRunningIssueDate())
                    .append("issuingRuningOrganizitions", userVehicle.getIssuingRuningOrganizitions())
                    .append("runningLicenseNo", userVehicle.getRunningLicenseNo())
                    .append("carSize", userVehicle.getCarSize())
                    .append("ownWeight", userVehicle.getOwnWeight())
                    .append("carUnit", userVehicle.getCarUnit())
                    .append("licensePlateTypeCode", userVehicle.getLicensePlateTypeCode())
                    .append("vehicleEnergyType", userVehicle.getVehicleEnergyType())
                    .append("transportBusinessLicense", userVehicle.getTransportBusinessLicense())
                    .append("transportBusinessLicenseNo", userVehicle.getTransportBusinessLicenseNo())
                    .append("isChangeVehicle", userVehicle.isChangeVehicle())
                    .append("runningLicenseValidityUrl", userVehicle.getRunningLicenseValidityUrl())
                    .append("semiDrivingLicenseUrl", userVehicle.getSemiDrivingLicenseUrl())
                    .append("semiDrivingLicenseSubPageUrl", userVehicle.getSemiDrivingLicenseSubPageUrl())
                    .append("semiCarNo", userVehicle.getSemiCarNo())
                    .append("semiVehicleHolder", userVehicle.getSemiVehicleHolder())
                    .append("semiDrivingLicenseValidityUrl", userVehicle.getSemiDrivingLicenseValidityUrl())
                    .append("runningLicenseValidityData", userVehicle.getRunningLicenseValidityData())
                    .append("semiDrivingLicenseValidityData", userVehicle.getSemiDrivingLicenseValidityData());
            // The endpoint depends only on the id: an empty or null id adds the vehicle, and an id
            // such as "57" updates it.
            if (TextUtils.isEmpty(userVehicle.getId())) {
                requestUrl = "v1/user/addCar";
            } else {
                requestUrl = "v1/user/updateCar";
            }

            // The request runs on the io scheduler and its result is observed on the main thread,
            // so the Toast and view calls in the consumers run on the UI thread.
            Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody(requestUrl, IHttpMethods.mGson.toJson(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        Log.d("USER_VEHICLE", "accept: ...." + s);
                        // If the body is not JSON or lacks "code", the exception thrown inside
                        // this RxJava consumer is routed to the error consumer below, which
                        // releases and reports it.
                        JSONObject json = new JSONObject(s);
                        if (json.getInt("code") == 10000) {
                            Toast.makeText(getActivity(), getString(R.string.state_verify_pass), Toast.LENGTH_LONG).show();
                            // release() is not called on success; the loading state stays until
                            // the fetch chain ends.
                            fetchCertInfo();

                        } else {
                            release();
                            Toast.makeText(getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> {

                        release();
                        ErrorHandler.handle(getContext(), throwable);
                        throwable.printStackTrace();
                    });
            getPresenter().addDisposable(disposable);
        } catch (Exception e) {
            release();
            e.printStackTrace();

        }
    }

    /**
     * Registration comes first so pending sticky events arrive before the cache check. The
     * scanners must exist before setupPhotoCallbacks attaches their listeners. Their ids, 134 and
     * 140, must match the ids dispatchClick passes to startScan.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Any sticky vehicle events are delivered during this call, so cachedCarDetail may already
        // be set when the fallback check below runs.
        EventBus.getDefault().register(this);
        imagePicker = new ScanManager();
        trailerLicenseOcr = new VehicleLicenseOcrScanner((BaseActivity) getActivity(), 134);
        imagePicker.registerScanner("VehicleLicenseOcrScan", trailerLicenseOcr);
        environLicenseOcr = new PhotoScanner((BaseActivity) getActivity(), 140);
        imagePicker.registerScanner("VehicleLicenseScan", environLicenseOcr);
        imagePicker.setPermissionRequester(permissionHelper);
        setupPhotoCallbacks();

        Bundle arguments = getArguments();
        // With no arguments at all, the method returns here, so neither prefilling nor the cache
        // fallback happens.
        if (arguments == null) return;
        if (arguments.containsKey("changeCar")) {
            changeCar = arguments.getBoolean("changeCar", false);
        }
        if (arguments.containsKey("data")) {
            carDetail = (ResCarDetail) arguments.getSerializable("data");
        }
        if (arguments.containsKey("url")) {
            requestUrl = arguments.getString("url");
        }
        Log.d(CarAuthenticationCompleteFragment.class.getSimpleName(), "onInitialize");

        // 优先使用缓存数据
        if (carDetail == null || TextUtils.isEmpty(carDetail.getAuditStatus())) {
            if (cachedCarDetail != null) {
                carDetail = cachedCarDetail;
                requestUrl = "v1/user/updateCar";
            }
        }

        if (carDetail != null) {
            // Posting defers initData until the view's message queue runs, after this method and
            // view setup have finished.
            tvSubmit.post(this::initData);
        }
    }

    /**
     * When bindCarDetail returns true, nothing was shown and no state changes. Past that check
     * carDetail is non-null with a status, so submit is enabled only for status "4". Example:
     * status "4" leaves submit enabled and the fields editable; status "2" disables submit, then
     * isAuditInProgress hides it and disables the inputs.
     */
    private void initData() {
        Log.d(CarAuthenticationCompleteFragment.class.getSimpleName(), "initData:" + new Gson().toJson(carDetail));
        if (bindCarDetail()) return;
        tvSubmit.setEnabled(carDetail == null || "4".equals(carDetail.getAuditStatus()));
        if (isAuditInProgress()) {
            disableEditTexts(getView());
            tvSubmit.setVisibility(View.GONE);
            // With submit hidden, the last-step button is restyled with the orange background and
            // white text.
            tvLastStep.setBackground(getResources().getDrawable(R.drawable.bg_orange_btn));
            tvLastStep.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * Returns true to mean "nothing bound" so initData can skip its state changes; otherwise fills
     * the text fields and both photo slots from carDetail.
     */
    private boolean bindCarDetail() {
        Log.d(CarAuthenticationCompleteFragment.class.getSimpleName(), "initDataView:" + new Gson().toJson(carDetail));

        // 如果carDetail不存在或者其审核状态为空，则直接返回，不做任何操作
        if (carDetail == null || TextUtils.isEmpty(carDetail.getAuditStatus())) {
            return true;
        }

        // 初始化运输执照信息
        if (!TextUtils.isEmpty(carDetail.getTransportBusinessLicenseNo())) {
            etCertificationTrailerBusinessInfo.setText(carDetail.getTransportBusinessLicenseNo());
        }

        // 初始化环保等级
        if (!TextUtils.isEmpty(carDetail.getTransportBusinessLicenseNo())) {
            //环保等级
            String environ = CertificationHelper.getNameById(UserSession.getCommonInfo().getenvironType(), carDetail.getEnviron());
            tvCertificationEnvironLevel.setText(environ);
        }

        // 初始化拖车运输执照
        trailerLicenseOcr.setMainResult(carDetail.getTransportBusinessLicense());
        // 加载运输执照图片，不在审核中时显示重置按钮
        loadPhotoFromUrl(carDetail.getTransportBusinessLicense(), imgTrailerBusinessPhoto, tvTrailerBusinessPhotoReset);

        // 初始化环保信息
        environLicenseOcr.setPhotoUrl(carDetail.getEnvironUrl());
        // 加载环保图片，不在审核中时显示重置按钮
        loadPhotoFromUrl(carDetail.getEnvironUrl(), imgCertificationEnvironPhoto, tvCertificationEnvironReset);
        return false;
    }

    /**
     * The trailer scanner reports both upload results and OCR text; the OCR text feeds
     * handleOcrResult to fill the license number. The environ scanner only reports uploads and
     * errors.
     */
    private void setupPhotoCallbacks() {
        trailerLicenseOcr.setListener(new VehicleLicenseOcrScanner.VehicleLicenseOcrListener() {
            @Override
            public void onUploadResult(String localPath, String url, int requestId) {
                loadPhotoFromFile(localPath, url, imgTrailerBusinessPhoto, tvTrailerBusinessPhotoReset);
            }

            @Override
            public void onError(int requestId) {
                // Showing reset on error gives the user a way to start a new scan.
                tvTrailerBusinessPhotoReset.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScanResult(String json, int id) {
                handleOcrResult(json);
            }
        });

        environLicenseOcr.setListener(new PhotoScanner.PhotoScanCallback() {
            @Override
            public void onUploadResult(String localPath, String url, int requestId) {
                loadPhotoFromFile(localPath, url, imgCertificationEnvironPhoto, tvCertificationEnvironReset);
            }

            @Override
            public void onError(int requestId) {
                tvCertificationEnvironReset.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the local file just captured rather than the uploaded URL, and only when the upload
     * returned a URL. Memory and disk caches are skipped because each slot reuses one file name
     * for every scan, so a cached entry for that path could show an earlier photo.
     */
    private void loadPhotoFromFile(String localPath, String url, ImageView imgView, TextView resetView) {
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.DrawableTypeRequest<File> requestBuilder = com.bumptech.glide.Glide.with(getContext()).load(new File(localPath));
            requestBuilder.skipMemoryCache(true);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.into(imgView);

        }
        // The reset view is shown whether or not the upload produced a URL.
        resetView.setVisibility(View.VISIBLE);
    }

    /**
     * True only for a non-null detail whose status is non-empty and not "4". Example: status null
     * gives false, "4" gives false, and "2" gives true.
     */
    private boolean isAuditInProgress() {
        return carDetail != null && !"4".equals(carDetail.getAuditStatus()) && !TextUtils.isEmpty(carDetail.getAuditStatus());
    }

    /**
     * A non-empty URL loads with a placeholder, a rounded transform and an error image; an empty
     * URL shows the error drawable directly. The reset view is made visible only when no audit is
     * in progress; otherwise it is left as it was.
     */
    private void loadPhotoFromUrl(String url, ImageView imgView, TextView resetView) {
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.DrawableTypeRequest<String> requestBuilder = com.bumptech.glide.Glide.with(getContext()).load(url);
            requestBuilder.placeholder(R.drawable.shnformal333);
            requestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                    new GlideRoundTransform(getContext(), 8, R.color.ponit_bn_pre)});
            requestBuilder.error(R.drawable.shnformal111);
            requestBuilder.into(imgView);
        } else {
            com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(R.drawable.shnformal111)).into(imgView);
        }
        if (isAuditInProgress()) return;
        resetView.setVisibility(View.VISIBLE);
    }

    /**
     * While an audit is in progress, the picker never opens. The chosen name goes into the label
     * and its id into the content description; submitCar derives the id again from the label text.
     */
    public void showEnvironPicker(ArrayList<ResCommon.ItemBean> data, int reentryLevel) {
        if (isAuditInProgress()) return;
        WheelHelper.Builder builder = new WheelHelper.Builder();
        builder.setActivity(getActivity());
        builder.setList1(data);
        // 监听选择
        builder.setWheelCallback((source, item, arg2, arg3, arg4, arg5, arg6) -> {
            ResCommon.ItemBean bean = (ResCommon.ItemBean) item;
            if (bean != null) {
                tvCertificationEnvironLevel.setText(bean.getName());
                tvCertificationEnvironLevel.setContentDescription(bean.getId());
            }
        });
        WheelHelper picker = builder.build();
        picker.show();
    }

    /**
     * Reads the words_result array and skips any word containing 米, which also covers 毫米. Each
     * remaining word is reduced with getSpecialNum and kept if it is numeric. Because later
     * matches overwrite earlier ones, when two words both reduce to numbers, the second one fills
     * the field. Any parse failure, including a missing words_result key, is caught and logged,
     * leaving the field unchanged.
     */
    private void handleOcrResult(String json) {
        try {
            String licenseNumber = "";
            JSONObject jsonObject = new JSONObject(json);
            JSONArray wordsResult = jsonObject.getJSONArray("words_result");
            Log.d("handleTrailerTransport", "onResult: " + json);
            if (wordsResult != null) {
                TypeToken<List<ResScanWord>> type = new TypeToken<List<ResScanWord>>() {
                };
                List<ResScanWord> words = new Gson().fromJson(wordsResult.toString(), type.getType());
                if (words != null) {
                    for (int i = 0; i < words.size(); i++) {
                        String scannedText = words.get(i).getWord();
                        // 跳过带长度单位的识别结果
                        if (!scannedText.contains("毫米") && !scannedText.contains("米")) {
                            scannedText = CommonUtils.getSpecialNum(scannedText);
                            if (CommonUtils.isNumeric(scannedText)) {
                                licenseNumber = scannedText;
                            }
                        }
                    }
                    // With no numeric word found, the field keeps what the user typed.
                    if (!TextUtils.isEmpty(licenseNumber)) {
                        etCertificationTrailerBusinessInfo.setText(licenseNumber);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only caches the detail; a detail posted after initView has run does not rebind the
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCarRes(StickEventCarRes event) {
        if (event != null && event.getResCarDetail() != null) {
            cachedCarDetail = event.getResCarDetail();
            Log.d(CarAuthenticationCompleteFragment.class.getSimpleName(), "onEventCarRes");
        }
    }

    /**
     * Without a thread mode this runs on the posting thread. Null payloads are ignored, so the
     * previous vehicle request is kept.
     */
    @Subscribe(sticky = true)
    public void onEventUserVehicle(StickEventUserVehicle event) {
        if (event != null && event.getRequestUserVehicle() != null) {
            userVehicle = event.getRequestUserVehicle();
        }
    }

    /**
     * Walks the view tree recursively and disables only EditText instances. TextViews and
     * ImageViews stay clickable, so click paths check isAuditInProgress themselves.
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
     * Second step after a successful submit. HttpFunc unwraps the HttpResult into the payload, and
     * success saves it and moves on to fetchUserCenter. On failure it shows the error state,
     * releases and finishes the activity, even though the vehicle itself was already submitted.
     */
    private void fetchCertInfo() {
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(new TypeToken<HttpResult<ResCertificationDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(central -> {
                    UserSession.saveCertification(central);
                    fetchUserCenter();
                }, error -> {
                    getStateView().showError(error);
                    release();
                    // requireNonNull throws if the fragment is detached when the response arrives.
                    Objects.requireNonNull(getActivity()).finish();
                    error.printStackTrace();
                });
        getPresenter().addDisposable(disposable);
    }

    /**
     * Last step of the chain. Success saves the user center, posts EventRefresh(3), releases,
     * opens the certification success page and finishes. Failure reports the error and also
     * finishes.
     */
    private void fetchUserCenter() {
        MapUtil.CustomerHashMap params = MapUtil.newMap();
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/center", params)
                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(central -> {
                    UserSession.saveUserCenter(central);
                    EventBus.getDefault().post(new EventRefresh(3));
                    release();
                    PageNavigator.openCertificationSuccess(getActivity());
                    Objects.requireNonNull(getActivity()).finish();
                }, error -> {
                    ErrorHandler.handle(getContext(), error);
                    release();
                    Objects.requireNonNull(getActivity()).finish();
                });
        getPresenter().addDisposable(disposable);
    }

    /**
     * Holds the SingleClick annotation of onClick; onClick looks it up by reflection on the first
     * click and reuses it afterwards.
     */
    private static Annotation clickAnnotation;

    /**
     * Built once in the static initializer; each click creates a JoinPoint from this description.
     */
    private static JoinPoint.StaticPart clickPointcut;

    static {
        initPointcuts();
    }

    /**
     * The signature given here must match the declared onClick method, since the join point made
     * from it supplies the declaring type and method name for the debounce key.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("CarAuthenticationCompleteFragment.java", CarAuthenticationCompleteFragment.class);
        clickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalderix.logistics_driver.mine.CarAuthenticationCompleteFragment", "android.view.View", "view", "", "void"), 249);
    }

    /**
     * Holds the click behavior. A photo slot with no image starts a scan unless an audit is in
     * progress, and a slot with an image opens a preview. Reset views start a scan without an
     * audit check and rely on being visible only when allowed. The ids 134 and 140 must match the
     * scanners registered in initView.
     */
    private static final void dispatchClick(CarAuthenticationCompleteFragment fragment, View view, JoinPoint joinPoint) {

        switch (view.getId()) {
            case R.id.imgCertificationTransport:
                if (TextUtils.isEmpty(fragment.trailerLicenseOcr.getMainResult())) {
                    if (fragment.isAuditInProgress()) return;
                    fragment.imagePicker.startScan(134, "vehicleTrailerTransport.jpg", fragment.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(fragment.getActivity(), fragment.trailerLicenseOcr.getMainResult());
                }
                break;
            case R.id.tv_trailer_business_photo_reset:
                fragment.imagePicker.startScan(134, "vehicleTrailerTransport.jpg", fragment.getActivity());
                break;
            case R.id.imgCertificationEnviron:
                if (TextUtils.isEmpty(fragment.environLicenseOcr.getPhotoUrl())) {
                    if (fragment.isAuditInProgress()) return;
                    fragment.imagePicker.startScan(140, "environ.jpg", fragment.getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(fragment.getActivity(), fragment.environLicenseOcr.getPhotoUrl());
                }
                break;
            case R.id.tv_certification_environ_reset:
                fragment.imagePicker.startScan(140, "environ.jpg", fragment.getActivity());
                break;
            case R.id.tv_certification_environ_level:
                // A null or empty environ list makes the click do nothing.
                if (UserSession.getCommonInfo().getenvironType() != null && UserSession.getCommonInfo().getenvironType().size() > 0) {
                    fragment.showEnvironPicker(UserSession.getCommonInfo().getenvironType(), 4);
                }
                break;
            case R.id.tv_last_step:
                // Posts EventChangeTab instead of navigating; whatever subscribes to it decides
                // which page to show.
                EventBus.getDefault().post(new EventChangeTab(1));
                break;
            case R.id.tv_submit:
                fragment.submitCar();
                break;
            default:
                break;
        }
    }

    // 同一控件在 duration 毫秒内的重复点击被忽略
    private static final void handleSingleClick(final CarAuthenticationCompleteFragment fragment, View view, final JoinPoint joinPoint, final SingleClickAspect tracker,
                                                final ProceedingJoinPoint proceedingJoinPoint, final SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String declaringTypeName = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(declaringTypeName).append(".").append(methodName).append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object object = args[i];
            if (i == 0) {
                // The first argument is treated as a View, which holds for onClick's single
                // parameter; its id separates one button from another.
                builder.append(object.getClass().getName()).append(",").append(((View) object).getId());
            } else {
                builder.append(", ").append(object);
            }
        }
        builder.append(")");
        String key = builder.toString();
        // uptimeMillis is monotonic, so wall-clock changes cannot skip or extend the window.
        long currentTimeMillis = SystemClock.uptimeMillis();
        boolean isSingleClick = (currentTimeMillis - SingleClickAspect.getLastClickTime(tracker)) >= singleClick.duration()
                || !key.equals(SingleClickAspect.getLastClickKey(tracker));
        if (isSingleClick) {
            // The last key and time live on the aspect instance returned by aspectOf, so an
            // accepted click on any view replaces the stored key and time for the next click.
            SingleClickAspect.setLastClickKey(tracker, key);
            SingleClickAspect.setLastClickTime(tracker, Long.valueOf(currentTimeMillis));
            try {
                dispatchClick(fragment, view, joinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        } else {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + key);
        }
    }

    /**
     * ButterKnife binds this to the seven listed ids; it builds the join point, fetches the
     * annotation and hands off to handleSingleClick.
     */
    @OnClick({R.id.imgCertificationTransport, R.id.tv_certification_environ_reset,
            R.id.tv_certification_environ_level, R.id.imgCertificationEnviron,
            R.id.tv_trailer_business_photo_reset, R.id.tv_last_step, R.id.tv_submit})
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            SingleClickAspect tracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = CarAuthenticationCompleteFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, tracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable e) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // flow check.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {

        throw (T) x;
    }

}
