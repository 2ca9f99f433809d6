/*
 * Runs a vehicle-certification form. The user photographs licence pages, OCR results fill the text
 * fields, and wheel pickers fill the type and date fields. initView reads the fragment arguments
 * and builds a ScanManager with two scanners, each answering to fixed request codes. It routes
 * their callbacks into showPhoto and the parse methods, then calls refreshView to show any record
 * passed in. The scanners also hold the uploaded image urls: fillCarDetail seeds them from a
 * ResCarDetail and submitVehicle reads them back. Submission makes no network call here; it checks
 * required fields and posts EventBus events carrying a RequestUserVehicle.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.RequestUserVehicle;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.eventbus.EventChangeTab;
import com.zalderix.logistics_driver.eventbus.StickEventCarRes;
import com.zalderix.logistics_driver.eventbus.StickEventUserVehicle;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.DateFormatUtils;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ocr.scan.PhotoScanner;
import app.ocr.scan.ScanManager;
import app.ocr.scan.VehicleLicenseOcrScanner;

import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.WheelHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zalderix.logistics_driver.utils.glide.GlideRoundTransform;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import aspect.SingleClick;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The pickers and the photo containers call canEdit() first and stop when it returns true, so a
 * loaded record with a non-empty audit status other than "4" cannot be changed through them.
 * Leaving the plate field, or an OCR plate result, triggers checkPlateNo. On success that replaces
 * carDetail with the server copy and refills the whole form.
 */
public class CarAuthenticationFragment extends BaseFragment {

    @BindView(R.id.tv_last_step)
    TextView tvLastStep;
    @BindView(R.id.tv_certificate_car_sort)
    TextView tvCertificateCarSort;
    @BindView(R.id.et_certificate_car_number)
    EditText etCertificateCarNumber;
    @BindView(R.id.et_certificate_car_all_person)
    EditText etCertificateCarAllPerson;
    @BindView(R.id.et_certificate_car_nature)
    EditText etCertificateCarNature;
    @BindView(R.id.et_certificate_car_code)
    EditText etCertificateCarCode;
    @BindView(R.id.tv_certificate_car_register_date)
    TextView tvCertificateCarRegisterDate;
    @BindView(R.id.tv_certificate_car_issue_date)
    TextView tvCertificateCarIssueDate;
    @BindView(R.id.et_certificate_car_organ)
    EditText etCertificateCarOrgan;
    @BindView(R.id.tv_certificate_car_license_org_sort)
    TextView tvCertificateCarLicenseOrgSort;
    @BindView(R.id.tv_certificate_car_license_sort)
    TextView tvCertificateCarLicenseSort;
    @BindView(R.id.et_certificate_car_serial_num)
    EditText etCertificateCarSerialNum;
    @BindView(R.id.et_certificate_car_size)
    EditText etCertificateCarSize;
    @BindView(R.id.et_certificate_car_quality)
    EditText etCertificateCarQuality;
    @BindView(R.id.et_certificate_car_approve_quality)
    EditText etCertificateCarApproveQuality;
    @BindView(R.id.img_certification_trailer_page)
    ImageView imgCertificationTrailerPage;
    @BindView(R.id.tv_driving_licence_date)
    TextView tvDrivingLicenceDate;
    @BindView(R.id.tv_driving_licence_reset)
    TextView tvDrivingLicenceReset;
    @BindView(R.id.tv_certificationLicencePage_reset)
    TextView tvCertificationLicencePageReset;
    @BindView(R.id.tv_certificationTrailerPage_reset)
    TextView tvCertificationTrailerPageReset;
    @BindView(R.id.tv_trailer_date_photo_reset)
    TextView tvTrailerDatePhotoReset;

    @BindView(R.id.img_certification_licence_photo)
    ImageView imgCertificationLicencePhoto;
    @BindView(R.id.img_certification_licence_page_photo)
    ImageView imgCertificationLicencePagePhoto;
    @BindView(R.id.tv_certification_licence_reset)
    TextView tvCertificationLicenceReset;
    @BindView(R.id.et_certification_trailer_car_number)
    EditText etCertificationTrailerCarNumber;
    @BindView(R.id.img_trailer_date_photo)
    ImageView imgTrailerDatePhoto;
    @BindView(R.id.img_certification_trailer_front)
    ImageView imgCertificationTrailerFront;
    @BindView(R.id.tv_certification_trailer_reset)
    TextView tvCertificationTrailerReset;
    @BindView(R.id.tv_certification_validity)
    TextView tvCertificationValidity;
    @BindView(R.id.et_certification_trailer_owner)
    EditText etCertificationTrailerOwner;
    @BindView(R.id.img_driving_licence_date)
    ImageView imgDrivingLicenceDate;
    @BindView(R.id.con_certification_trailer_info)
    ConstraintLayout conCertificationTrailerInfo;

    /**
     * Has both scanners registered under string keys in initView, starts every capture through
     * startScan, and receives the activity results forwarded by onActivityResult.
     */
    private ScanManager photoPicker;
    /**
     * Built with request codes 128 and 124 and used for the two validity photos; its trailer and
     * vehicle results hold their image urls.
     */
    private PhotoScanner drivingLicenseScanner;
    /**
     * Built with request codes 130 to 134; its front, back, second-front and plain results hold
     * the licence, licence sub-page, trailer licence and trailer sub-page image urls.
     */
    private VehicleLicenseOcrScanner vehicleLicenseScanner;

    /**
     * Null for a new vehicle. Otherwise it comes from the "data" argument or from a successful
     * checkPlateNo, and its id and audit status decide both the submitted id and canEdit().
     */
    private ResCarDetail carDetail;
    /**
     * Keys are the date-type strings that onClick passes to showDatePicker. The picker callback
     * writes its result only into the view found here, so an unknown key shows a picker that
     * changes nothing.
     */
    private final Map<String, TextView> dateViews = new HashMap<>();
    /**
     * Keys are the type argument of showTypePicker: 1 is car type, 2 is energy type, 3 is plate
     * type. Key 1 alone also toggles the trailer section.
     */
    private final Map<Integer, TextView> typeViews = new HashMap<>();
    /**
     * Both formats use the default locale. monthFormat serves the two validity dates and
     * dateFormat the register and issue dates.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat monthFormat;
    List<String> trailerCarTypeCodes = new ArrayList<>(); //需要填写挂车信息的车辆类型码
    private boolean changeCar = false;//是否更换车辆
    /**
     * Set only when checkPlateNo succeeds. submitVehicle then also posts the server record as a
     * sticky event.
     */
    private boolean loadedFromServer = false;

    @Override
    public void initView(Context context, Bundle bundle) {
        // Both keys are optional. Without "changeCar" the flag stays false, and without "data" the
        // form starts empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("changeCar")) {
                changeCar = getArguments().getBoolean("changeCar", false);
            }
            if (getArguments().containsKey("data")) {
                carDetail = (ResCarDetail) getArguments().getSerializable("data");
            }
        }
        // Inside AddCarActivity there is no earlier step to return to, so the button that posts
        // EventChangeTab(0) is hidden.
        if (getActivity() instanceof AddCarActivity) {
            tvLastStep.setVisibility(View.GONE);
        }

        // The scanners must exist before setupListeners assigns their listeners, so this block has
        // to run before that call.
        photoPicker = new ScanManager();
        photoPicker.setPermissionRequester(permissionHelper);
        drivingLicenseScanner = new PhotoScanner((BaseActivity) getActivity(), 128, 124);
        vehicleLicenseScanner = new VehicleLicenseOcrScanner((BaseActivity) getActivity(), 130,
            131, 132, 133, 134);
        photoPicker.registerScanner("VehicleLicenseScan", drivingLicenseScanner);
        photoPicker.registerScanner("VehicleLicenseOcrScan", vehicleLicenseScanner);

        // refreshView runs last because fillCarDetail and the listeners it can trigger rely on the
        // lookup maps and formats prepared just above.
        initTrailerCarTypeCodes();
        initDateFormats();
        initTypeViews();
        setupListeners();
        refreshView();
    }

    /**
     * showTypePicker compares the id of the chosen car type against these codes. A match shows the
     * trailer section and any other id hides it.
     */
    private void initTrailerCarTypeCodes() {
        trailerCarTypeCodes.add("Q00");
        trailerCarTypeCodes.add("G21");
        trailerCarTypeCodes.add("G03");
        trailerCarTypeCodes.add("G02");
        trailerCarTypeCodes.add("G05");
        trailerCarTypeCodes.add("G25");
        trailerCarTypeCodes.add("G07");
        trailerCarTypeCodes.add("G04");
        trailerCarTypeCodes.add("G24");
        trailerCarTypeCodes.add("1");
        trailerCarTypeCodes.add("3");

    }

    /**
     * dateFormat yields values such as "2020-05-01" and monthFormat values such as "2030-06".
     * submitVehicle strips the dashes from either one.
     */
    private void initDateFormats() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        monthFormat = new SimpleDateFormat("yyyy-MM");
        dateViews.put("drivingLicenseRegisterDate", tvCertificateCarRegisterDate);
        dateViews.put("drivingLicenseCertificateDate", tvCertificateCarIssueDate);
        dateViews.put("trailerDate", tvCertificationValidity);
        dateViews.put("drivingLicenseDate", tvDrivingLicenceDate);
    }

    private void initTypeViews() {
        typeViews.put(1, tvCertificateCarSort);
        typeViews.put(2, tvCertificateCarLicenseOrgSort);
        typeViews.put(3, tvCertificateCarLicenseSort);
    }

    private void setupListeners() {
        // The server lookup fires only when the plate field loses focus with text in it, so typing
        // does not send a request per keystroke.
        etCertificateCarNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String plateNo = etCertificateCarNumber.getText().toString();
                if (!TextUtils.isEmpty(plateNo)) {
                    checkPlateNo(plateNo);
                }
            }
        });

        // Upload results and errors for codes 124 and 128 each update their own image and reset
        // link, and other codes are ignored. Showing the reset link on error lets the user start
        // the same capture again.
        drivingLicenseScanner.setListener(new PhotoScanner.PhotoScanCallback() {
            @Override
            public void onUploadResult(String path, String url, int requestCode) {
                switch (requestCode) {
                    case 124:
                        showPhoto(path, url, imgDrivingLicenceDate, tvDrivingLicenceReset);
                        imgDrivingLicenceDate.performClick();
                        break;
                    case 128:
                        showPhoto(path, url, imgTrailerDatePhoto, tvTrailerDatePhotoReset);
                        imgTrailerDatePhoto.performClick();
                        break;
                }
            }

            @Override
            public void onError(int requestCode) {
                switch (requestCode) {
                    case 124:
                        tvDrivingLicenceReset.setVisibility(View.VISIBLE);
                        break;
                    case 128:
                        tvTrailerDatePhotoReset.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // OCR text is parsed only for codes 130, 131 and 132. Code 133, the trailer sub-page, gets
        // upload and error handling only.
        vehicleLicenseScanner.setListener(new VehicleLicenseOcrScanner.VehicleLicenseOcrListener() {
            @Override
            public void onScanResult(String result, int requestCode) {
                // Each OCR result goes to the parser for its page: the licence front, the licence
                // sub-page or the trailer licence front.
                switch (requestCode) {
                    case 130:
                        parseLicenseOcr(result);
                        break;
                    case 131:
                        parsePageOcr(result);
                        break;
                    case 132:
                        parseTrailerOcr(result);
                        break;
                }
            }

            @Override
            public void onUploadResult(String path, String url, int requestCode) {
                switch (requestCode) {
                    case 130:
                        showPhoto(path, url, imgCertificationLicencePhoto, tvCertificationLicenceReset);
                        etCertificateCarNumber.performClick();
                        break;
                    case 131:
                        showPhoto(path, url, imgCertificationLicencePagePhoto, tvCertificationLicencePageReset);
                        etCertificateCarSerialNum.performClick();
                        break;
                    case 132:
                        showPhoto(path, url, imgCertificationTrailerFront, tvCertificationTrailerReset);
                        etCertificationTrailerCarNumber.performClick();
                        break;
                    case 133:
                        showPhoto(path, url, imgCertificationTrailerPage, tvCertificationTrailerPageReset);
                        etCertificationTrailerCarNumber.performClick();
                        break;
                }
            }

            @Override
            public void onError(int requestCode) {
                switch (requestCode) {
                    case 130:
                        tvCertificationLicenceReset.setVisibility(View.VISIBLE);
                        break;
                    case 131:
                        tvCertificationLicencePageReset.setVisibility(View.VISIBLE);
                        break;
                    case 132:
                        tvCertificationTrailerReset.setVisibility(View.VISIBLE);
                        break;
                    case 133:
                        tvCertificationTrailerPageReset.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Expects a JSON object whose "words_result" object maps field keys to objects with a "words"
     * string. Keys that are absent are skipped. Any JSON exception is logged and stops the
     * remaining fields, while fields set before it stay filled.
     */
    private void parseLicenseOcr(String result) {
        try {
            JSONObject results = new JSONObject(result);
            JSONObject obj = results.getJSONObject("words_result");
            Log.d("handleVehicleLicense", "onResult: ...result = " + obj);
            if (obj != null) {
                if (obj.has("号牌号码")) {
                    String nums = obj.getJSONObject("号牌号码").getString("words");
                    etCertificateCarNumber.setText(nums);
                    // A plate read by OCR is checked against the server at once, just as when the
                    // field loses focus by hand.
                    checkPlateNo(nums);
                }
                if (obj.has("所有人")) {
                    etCertificateCarAllPerson.setText(obj.getJSONObject("所有人").getString("words"));
                }
                if (obj.has("车辆类型")) {
                    String text = obj.getJSONObject("车辆类型").getString("words");
                    // The recognised car type is shown only when it resolves to an id in the
                    // session's car-type list. Otherwise submitVehicle could not map it back and
                    // would reject the form.
                    if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(CertificationHelper.getIdByName(UserSession.getCommonInfo().getCarType(), text))) {
                        tvCertificateCarSort.setText(text);
                    }
                }
                if (obj.has("使用性质")) {
                    etCertificateCarNature.setText(obj.getJSONObject("使用性质").getString("words"));
                }
                if (obj.has("车辆识别代号")) {
                    etCertificateCarCode.setText(obj.getJSONObject("车辆识别代号").getString("words"));
                }
                if (obj.has("注册日期")) {
                    String reg = obj.getJSONObject("注册日期").getString("words");
                    if (!TextUtils.isEmpty(reg)) {
                        tvCertificateCarRegisterDate.setText(DateFormatUtils.toDisplayDate(reg));
                    }
                }
                if (obj.has("发证日期")) {
                    String cer = obj.getJSONObject("发证日期").getString("words");
                    if (!TextUtils.isEmpty(cer)) {
                        tvCertificateCarIssueDate.setText(DateFormatUtils.toDisplayDate(cer));
                    }
                }
                if (obj.has("发证单位")) {
                    String cerUnit = obj.getJSONObject("发证单位").getString("words");
                    if (!TextUtils.isEmpty(cerUnit)) {
                        etCertificateCarOrgan.setText(cerUnit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the weight, size and record-number fields from the licence sub-page OCR. It uses the
     * same "words_result" layout and the same stop-on-exception rule as parseLicenseOcr.
     */
    private void parsePageOcr(String result) {
        try {
            JSONObject results = new JSONObject(result);
            JSONObject obj = results.getJSONObject("words_result");
            Log.d("handleVehiclePage", "onResult: ...result = " + obj);
            if (obj != null) {
                if (obj.has("整备质量")) {
                    String weight = obj.getJSONObject("整备质量").getString("words");
                    // Only one spelling of the unit is stripped. "4500kg" becomes "4500" and
                    // "4500KG" becomes "4500", but "4500Kg" is kept as it is.
                    if (weight.contains("kg")) {
                        etCertificateCarQuality.setText(weight.replace("kg", ""));
                    } else if (weight.contains("KG")) {
                        etCertificateCarQuality.setText(weight.replace("KG", ""));
                    } else {
                        etCertificateCarQuality.setText(weight);
                    }
                }
                if (obj.has("核定载质量")) {
                    String weight = obj.getJSONObject("核定载质量").getString("words");
                    if (weight.contains("kg")) {
                        etCertificateCarApproveQuality.setText(weight.replace("kg", ""));
                    } else if (weight.contains("KG")) {
                        etCertificateCarApproveQuality.setText(weight.replace("KG", ""));
                    } else {
                        etCertificateCarApproveQuality.setText(weight);
                    }
                }
                if (obj.has("外廓尺寸")) {
                    etCertificateCarSize.setText(obj.getJSONObject("外廓尺寸").getString("words"));
                }
                if (obj.has("档案编号")) {
                    etCertificateCarSerialNum.setText(obj.getJSONObject("档案编号").getString("words"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills only the trailer plate and owner fields. Unlike the main plate, the trailer plate does
     * not trigger a server check.
     */
    private void parseTrailerOcr(String result) {
        try {
            JSONObject results = new JSONObject(result);
            JSONObject obj = results.getJSONObject("words_result");
            Log.d("handleVehicleTrailer", "onResult: ...result = " + obj);
            if (obj != null) {
                if (obj.has("号牌号码")) {
                    String num = obj.getJSONObject("号牌号码").getString("words");
                    etCertificationTrailerCarNumber.setText(num);
                }
                if (obj.has("所有人")) {
                    etCertificationTrailerOwner.setText(obj.getJSONObject("所有人").getString("words"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_authentication;
    }

    @OnClick({R.id.con_certificate_car_driving_photo, R.id.tv_certification_licence_reset,
        R.id.tv_certificate_car_register_date, R.id.tv_certificate_car_issue_date, R.id.tv_certificate_car_sort, R.id.con_certificate_car_driving_page_photo,
        R.id.tv_certificationLicencePage_reset, R.id.tv_certificate_car_license_org_sort, R.id.tv_certificate_car_license_sort, R.id.frame_card_certification_trailer_front,
        R.id.tv_certification_trailer_reset, R.id.frame_card_certification_trailer_page, R.id.tv_certificationTrailerPage_reset, R.id.trailer_date_photo,
        R.id.tv_trailer_date_photo_reset, R.id.tv_certification_validity, R.id.con_driving_licence_date, R.id.tv_driving_licence_date,
        R.id.tv_driving_licence_reset, R.id.but_certification_car_commit, R.id.tv_last_step})
    @SingleClick
    public void onClick(View v) {
        // The reset links restart a capture without calling canEdit(). The photo containers either
        // preview the stored url or, when none is stored and the form is not locked, start the
        // same capture.
        switch (v.getId()) {
            case R.id.tv_last_step:
                EventBus.getDefault().post(new EventChangeTab(0));
                break;
            case R.id.tv_driving_licence_reset:
                photoPicker.startScan(124, "carback.jpg", getActivity());
                break;
            case R.id.tv_certificate_car_register_date:
                showDatePicker("drivingLicenseRegisterDate");
                break;
            case R.id.tv_certificate_car_issue_date:
                showDatePicker("drivingLicenseCertificateDate");
                break;
            case R.id.tv_certification_licence_reset:
                photoPicker.startScan(130, "vehicleLicense.jpg", getActivity());
                break;
            case R.id.tv_certificationLicencePage_reset:
                photoPicker.startScan(131, "vehicleLicensePage.jpg", getActivity());
                break;
            case R.id.tv_certification_trailer_reset:
                photoPicker.startScan(132, "vehicleTrailer.jpg", getActivity());
                break;
            case R.id.tv_certificationTrailerPage_reset:
                photoPicker.startScan(133, "vehicleTrailerPage.jpg", getActivity());
                break;
            case R.id.tv_trailer_date_photo_reset:
                photoPicker.startScan(128, "trailer_valid_date.jpg", getActivity());
                break;
            case R.id.con_certificate_car_driving_photo:
                // With a stored url the page opens a preview even on a locked form. Without one,
                // canEdit() blocks a new capture.
                if (TextUtils.isEmpty(vehicleLicenseScanner.getFrontResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(130, "vehicleLicense.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(), vehicleLicenseScanner.getFrontResult());
                }
                break;
            case R.id.con_certificate_car_driving_page_photo:
                if (TextUtils.isEmpty(vehicleLicenseScanner.getBackResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(131, "vehicleLicensePage.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(), vehicleLicenseScanner.getBackResult());
                }
                break;

            case R.id.frame_card_certification_trailer_front:
                if (TextUtils.isEmpty(vehicleLicenseScanner.getSecondFrontResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(132, "vehicleTrailer.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(),
                        vehicleLicenseScanner.getSecondFrontResult());
                }
                break;
            case R.id.frame_card_certification_trailer_page:
                if (TextUtils.isEmpty(vehicleLicenseScanner.getPlainResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(133, "vehicleTrailerPage.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(),
                        vehicleLicenseScanner.getPlainResult());
                }
                break;
            case R.id.tv_certificate_car_sort:
                // A type picker opens only when the session has a non-empty list for that type.
                // Otherwise the tap does nothing.
                if (UserSession.getCommonInfo().getCarType() != null && UserSession.getCommonInfo().getCarType().size() > 0) {
                    showTypePicker(UserSession.getCommonInfo().getCarType(), 1);
                }
                break;
            case R.id.tv_certificate_car_license_org_sort:
                if (UserSession.getCommonInfo().getVehicleEnergyType() != null && UserSession.getCommonInfo().getVehicleEnergyType().size() > 0) {
                    showTypePicker(UserSession.getCommonInfo().getVehicleEnergyType(), 2);
                }
                break;
            case R.id.tv_certificate_car_license_sort:
                if (UserSession.getCommonInfo().getLicensePlateType() != null && UserSession.getCommonInfo().getLicensePlateType().size() > 0) {
                    showTypePicker(UserSession.getCommonInfo().getLicensePlateType(), 3);
                }
                break;
            case R.id.trailer_date_photo:
                if (TextUtils.isEmpty(drivingLicenseScanner.getTrailerResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(128, "trailer_valid_date.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(), drivingLicenseScanner.getTrailerResult());
                }
                break;
            case R.id.tv_certification_validity:
                showDatePicker("trailerDate");
                break;
            case R.id.con_driving_licence_date:
                if (TextUtils.isEmpty(drivingLicenseScanner.getVehicleResult())) {
                    if (canEdit()) return;
                    photoPicker.startScan(124, "carback.jpg", getActivity());
                } else {
                    CertificationHelper.showSinglePhotoPreview(getActivity(), drivingLicenseScanner.getVehicleResult());
                }
                break;
            case R.id.tv_driving_licence_date:
                showDatePicker("drivingLicenseDate");
                break;
            case R.id.but_certification_car_commit:
                submitVehicle();
                break;
        }
    }

    /**
     * Reads the form, stops at the first missing required field with a toast, and otherwise builds
     * the request and posts it.
     */
    private void submitVehicle() {
        String carType = "", plateType = "", uatType = "";
        // The pickers store display names in the text views, so each one is mapped back to its id
        // through the session lists. A name that no longer resolves leaves the id empty and fails
        // validation below.
        if (!TextUtils.isEmpty(tvCertificateCarSort.getText().toString())) {
            carType = CertificationHelper.getIdByName(UserSession.getCommonInfo().getCarType(), tvCertificateCarSort.getText().toString());
        }
        if (!TextUtils.isEmpty(tvCertificateCarLicenseSort.getText().toString())) {
            plateType = CertificationHelper.getIdByName(UserSession.getCommonInfo().getLicensePlateType(), tvCertificateCarLicenseSort.getText().toString());
        }
        if (!TextUtils.isEmpty(tvCertificateCarLicenseOrgSort.getText().toString())) {
            uatType = CertificationHelper.getIdByName(UserSession.getCommonInfo().getVehicleEnergyType(), tvCertificateCarLicenseOrgSort.getText().toString());
        }

        // Checks run in screen order and only the first failure is shown. The trailer fields are
        // not among the required checks.
        if (checkNotEmpty(vehicleLicenseScanner.getFrontResult(), R.string.toast_tip_car_license)) return;
        if (checkNotEmpty(etCertificateCarNumber.getText().toString(), R.string.toast_tip_car_number)) return;
        if (checkNotEmpty(etCertificateCarAllPerson.getText().toString(), R.string.toast_tip_car_owner)) return;
        if (checkNotEmpty(carType, R.string.toast_tip_car_sort)) return;
        if (checkNotEmpty(etCertificateCarNature.getText().toString(), R.string.toast_tip_car_nature)) return;
        if (checkNotEmpty(etCertificateCarCode.getText().toString(), R.string.toast_tip_car_code)) return;
        if (checkNotEmpty(tvCertificateCarRegisterDate.getText().toString(), R.string.toast_tip_car_registration_date)) return;
        if (checkNotEmpty(tvCertificateCarIssueDate.getText().toString(), R.string.toast_tip_car_license_date)) return;
        if (checkNotEmpty(etCertificateCarOrgan.getText().toString(), R.string.toast_tip_car_licensed_organ)) return;
        if (checkNotEmpty(vehicleLicenseScanner.getBackResult(), R.string.toast_tip_car_licence_page)) return;
        if (checkNotEmpty(uatType, R.string.toast_tip_car_org_sort)) return;
        if (checkNotEmpty(plateType, R.string.toast_tip_car_license_sort)) return;
        if (checkNotEmpty(etCertificateCarSerialNum.getText().toString(), R.string.please_fill_in_number)) return;
        if (checkNotEmpty(etCertificateCarSize.getText().toString(), R.string.toast_tip_car_dimensions)) return;
        if (checkNotEmpty(etCertificateCarQuality.getText().toString(), R.string.toast_tip_car_weight)) return;
        if (checkNotEmpty(etCertificateCarApproveQuality.getText().toString(), R.string.toast_tip_car_approve_weight)) return;
        if (checkNotEmpty(drivingLicenseScanner.getVehicleResult(), R.string.toast_tip_car_valid_date_photo)) return;
        if (checkNotEmpty(tvDrivingLicenceDate.getText().toString(), R.string.toast_tip_car_driving_licence_date)) return;

        RequestUserVehicle vehicle = new RequestUserVehicle();
        vehicle.setRunningLicense(vehicleLicenseScanner.getFrontResult());
        vehicle.setRunningLicenseSubPage(vehicleLicenseScanner.getBackResult());
        vehicle.setCarNo(etCertificateCarNumber.getText().toString());//行驶证车牌号
        vehicle.setCarType(carType);
        vehicle.setVehicleHolder(etCertificateCarAllPerson.getText().toString());
        vehicle.setUseCharacter(etCertificateCarNature.getText().toString());
        vehicle.setVehicleIdentificationNumber(etCertificateCarCode.getText().toString());
        // Dates go out without dashes: "2020-05-01" becomes "20200501" and "2030-06" becomes
        // "203006". The long-term label has no dash and passes unchanged.
        vehicle.setRunningRegisterDate(tvCertificateCarRegisterDate.getText().toString().replace("-", ""));
        vehicle.setRunningIssueDate(tvCertificateCarIssueDate.getText().toString().replace("-", ""));
        vehicle.setIssuingRuningOrganizitions(etCertificateCarOrgan.getText().toString());
        vehicle.setRunningLicenseNo(etCertificateCarSerialNum.getText().toString());
        vehicle.setCarSize(etCertificateCarSize.getText().toString());
        vehicle.setOwnWeight(etCertificateCarQuality.getText().toString());
        vehicle.setCarUnit(etCertificateCarApproveQuality.getText().toString());
        vehicle.setLicensePlateTypeCode(plateType);//号牌种类
        vehicle.setVehicleEnergyType(uatType);//新能源车类别
        vehicle.setChangeVehicle(changeCar);
        vehicle.setSemiDrivingLicenseUrl(vehicleLicenseScanner.getSecondFrontResult());//挂车行驶证信息
        vehicle.setSemiDrivingLicenseSubPageUrl(vehicleLicenseScanner.getPlainResult());//挂车副页行驶证信息
        vehicle.setSemiCarNo(etCertificationTrailerCarNumber.getText().toString());
        vehicle.setSemiVehicleHolder(etCertificationTrailerOwner.getText().toString());
        vehicle.setSemiDrivingLicenseValidityUrl(drivingLicenseScanner.getTrailerResult());
        vehicle.setSemiDrivingLicenseValidityData(tvCertificationValidity.getText().toString().replace("-", ""));
        vehicle.setRunningLicenseValidityData(tvDrivingLicenceDate.getText().toString().replace("-", ""));
        vehicle.setRunningLicenseValidityUrl(drivingLicenseScanner.getVehicleResult());//行驶证的车辆有效期信息

        // A new vehicle gets an empty id. An existing record, including one fetched by
        // checkPlateNo, keeps its server id.
        vehicle.setId(carDetail != null ? carDetail.getId() : "");
        // The tab change is posted before the sticky request. Sticky posting keeps the events
        // available to subscribers that register later.
        EventBus.getDefault().post(new EventChangeTab(2));
        EventBus.getDefault().postSticky(new StickEventUserVehicle(vehicle));//提交
        if (loadedFromServer && carDetail != null) {
            EventBus.getDefault().postSticky(new StickEventCarRes(carDetail));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results return through the fragment's activity result, so without this forward no
        // scanner callback would fire.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the local file only when an upload url came back, and shows the reset link in either
     * case. Both caches are skipped so each load reads the file anew, since every retake passes
     * the same file name to startScan.
     */
    private void showPhoto(String path, String url, ImageView imgView, TextView tvReset) {
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.DrawableTypeRequest request = Glide.with(getContext())
                .load(new File(path));
            request.skipMemoryCache(true);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.into(imgView);
        }
        tvReset.setVisibility(View.VISIBLE);
    }

    /**
     * The chosen item's name is shown as text and its id is stored as the content description.
     * submitVehicle still derives the id from the text.
     */
    public void showTypePicker(ArrayList<ResCommon.ItemBean> list, int type) {
        if (canEdit()) return;
        WheelHelper.Builder builder = new WheelHelper.Builder();
        builder.setActivity(getActivity());
        builder.setList1(list);
        builder.setWheelCallback((activity, t, pickDate, timeScope,
                             extra_date, extra_date_type, extra) -> {
            ResCommon.ItemBean item = (ResCommon.ItemBean) t;
            if (item != null && typeViews.containsKey(type)) {
                Objects.requireNonNull(typeViews.get(type)).setText(item.getName());
                Objects.requireNonNull(typeViews.get(type)).setContentDescription(item.getId());
                // Only a car-type choice changes the trailer section. For example, picking an item
                // with id "G21" shows the section and an id missing from trailerCarTypeCodes hides
                // it.
                if (type == 1) {
                    conCertificationTrailerInfo.setVisibility(trailerCarTypeCodes.contains(item.getId()) ? View.VISIBLE : View.GONE);
                }
            }
        });
        builder.build().show();
    }

    /**
     * Opens a date wheel running from 1 January 1901 to the current day and time in year 2100, and
     * writes the result into the view mapped to dateType.
     */
    private void showDatePicker(String dateType) {
        if (canEdit()) return;
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, 1901);
        minDate.set(Calendar.MONTH, Calendar.JANUARY);
        minDate.set(Calendar.DAY_OF_MONTH, 1);
        // Seconds and milliseconds keep the current time's values, because only the hour and
        // minute are reset.
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        Date min = minDate.getTime();

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, 2100);
        Date max = maxDate.getTime();

        // The two validity dates use the YEAR flag and get a year-month value. The register and
        // issue dates use MONTH and get a full date.
        int type = "drivingLicenseDate".equals(dateType) || "trailerDate".equals(dateType) ?
            Calendar.YEAR : Calendar.MONTH;

        DateWheelHelper.Builder builder = new DateWheelHelper.Builder();
        builder.setActivity(getActivity());
        builder.setStartDate(min);
        builder.setEndDate(max);
        builder.setShowFlag(type);
        builder.setCallback(new DateWheelCallback() {
            @Override
            public void onClickOk(Date date, Object userTag) {
                if (dateViews.containsKey(dateType)) {
                    // A picked date such as 15 June 2030 shows as "2030-06" for a validity date
                    // and as "2030-06-15" for a register or issue date.
                    if (type == Calendar.YEAR) {
                        Objects.requireNonNull(dateViews.get(dateType)).setText(monthFormat.format(date));
                    } else {
                        Objects.requireNonNull(dateViews.get(dateType)).setText(dateFormat.format(date));
                    }
                }
            }

            @Override
            public void onClickTitle(String userTag) {
                if (dateViews.containsKey(dateType)) {
                    Objects.requireNonNull(dateViews.get(dateType)).setText("长期");
                }
            }
        });
        builder.build().show();
    }

    /**
     * Does nothing for a new vehicle or a record without an audit status. A locked record is
     * filled first and then has its text inputs disabled.
     */
    private void refreshView() {
        if (carDetail != null && !TextUtils.isEmpty(carDetail.getAuditStatus())) {
            fillCarDetail();
            if (canEdit()) {
                disableEditTexts(getView());
            }
        }
    }

    /**
     * Copies every server field into the form and seeds the scanners with the stored image urls,
     * so submit validation and previews work without a new capture. Type ids are turned back into
     * display names through the session lists, and only when the id is non-empty.
     */
    private void fillCarDetail() {
        vehicleLicenseScanner.setFrontResult(carDetail.getRunningLicense());
        showImage(carDetail.getRunningLicense(), imgCertificationLicencePhoto, tvCertificationLicenceReset);
        etCertificateCarNumber.setText(carDetail.getCarNo());
        if (!TextUtils.isEmpty(carDetail.getCarType())) {
            String text = CertificationHelper.getNameById(UserSession.getCommonInfo().getCarType(), carDetail.getCarType());
            tvCertificateCarSort.setText(text);
        }
        etCertificateCarAllPerson.setText(carDetail.getVehicleHolder());
        etCertificateCarNature.setText(carDetail.getUseCharacter());
        etCertificateCarCode.setText(carDetail.getVehicleIdentificationNumber());
        tvCertificateCarRegisterDate.setText(DateFormatUtils.toDisplayDate(carDetail.getRunningRegisterDate()));
        tvCertificateCarIssueDate.setText(DateFormatUtils.toDisplayDate(carDetail.getRunningIssueDate()));
        etCertificateCarOrgan.setText(carDetail.getIssuingRuningOrganizitions());
        vehicleLicenseScanner.setBackResult(carDetail.getRunningLicenseSubPage());
        showImage(carDetail.getRunningLicenseSubPage(), imgCertificationLicencePagePhoto, tvCertificationLicencePageReset);
        if (!TextUtils.isEmpty(carDetail.getVehicleEnergyType())) {
            String text = CertificationHelper.getNameById(UserSession.getCommonInfo().getVehicleEnergyType(), carDetail.getVehicleEnergyType());
            tvCertificateCarLicenseOrgSort.setText(text);
        }
        if (!TextUtils.isEmpty(carDetail.getLicensePlateTypeCode())) {
            String text = CertificationHelper.getNameById(UserSession.getCommonInfo().getLicensePlateType(), carDetail.getLicensePlateTypeCode());
            tvCertificateCarLicenseSort.setText(text);
        }
        etCertificateCarSerialNum.setText(carDetail.getRunningLicenseNo());
        etCertificateCarSize.setText(carDetail.getCarSize());
        etCertificateCarQuality.setText(carDetail.getOwnWeight());
        etCertificateCarApproveQuality.setText(carDetail.getCarUnit());
        drivingLicenseScanner.setVehicleResult(carDetail.getRunningLicenseValidityUrl());
        showImage(carDetail.getRunningLicenseValidityUrl(), imgDrivingLicenceDate, tvDrivingLicenceReset);
        tvDrivingLicenceDate.setText(DateFormatUtils.toDisplayDate(carDetail.getRunningLicenseValidityData()));
        vehicleLicenseScanner.setSecondFrontResult(carDetail.getSemiDrivingLicenseUrl());
        showImage(carDetail.getSemiDrivingLicenseUrl(), imgCertificationTrailerFront, tvCertificationTrailerReset);
        vehicleLicenseScanner.setPlainResult(carDetail.getSemiDrivingLicenseSubPageUrl());
        showImage(carDetail.getSemiDrivingLicenseSubPageUrl(), imgCertificationTrailerPage, tvCertificationTrailerPageReset);
        etCertificationTrailerCarNumber.setText(carDetail.getSemiCarNo());
        etCertificationTrailerOwner.setText(carDetail.getSemiVehicleHolder());
        drivingLicenseScanner.setTrailerResult(carDetail.getSemiDrivingLicenseValidityUrl());
        showImage(carDetail.getSemiDrivingLicenseValidityUrl(), imgTrailerDatePhoto, tvTrailerDatePhotoReset);
        tvCertificationValidity.setText(DateFormatUtils.toDisplayDate(carDetail.getSemiDrivingLicenseValidityData()));
    }

    /**
     * Walks the view tree depth-first and disables only EditTexts. The picker text views stay
     * enabled, and canEdit() blocks them inside the pickers instead.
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
     * Remote urls load through Glide with a placeholder and 8-radius white corners. Other values
     * go to GlideUtils; an empty value shows the error image.
     */
    private void showImage(String url, ImageView photo, TextView tvReset) {
        // An empty url shows the error image, and any non-empty value goes through one of the two
        // loaders below.
        if (!TextUtils.isEmpty(url)) {
            if (GlideUtils.checkHttpProtocol(url)) {
                com.bumptech.glide.DrawableTypeRequest build = Glide.with(getContext()).load(url);
                build.placeholder(R.mipmap.ic_picture_default);
                GlideRoundTransform transform = new GlideRoundTransform(getContext(), 8, R.color.white);
                build.transform(transform);
                build.error(R.mipmap.ic_picture_default_error);
                build.into(photo);
            } else {
                GlideUtils.loadImageViewWithAllCache(getContext(), url, photo, R.mipmap.ic_picture_default, R.mipmap.ic_picture_default_error, R.mipmap.ic_picture_default_error);
            }
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_picture_default_error).into(photo);
        }
        // On a locked form the reset link is hidden but still takes up layout space, so it cannot
        // restart a capture.
        if (canEdit()) {
            tvReset.setVisibility(View.INVISIBLE);
        } else {
            tvReset.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when editing is blocked: a record is loaded and its audit status is non-empty
     * and not "4". Null carDetail, an empty status and "4" all return false.
     */
    private boolean canEdit() {
        return carDetail != null && !"4".equals(carDetail.getAuditStatus()) && !TextUtils.isEmpty(carDetail.getAuditStatus());
    }

    /**
     * Returns true, after a toast with the given string resource, when the value is null or empty.
     * Callers return on true, so a true result means stop.
     */
    public boolean checkNotEmpty(String value, int id) {
        if (TextUtils.isEmpty(value)) {
            com.quabevik.core.util.Toaster.show(getActivity(), getResources().getString(id));
            return true;
        }
        return false;
    }

    /**
     * Fetches the vehicle record for a plate through a GET on "v1/user/cert/vehicle" with the
     * plate as "vehiclePlateNo". The parsed result replaces the form's record on the main thread.
     */
    private void checkPlateNo(String plateNo) {
        setLoading(false);
        MapUtil.CustomerHashMap mapParams = MapUtil.newMap()
            .append("vehiclePlateNo", plateNo);

        // The request runs on the computation scheduler and its result is observed on the main
        // thread, so the callbacks may update views directly.
        Disposable vehicles = OilMarketHttpFactory.getInstance().getHttpMethods()
            .getApi().get("v1/user/cert/vehicle", mapParams)
            .map(new HttpFunc<ResCarDetail>(new TypeToken<HttpResult<ResCarDetail>>() {
            }.getType()))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(car -> {
                release();
                loadedFromServer = true;
                this.carDetail = car;
                // The typed plate overrides the server's copy, and status "4" makes canEdit()
                // return false, so the refill below leaves every field editable.
                carDetail.setCarNo(plateNo);
                carDetail.setAuditStatus("4");
                // 保留本地已识别的行驶证照片
                if (vehicleLicenseScanner != null && !TextUtils.isEmpty(vehicleLicenseScanner.getFrontResult())) {
                    carDetail.setRunningLicense(vehicleLicenseScanner.getFrontResult());
                }
                refreshView();
            }, e -> {
                release();
                // A NullPointerException is not passed to ErrorHandler, so that failure leaves the
                // form as it was without an error report from here.
                if (!(e instanceof NullPointerException)) {
                    ErrorHandler.handle(getContext(), e);
                }
            });

        // Handing the subscription to the presenter leaves its disposal to the presenter rather
        // than to this method.
        getPresenter().addDisposable(vehicles);
    }
}
