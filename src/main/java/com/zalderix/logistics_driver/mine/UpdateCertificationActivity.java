/*
 * Lets a driver resubmit the certificates that an earlier audit flagged: ID card, driving licence,
 * transport qualification, vehicle licence and trailer licence. initView reads the
 * ResCertificateInfo extra and inflates only the flagged sections. It then fills them from the
 * latest driver and car audit records and wires the scanners whose camera and OCR results land in
 * those views. Every click passes through onClick and the single-click guard before dispatchClick
 * runs it. The scanner objects hold the uploaded image URLs that previews, validation and
 * submitUpdate read, and submitUpdate posts all flagged sections in one request.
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
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClickAspect;
import aspect.SingleClick;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.model.RequestCarLicense;
import com.zalderix.logistics_driver.mine.model.RequestDriverLicence;
import com.zalderix.logistics_driver.mine.model.RequestIdentityCard;
import com.zalderix.logistics_driver.mine.model.RequestRoadTransportQualificationCertificate;
import com.zalderix.logistics_driver.mine.model.RequestTrailerLicense;
import com.zalderix.logistics_driver.mine.model.ResCarAuditBean;
import com.zalderix.logistics_driver.mine.model.ResDriverAuditBean;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.DateFormatUtils;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zalderix.logistics_driver.utils.glide.GlideRoundTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.WheelHelper;

import app.ocr.scan.DriversLicenseScanner;
import app.ocr.scan.IdCardScanner;
import app.ocr.scan.ScanManager;
import app.ocr.scan.PhotoScanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateCertificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Join-point description of onClick, built once by initPointcuts from the static initializer;
     * onClick hands it to Factory.makeJP on every click, so it has to exist before the first click
     * arrives.
     */
    private static JoinPoint.StaticPart onClickPointcut;
    private static Annotation singleClickAnnotation;

    // Runs the click through the single-click advice before dispatching it
    @Override
    @OnClick({R.id.back, R.id.submit})
    @SingleClick
    public void onClick(View view) {
        // A fresh join point is built per click, carrying this activity as both this and target
        // and the clicked view as the single argument; aroundSingleClick reads that argument back
        // to build its duplicate-click key.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            SingleClickAspect tracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            // Only the first click takes this branch; getDeclaredMethod needs the exact
            // onClick(View) signature, so changing the parameter list would make this lookup throw
            // NoSuchMethodException, which is rethrown below.
            if (annotation == null) {
                annotation = UpdateCertificationActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aroundSingleClick(this, view, joinPoint, tracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Passes any throwable on as it is, checked ones included, so onClick can keep the
            // listener signature that declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Shows the user's name at start; applyCertificateInfo overwrites it with the failed-audit
     * text when the certificate info carries a rejected status or a not-passed message.
     */
    @BindView(2131298250)
    TextView tvUpdateName;
    @BindView(2131298252)
    TextView tvUpdateTip;
    @BindView(R.id.status_view)
    TextView statusView;

    //id
    ViewStub idCardStub;
    /**
     * Views of the ID section. They stay null unless applyCertificateInfo inflated the ID stub, so
     * any code touching them must only run when the ID card is flagged for update.
     */
    TextView fullNameView;
    TextView idNumberView;
    TextView idFrontLabel;
    ImageView idFrontImage;
    TextView idBackLabel;
    ImageView idBackImage;
    TextView idStartLabel;
    LinearLayout idLayout;
    TextView idStartDateView;
    TextView idEndDateView;
    EditText addressEdit;

    //driver
    ViewStub driverLicenseStub;
    /**
     * Views of the driving-licence section, assigned only by initDriverLicenseViews when the
     * licence is flagged; permitTypeView is filled from OCR, the audit record or the permit-type
     * picker.
     */
    TextView driverLicenseFrontLabel;
    ImageView driverLicenseFrontImage;
    TextView driverLicenseBackLabel;
    ImageView driverLicenseBackImage;
    TextView permitTypeView;
    EditText drivingLicenseNoEdit;
    TextView licenseStartLabel;
    LinearLayout licenseLayout;
    TextView licenseStartDateView;
    TextView licenseEndDateView;
    EditText issuingOrgEdit;

    //transport
    ViewStub qualificationStub;
    /**
     * Views of the qualification section, assigned only by initQualificationViews;
     * qualificationValidView and qualificationEndLabel hold the certificate's start and end dates.
     */
    TextView transportCertLabel;
    ImageView transportCertImage;
    EditText qualificationNoEdit;
    TextView qualificationStartLabel;
    LinearLayout qualificationLayout;
    TextView qualificationValidView;
    TextView qualificationEndLabel;

    //vehicle
    ViewStub vehicleStub;
    /**
     * Views of the vehicle-licence section, assigned only when the running licence is flagged; the
     * validity date is shown as year and month.
     */
    TextView plateNoView;
    ImageView vehicleLicenseImage;
    TextView vehicleBackLabel;
    TextView vehicleValidDateView;

    //trailer
    ViewStub trailerStub;
    /**
     * Views of the trailer section, assigned only when the semi-trailer licence is flagged; its
     * validity date is also a year-month value.
     */
    TextView trailerPlateView;
    ImageView trailerImage;
    TextView trailerValidLabel;
    TextView trailerValidDateView;

    /**
     * Uses request code 102 for the ID front and 103 for the back, and keeps the URL of each
     * uploaded side; those URLs feed previews and the empty checks in submitUpdate.
     */
    private IdCardScanner idCardScanner;
    /**
     * One scanner serves both the driving licence and the qualification certificate, with codes
     * 121 (front), 122 (back) and 126 (qualification); it is created when either section is
     * flagged.
     */
    private DriversLicenseScanner drivingLicenseScanner;
    /**
     * Shared by the vehicle licence (code 124) and the trailer (code 128); it keeps a separate
     * vehicle result and trailer result.
     */
    private PhotoScanner vehicleLicenseScanner;

    /**
     * Read from the intent's "info" extra; when it is absent, applyCertificateInfo sets up no
     * section at all.
     */
    private ResCertificateInfo certificateInfo;
    /**
     * Only the submit request is kept here, so a second submit cancels one still running and
     * onDestroy cancels it; the two audit-detail loads are not held.
     */
    private Disposable requestDisposable;

    /**
     * Scanners are registered with it by name; it starts camera and OCR flows for a request code
     * and gets activity results forwarded from onActivityResult.
     */
    private ScanManager scanController;
    /**
     * Full dates use yyyy-MM-dd; monthFormat is used only for the vehicle and trailer validity
     * keys.
     */
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat monthFormat;
    /**
     * Maps the date keys passed to showDatePicker to their target views. The entry for a section
     * that was never inflated holds null.
     */
    private final Map < String, TextView > dateViewMap = new HashMap < > ();

    /**
     * Request body kept as a field. Each flagged section that passes validation puts its object
     * under a fixed key, so a retry after a failed check overwrites those entries instead of
     * duplicating them.
     */
    private final Map < String, Object > requestParams = new HashMap < > ();

    /**
     * Uses the "info" key that initView reads with getSerializableExtra, so these arguments must
     * end up in the launching intent's extras to be seen.
     */
    public static Bundle createArguments(ResCertificateInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        return bundle;
    }

    /**
     * The patterns are applied with the device's default locale, which is what the lint
     * suppression acknowledges.
     */
    @SuppressLint("SimpleDateFormat")
    private void initDateViews() {
        dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        monthFormat = new SimpleDateFormat("yyyy-MM");
        // Stores whatever the section init methods assigned, which is why initView calls this
        // after applyCertificateInfo; called earlier, every entry would be null and the date
        // picker could not write its result.
        dateViewMap.put("idStartDate", idStartDateView);
        dateViewMap.put("idEndDate", idEndDateView);
        dateViewMap.put("driversLicenceStartDate", licenseStartDateView);
        dateViewMap.put("driversLicenceEndDate", licenseEndDateView);
        dateViewMap.put("qualificationStartDate", qualificationValidView);
        dateViewMap.put("qualificationEndDate", qualificationEndLabel);
        dateViewMap.put("drivingLicenseDate", vehicleValidDateView);
        dateViewMap.put("trailerDate", trailerValidDateView);

    }


    @Override
    public void initView(Context context, Bundle bundle) {
        // Paints the status bar white, and sizing statusView to the status-bar height keeps the
        // page content from sitting under it.
        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
        statusView.setHeight(StatusBarUtil.getStatusBarHeight(this));

        // Without the extra, certificateInfo stays null and no section is built.
        Intent intent = getIntent();
        if (intent.hasExtra("info")) {
            certificateInfo = (ResCertificateInfo) intent.getSerializableExtra("info");
        }

        // Assumes UserSession already holds the user center; the name is placed into the
        // update_user_name format string.
        ResUserCenter user = UserSession.getUserCenter();
        tvUpdateName.setText(context.getResources().getString(R.string.update_user_name, new Object[]{user.getFullName()}));

        // The controller must exist before applyCertificateInfo, which registers scanners with it,
        // and it gets the base activity's permission helper for camera and storage requests.
        scanController = new ScanManager();
        scanController.setPermissionRequester(this.permissionHelper);
        applyCertificateInfo();

        // Both steps depend on applyCertificateInfo: the map needs the inflated views, and the
        // callbacks need the scanners it created.
        initDateViews();
        registerScanCallbacks();
    }


    /**
     * Inflates the ID stub and then looks up its children, since they exist only after inflate. A
     * ViewStub can be inflated once, so calling this a second time would throw. Name and ID number
     * come from the certificate info first and may be replaced by the audit record.
     */
    private void initIdCardViews() {
        idCardStub = findViewById(R.id.include_id_card);
        idCardStub.inflate();
        fullNameView = findViewById(R.id.identity_name);
        idNumberView = findViewById(R.id.identity_id);
        idFrontLabel = findViewById(R.id.id_card_front_reset);
        idFrontImage = findViewById(R.id.img_id_card_front);
        idBackLabel = findViewById(R.id.id_card_reset);
        idBackImage = findViewById(R.id.img_id_card_back);
        idStartLabel = findViewById(R.id.identity_date);
        idLayout = findViewById(R.id.linear_identity_date);
        idStartDateView = findViewById(R.id.start_time);
        idEndDateView = findViewById(R.id.end_time);
        addressEdit = findViewById(R.id.identity_address);
        fullNameView.setText(certificateInfo.getFullName());
        idNumberView.setText(certificateInfo.getIdentityCard());
        // Both the reset label and the photo frame are wired up. dispatchClick makes the frame
        // preview an existing photo and only scan when there is none, while the label always
        // starts a new scan.
        List < View > views = new ArrayList < > ();
        views.add(idFrontLabel);
        views.add(findViewById(R.id.frame_id_card_front));
        views.add(idBackLabel);
        views.add(findViewById(R.id.frame_id_card_back));
        views.add(idStartLabel);
        views.add(idStartDateView);
        views.add(idEndDateView);
        bindClickListeners(views);
    }

    /**
     * Inflates the vehicle-licence stub, shows the plate from the certificate info and wires the
     * photo area, the rescan label and the date view.
     */
    private void initVehicleLicenseViews() {
        vehicleStub = findViewById(R.id.include_driving_licence);
        vehicleStub.inflate();
        plateNoView = findViewById(R.id.driving_license_car_number);
        vehicleLicenseImage = findViewById(R.id.img_driving_licence);
        vehicleBackLabel = findViewById(R.id.driving_licence_reset);
        vehicleValidDateView = findViewById(R.id.driving_licence_date);
        plateNoView.setText(certificateInfo.getVehiclePlateNo());
        List < View > views = new ArrayList < > ();
        views.add(findViewById(R.id.con_driving_licence));
        views.add(vehicleBackLabel);
        views.add(vehicleValidDateView);
        bindClickListeners(views);
    }

    /**
     * Inflates the trailer stub, shows the semi-trailer plate from the certificate info and wires
     * the photo area, the rescan label and the date view.
     */
    private void initTrailerViews() {
        trailerStub = findViewById(R.id.include_trailer);
        trailerStub.inflate();
        trailerPlateView = findViewById(R.id.trailer_car_number);
        trailerImage = findViewById(R.id.img_trailer);
        trailerValidLabel = findViewById(R.id.trailer_reset);
        trailerValidDateView = findViewById(R.id.trailer_date);
        trailerPlateView.setText(certificateInfo.getSemiCarNo());
        List < View > views = new ArrayList < > ();
        views.add(findViewById(R.id.con_trailer));
        views.add(trailerValidLabel);
        views.add(trailerValidDateView);
        bindClickListeners(views);
    }

    /**
     * Chooses the header text and builds only the sections whose need-update flag is 1, then
     * starts the audit-detail loads that pre-fill them.
     */
    private void applyCertificateInfo() {
        if (certificateInfo != null) {
            // A status of 4 means a failed audit here. The three checks run in order and each
            // overwrites the header, so with a car status of 4, a person status of 4 and a
            // not-passed message all present, the tip shows the not-passed message.
            if (certificateInfo.getCarExpired() != null && certificateInfo.getCarExpired() == 4) {
                tvUpdateName.setText(getResources().getString(R.string.failed_pass_audit));
                tvUpdateTip.setText(getResources().getString(R.string.cause_failure, TextUtils.isEmpty(certificateInfo.getCarAuditSuggestion()) ? "无" : certificateInfo.getCarAuditSuggestion()));
            }
            if (certificateInfo.getPersonExpired() != null && certificateInfo.getPersonExpired() == 4) {
                tvUpdateName.setText(getResources().getString(R.string.failed_pass_audit));
                tvUpdateTip.setText(getResources().getString(R.string.cause_failure, TextUtils.isEmpty(certificateInfo.getDriverAuditSuggestion()) ? "无" : certificateInfo.getDriverAuditSuggestion()));
            }
            if (!TextUtils.isEmpty(certificateInfo.getNotPassedMessage())) {
                tvUpdateName.setText(getResources().getString(R.string.failed_pass_audit));
                tvUpdateTip.setText(getResources().getString(R.string.cause_failure, TextUtils.isEmpty(certificateInfo.getNotPassedMessage()) ? "无" : certificateInfo.getNotPassedMessage()));
            }
            // Each scanner is created and registered before its section is inflated;
            // registerScanCallbacks later attaches listeners only to scanners that exist.
            if (certificateInfo.getIdCardNeedUpdate() == 1) {
                idCardScanner = new IdCardScanner(this, 102, 103);
                scanController.registerScanner("IdOrcScan", idCardScanner);
                initIdCardViews();
            }
            // A flagged qualification alone still creates the licence scanner, because code 126
            // for the qualification photo goes through that scanner.
            if (certificateInfo.getDrivingLicenseNeedUpdate() == 1 || certificateInfo.getQualificationNeedUpdate() == 1) {
                drivingLicenseScanner = new DriversLicenseScanner(this, 121, 122, 126);
                scanController.registerScanner("DriversLicenseOrcScan", drivingLicenseScanner);
                if (certificateInfo.getDrivingLicenseNeedUpdate() == 1) {
                    initDriverLicenseViews();
                }
                if (certificateInfo.getQualificationNeedUpdate() == 1) {
                    initQualificationViews();
                }
            }
            // The vehicle and trailer sections share the photo scanner, created when either is
            // flagged.
            if (certificateInfo.getRunningLicenseNeedUpdate() == 1 || certificateInfo.getSemiDrivingNeedUpdate() == 1) {
                vehicleLicenseScanner = new PhotoScanner(this, 128, 124);
                scanController.registerScanner("VehicleLicenseScan", vehicleLicenseScanner);
                if (certificateInfo.getRunningLicenseNeedUpdate() == 1) {
                    initVehicleLicenseViews();
                }
                if (certificateInfo.getSemiDrivingNeedUpdate() == 1) {
                    initTrailerViews();
                }
            }
            // The loads start only after the sections are inflated, so their callbacks have views
            // to fill; each load runs only when there is an audit id to look up.
            if (!TextUtils.isEmpty(certificateInfo.getLatestDriverAuditId())) {
                loadDriverAuditDetail();
            }
            if (!TextUtils.isEmpty(certificateInfo.getLatestCarAuditId())) {
                loadCarAuditDetail();
            }

        }
    }

    /**
     * Posts {"id": latest driver audit id} and fills the ID, licence and qualification sections
     * from the returned record. The result is mapped through HttpFunc into ResDriverAuditBean, and
     * failures go to ErrorHandler.
     */
    private void loadDriverAuditDetail() {
        Map < String, Object > params = MapUtil.newHashMap();
        params.put("id", certificateInfo.getLatestDriverAuditId());
        // The request runs on the computation scheduler, and the subscriber runs on the main
        // thread because it writes to views.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/user/getDriverAuditDetail", IHttpMethods.mGson.toJson(params)).map(new HttpFunc<ResDriverAuditBean>(new TypeToken < HttpResult < ResDriverAuditBean > > () {
        }.getType())).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            RequestIdentityCard identityCard = result.getIdentityCard();
            if (identityCard != null) {
                // Putting the remote URL into the scanner makes it act like a fresh upload:
                // submitUpdate's empty checks pass, and tapping the frame previews this photo
                // instead of asking for a new one.
                if (!TextUtils.isEmpty(identityCard.getIdCardFrontUrl())) {
                    idCardScanner.setFrontResult(identityCard.getIdCardFrontUrl());
                    showRemoteImage(identityCard.getIdCardFrontUrl(), this.idFrontImage, this.idFrontLabel);
                }
                if (!TextUtils.isEmpty(identityCard.getIdCardBackUrl())) {
                    idCardScanner.setBackResult(identityCard.getIdCardBackUrl());
                    showRemoteImage(identityCard.getIdCardBackUrl(), this.idBackImage, this.idBackLabel);
                }
                setTextIfPresent(identityCard.getFullName(), this.fullNameView);
                setTextIfPresent(identityCard.getIdCardValidTime(), this.idStartDateView);
                setTextIfPresent(identityCard.getIdCardExpirationTime(), this.idEndDateView);
                // The date row is shown only when both start and end dates are present; with one
                // missing it keeps its layout visibility.
                if (!(TextUtils.isEmpty(identityCard.getIdCardValidTime()) || TextUtils.isEmpty(identityCard.getIdCardExpirationTime()))) {
                    this.idLayout.setVisibility(View.VISIBLE);
                }
                setTextIfPresent(identityCard.getIdentityCard(), this.idNumberView);
                setTextIfPresent(identityCard.getAddress(), this.addressEdit);
            }
            RequestDriverLicence driverLicence = result.getDriverLicence();
            if (driverLicence != null) {
                setTextIfPresent(driverLicence.getDrivingLicenseNo(), this.drivingLicenseNoEdit);
                if (!TextUtils.isEmpty(driverLicence.getDrivingLicenseUrl())) {
                    drivingLicenseScanner.setFrontResult(driverLicence.getDrivingLicenseUrl());
                    showRemoteImage(driverLicence.getDrivingLicenseUrl(), this.driverLicenseFrontImage, this.driverLicenseFrontLabel);
                }
                if (!TextUtils.isEmpty(driverLicence.getDrivingLicenseSubUrl())) {
                    drivingLicenseScanner.setBackResult(driverLicence.getDrivingLicenseSubUrl());
                    showRemoteImage(driverLicence.getDrivingLicenseSubUrl(), this.driverLicenseBackImage, this.driverLicenseBackLabel);

                }
                setTextIfPresent(driverLicence.getDrivingPermitType(), this.permitTypeView);
                setTextIfPresent(driverLicence.getIssuingDrivingOrganizations(), this.issuingOrgEdit);
                setTextIfPresent(driverLicence.getDrivingLicenseValidTime(), this.licenseStartDateView);
                setTextIfPresent(driverLicence.getDrivingLicenseExpirationTime(), this.licenseEndDateView);
                if (!(TextUtils.isEmpty(driverLicence.getDrivingLicenseValidTime()) || TextUtils.isEmpty(driverLicence.getDrivingLicenseExpirationTime()))) {
                    licenseLayout.setVisibility(View.VISIBLE);
                }
                // The qualification block is read only inside the driver-licence branch, so a
                // record without a driver licence leaves the qualification section as it was.
                RequestRoadTransportQualificationCertificate qualificationCertificate = result.getRoadTransportQualificationCertificate();
                if (qualificationCertificate != null) {
                    if (!TextUtils.isEmpty(qualificationCertificate.getTransportBusinessQualificationUrl())) {
                        drivingLicenseScanner.setExtraResult(qualificationCertificate.getTransportBusinessQualificationUrl());
                        showRemoteImage(qualificationCertificate.getTransportBusinessQualificationUrl(), this.transportCertImage, this.transportCertLabel);
                    }
                    setTextIfPresent(qualificationCertificate.getQualificationCertificateNo(), this.qualificationNoEdit);
                    setTextIfPresent(qualificationCertificate.getQualificationValidTime(), this.qualificationValidView);
                    setTextIfPresent(qualificationCertificate.getQualificationExpirationTime(), this.qualificationEndLabel);
                    if (!(TextUtils.isEmpty(qualificationCertificate.getQualificationValidTime()) || TextUtils.isEmpty(qualificationCertificate.getQualificationExpirationTime()))) {
                        qualificationLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, throwable -> ErrorHandler.handle(this, throwable));
    }

    /**
     * Empty text keeps whatever the view already shows, for example the name from the certificate
     * info. A null view, such as one in a section that was never inflated, is skipped.
     */
    private void setTextIfPresent(String text, TextView view) {
        if (!TextUtils.isEmpty(text)) {
            if (view == null) {
                return;
            }

            view.setText(text);
        }

    }

    /**
     * Posts {"id": latest car audit id} and fills the vehicle and trailer sections from the
     * returned ResCarAuditBean, also loading stored photo URLs into the photo scanner.
     */
    private void loadCarAuditDetail() {
        Map < String, Object > params = MapUtil.newHashMap();
        params.put("id", certificateInfo.getLatestCarAuditId());
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/user/getCarAuditDetail", IHttpMethods.mGson.toJson(params)).map(new HttpFunc<ResCarAuditBean>(new TypeToken < HttpResult < ResCarAuditBean > > () {
        }.getType())).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            RequestCarLicense carLicense = result.getCarLicense();
            if (carLicense != null) {
                if (!TextUtils.isEmpty(carLicense.getLicenseValidityUrl())) {
                    vehicleLicenseScanner.setVehicleResult(carLicense.getLicenseValidityUrl());
                    showRemoteImage(carLicense.getLicenseValidityUrl(), this.vehicleLicenseImage, this.vehicleBackLabel);
                }
                setTextIfPresent(carLicense.getCarNo(), this.plateNoView);
                // The vehicle validity date goes through DateFormatUtils.toDisplayYearMonth, to
                // match the year-month form the date picker writes for this key.
                setTextIfPresent(DateFormatUtils.toDisplayYearMonth(carLicense.getValidityData()), this.vehicleValidDateView);
            }
            RequestTrailerLicense trailerLicense = result.getTrailerLicense();
            if (trailerLicense != null) {
                if (!TextUtils.isEmpty(trailerLicense.getLicenseValidityUrl())) {
                    vehicleLicenseScanner.setTrailerResult(trailerLicense.getLicenseValidityUrl());
                    showRemoteImage(trailerLicense.getLicenseValidityUrl(), vehicleLicenseImage, vehicleBackLabel);
                }
                setTextIfPresent(trailerLicense.getCarNo(), trailerPlateView);
                // The trailer validity date is shown as received, with no conversion.
                setTextIfPresent(trailerLicense.getValidityData(), trailerValidDateView);
            }
        }, throwable -> ErrorHandler.handle(this, throwable));
    }

    /**
     * Validates the flagged sections in order: ID, licence, qualification, trailer, vehicle. The
     * first empty field shows its toast and returns, and nothing is sent. Sections checked before
     * that point have already been put into requestParams. Once all pass, the whole map is posted.
     */
    private void submitUpdate() {
        requestParams.put("waybillCarId", certificateInfo.getCarId());
        // Objects.equals copes with a null flag, so a missing flag just skips the section instead
        // of failing on unboxing.
        if (certificateInfo.getIdCardNeedUpdate() != null && Objects.equals(certificateInfo.getIdCardNeedUpdate(), 1)) {
            if (this.checkNotEmpty(idCardScanner.getFrontResult(), R.string.please_upload_front_card)) {
                return;
            }
            if (this.checkNotEmpty(idCardScanner.getBackResult(), R.string.please_upload_back_card)) {
                return;
            }
            // The photo URLs come from the scanner, filled by an upload or by the audit record;
            // the address and dates are read from the views.
            if (this.checkNotEmpty(this.addressEdit.getText().toString(), R.string.please_fill_in_card_address)) {
                return;
            }
            if (this.checkNotEmpty(this.idStartDateView.getText().toString(), R.string.please_select_date_card)) {
                return;
            }
            if (this.checkNotEmpty(idEndDateView.getText().toString(), R.string.please_select_expiration_date_card)) {
                return;
            }
            RequestIdentityCard identityCard = new RequestIdentityCard();
            identityCard.setIdCardFrontUrl(idCardScanner.getFrontResult());
            identityCard.setIdCardBackUrl(idCardScanner.getBackResult());
            identityCard.setFullName(fullNameView.getText().toString());
            identityCard.setIdCardValidTime(idStartDateView.getText().toString());
            // The long-term marker 长期 that the date picker title writes is sent as 9999-12-31; any
            // other text, e.g. 2031-06-01, is sent unchanged.
            identityCard.setIdCardExpirationTime(this.idEndDateView.getText().toString().equals("长期") ? "9999-12-31" : idEndDateView.getText().toString());
            identityCard.setIdentityCard(idNumberView.getText().toString());
            identityCard.setAddress(this.addressEdit.getText().toString());
            requestParams.put("identityCard", identityCard);

        }
        if (certificateInfo.getDrivingLicenseNeedUpdate() != null && Objects.equals(certificateInfo.getDrivingLicenseNeedUpdate(), 1)) {
            // The front and back URLs come from the licence scanner's front and back results,
            // codes 121 and 122.
            if (this.checkNotEmpty(drivingLicenseScanner.getFrontResult(), R.string.please_upload_driving_license_homepage)) {
                return;
            }
            if (this.checkNotEmpty(drivingLicenseScanner.getBackResult(), R.string.please_upload_the_drivers_license_page)) {
                return;
            }
            // permitTypeView's text is what gets sent; the id that showDrivingPermitPicker stores
            // in its content description is not read here.
            if (this.checkNotEmpty(this.permitTypeView.getText().toString(), R.string.please_fill_in_the_license_type)) {
                return;
            }
            if (this.checkNotEmpty(this.issuingOrgEdit.getText().toString(), R.string.please_fill_in_the_issuing_authority)) {
                return;
            }
            if (this.checkNotEmpty(this.drivingLicenseNoEdit.getText().toString(), R.string.please_fill_in_the_file_number)) {
                return;
            }
            if (this.checkNotEmpty(this.licenseStartDateView.getText().toString(), R.string.please_select_the_validity_drivers_license)) {
                return;
            }
            if (checkNotEmpty(this.licenseEndDateView.getText().toString(), R.string.please_select_the_expiration_drivers_license)) {
                return;
            }
            RequestDriverLicence driverLicence = new RequestDriverLicence();
            driverLicence.setDrivingLicenseNo(this.drivingLicenseNoEdit.getText().toString());
            driverLicence.setDrivingLicenseUrl(drivingLicenseScanner.getFrontResult());
            driverLicence.setDrivingLicenseSubUrl(drivingLicenseScanner.getBackResult());
            driverLicence.setDrivingPermitType(this.permitTypeView.getText().toString());
            driverLicence.setIssuingDrivingOrganizations(this.issuingOrgEdit.getText().toString());
            driverLicence.setDrivingLicenseValidTime(this.licenseStartDateView.getText().toString());
            // As for the ID card, a long-term end date is sent as 9999-12-31.
            driverLicence.setDrivingLicenseExpirationTime(this.licenseEndDateView.getText().toString().equals("长期") ? "9999-12-31" : this.licenseEndDateView.getText().toString());
            requestParams.put("driverLicence", driverLicence);
        }
        if (certificateInfo.getQualificationNeedUpdate() != null && Objects.equals(certificateInfo.getQualificationNeedUpdate(), 1)) {
            // The qualification photo is the licence scanner's extra result, code 126.
            if (this.checkNotEmpty(drivingLicenseScanner.getExtraResult(), R.string.please_upload_your_professional_qualification_certificate)) {
                return;
            }
            if (this.checkNotEmpty(this.qualificationNoEdit.getText().toString(), R.string.please_fill_in_the_certificate_number)) {
                return;
            }
            if (this.checkNotEmpty(this.qualificationValidView.getText().toString(), R.string.please_select_the_start_time_certificate)) {
                return;
            }
            if (this.checkNotEmpty(this.qualificationEndLabel.getText().toString(), R.string.please_select_the_end_time_certificate)) {
                return;
            }
            RequestRoadTransportQualificationCertificate roadTransportQualificationCertificate = new RequestRoadTransportQualificationCertificate();
            roadTransportQualificationCertificate.setTransportBusinessQualificationUrl(drivingLicenseScanner.getExtraResult());
            roadTransportQualificationCertificate.setQualificationCertificateNo(this.qualificationNoEdit.getText().toString());
            roadTransportQualificationCertificate.setQualificationValidTime(this.qualificationValidView.getText().toString());
            roadTransportQualificationCertificate.setQualificationExpirationTime(this.qualificationEndLabel.getText().toString());
            requestParams.put("roadTransportQualificationCertificate", roadTransportQualificationCertificate);
        }
        if (certificateInfo.getSemiDrivingNeedUpdate() != null && Objects.equals(certificateInfo.getSemiDrivingNeedUpdate(), 1)) {
            if (this.checkNotEmpty(vehicleLicenseScanner.getTrailerResult(), R.string.please_upload_pictures_trailer_expiration_date)) {
                return;
            }
            if (this.checkNotEmpty(this.trailerValidDateView.getText().toString(), R.string.please_select_trailer_validation_period)) {
                return;
            }
            RequestTrailerLicense trailerLicense = new RequestTrailerLicense();
            // The trailer plate comes from the view, filled from the certificate info or the car
            // audit record.
            trailerLicense.setCarNo(this.trailerPlateView.getText().toString());
            trailerLicense.setLicenseValidityUrl(vehicleLicenseScanner.getTrailerResult());
            trailerLicense.setValidityData(this.trailerValidDateView.getText().toString());
            requestParams.put("trailerLicense", trailerLicense);
        }
        if (certificateInfo.getRunningLicenseNeedUpdate() != null && Objects.equals(certificateInfo.getRunningLicenseNeedUpdate(), 1)) {
            if (this.checkNotEmpty(vehicleLicenseScanner.getVehicleResult(), R.string.please_upload_picture_validity_license_verification)) {

                return;
            }
            if (this.checkNotEmpty(this.vehicleValidDateView.getText().toString(), R.string.please_select_validity_license_verification)) {
                return;
            }
            RequestCarLicense carLicense = new RequestCarLicense();
            // The vehicle validity date is the yyyy-MM text from the view.
            carLicense.setCarNo(this.plateNoView.getText().toString());
            carLicense.setLicenseValidityUrl(vehicleLicenseScanner.getVehicleResult());
            carLicense.setValidityData(this.vehicleValidDateView.getText().toString());
            requestParams.put("carLicense", carLicense);
        }

        // Any submit still running is cancelled before a new one starts, so only one response can
        // open the success page.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        getNavigator().showLoading();
        // The raw response string is parsed here, without HttpFunc; the body is the JSON of
        // requestParams, including the nested request objects built above.
        requestDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/user/addDriverAndCarRawForUpdate", IHttpMethods.mGson.toJson(requestParams)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            getNavigator().hideLoading();
            JSONObject jsonObject = new JSONObject(s);
            // 10000 is the success code. On success the certification success page opens and this
            // activity closes. Any other code shows an error state and the server's message as a
            // long toast.
            if (jsonObject.getInt("code") == 10000) {
                PageNavigator.openCertificationSuccess(this);
                finish();
            } else {
                getStateView().showErrorCode(jsonObject.getInt("code"));
                Toast.makeText(UpdateCertificationActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            getNavigator().hideLoading();
            // The loading indicator is hidden on every error. A NullPointerException is not passed
            // to ErrorHandler; every other error is.
            if (!(error instanceof NullPointerException)) {
                ErrorHandler.handle(this, error);
            }
        });
    }

    /**
     * Inflates the qualification stub and wires the photo area, the rescan label, the date prompt
     * and both date views; the prompt and the start view open the same start-date picker.
     */
    private void initQualificationViews() {
        qualificationStub = findViewById(R.id.include_professional_certificate);
        qualificationStub.inflate();
        transportCertImage = findViewById(R.id.img_professional_qualification_certificate);
        transportCertLabel = findViewById(R.id.qualification_reset);
        qualificationNoEdit = findViewById(R.id.professional_qualification_certificate_id);
        qualificationStartLabel = findViewById(R.id.professional_qualification_certificate_date);
        qualificationLayout = findViewById(R.id.linear_professional_qualification_certificate_date);
        qualificationValidView = findViewById(R.id.professional_qualification_certificate_start_time);
        qualificationEndLabel = findViewById(R.id.professional_qualification_certificate_end_time);
        List < View > views = new ArrayList < > ();
        views.add(findViewById(R.id.con_professional_qualification_certificate));
        views.add(transportCertLabel);
        views.add(qualificationStartLabel);
        views.add(qualificationValidView);
        views.add(qualificationEndLabel);
        bindClickListeners(views);
    }

    /**
     * Makes this activity the listener, so views wired here also go through onClick and its
     * single-click guard.
     */
    private void bindClickListeners(List < View > views) {
        Iterator < View > iterator = views.iterator();

        while (iterator.hasNext()) {
            View view = iterator.next();
            view.setOnClickListener(this);
        }
    }

    /**
     * Attaches a listener to each scanner the controller reports. Each listener routes a request
     * code to the image and label of the side it captured, and ignores codes it does not know.
     */
    private void registerScanCallbacks() {
        if (scanController.getIdCardScan() != null) {
            idCardScanner.setListener(new IdCardScanner.IdCardListener() {
                @Override
                public void onRecognized(IDCardResult result, int requestCode) {
                    // OCR of the ID card goes to fillOcrResult, which fills the address from the
                    // front and the dates from the back.
                    fillOcrResult(result, requestCode);
                }

                @Override
                public void onUploadResult(String path, String result, int requestCode) {
                    // Code 102 is the front and 103 the back, matching the codes dispatchClick
                    // starts scans with.
                    if (requestCode != 102) {
                        if (requestCode == 103) {
                            showLocalImage(path, result, idBackImage, idBackLabel);
                        }
                    } else {
                        showLocalImage(path, result, idFrontImage, idFrontLabel);
                    }
                }

                @Override
                public void onError(int requestCode) {
                    // On failure only the reset label is shown, leaving the user a way to try the
                    // capture again.
                    if (requestCode != 102) {
                        if (requestCode == 103) {
                            idBackLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        idFrontLabel.setVisibility(View.VISIBLE);
                    }
                }

            });
        }

        if (scanController.getDriversLicenseScan() != null) {
            drivingLicenseScanner.setListener(new DriversLicenseScanner.DriversLicenseListener() {
                @Override
                public void onUploadResult(String path, String result, int requestCode) {
                    // 121 shows in the licence front views, 122 in the back views and 126 in the
                    // qualification views.
                    if (requestCode != 121) {
                        if (requestCode != 122) {
                            if (requestCode == 126) {
                                showLocalImage(path, result, transportCertImage, transportCertLabel);
                            }
                        } else {
                            showLocalImage(path, result, driverLicenseBackImage, driverLicenseBackLabel);
                        }
                    } else {
                        showLocalImage(path, result, driverLicenseFrontImage, driverLicenseFrontLabel);
                    }
                }

                @Override
                public void onError(int requestCode) {
                    if (requestCode != 121) {
                        if (requestCode != 122) {
                            if (requestCode == 126) {
                                transportCertLabel.setVisibility(View.VISIBLE);
                            }
                        } else {
                            driverLicenseBackLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        driverLicenseFrontLabel.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onScanResult(String json, int requestCode) {
                    // The OCR JSON goes to handleScanResult, which parses it differently for each
                    // code.
                    handleScanResult(json, requestCode);
                }
            });
        }
        if (scanController.getVehicleLicenseScan() != null) {
            this.vehicleLicenseScanner.setListener(new PhotoScanner.PhotoScanCallback() {
                @Override
                public void onUploadResult(String path, String result, int requestCode) {
                    // 124 shows in the vehicle views and 128 in the trailer views.
                    if (requestCode != 124) {
                        if (requestCode == 128) {
                            showLocalImage(path, result, trailerImage, trailerValidLabel);
                        }
                    } else {
                        showLocalImage(path, result, vehicleLicenseImage, vehicleBackLabel);
                    }
                }

                @Override
                public void onError(int requestCode) {
                    if (requestCode != 124) {
                        if (requestCode == 128) {
                            trailerValidLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vehicleBackLabel.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Fills ID views from OCR. The front (102) gives the address. The back (103) gives the sign
     * and expiry dates, converted for display, and opens the date row. Other codes change nothing.
     */
    private void fillOcrResult(IDCardResult result, int requestCode) {
        if (requestCode != 102) {
            if (requestCode == 103) {
                try {
                    // A missing date becomes an empty string, which is passed to toDisplayDate.
                    String startDate = "";
                    if (result.getSignDate() != null) {
                        startDate = result.getSignDate().toString();
                    }

                    String endDate = "";
                    if (result.getExpiryDate() != null) {
                        endDate = result.getExpiryDate().toString();
                    }

                    this.idStartDateView.setText(DateFormatUtils.toDisplayDate(startDate));
                    this.idEndDateView.setText(DateFormatUtils.toDisplayDate(endDate));
                    // The start prompt is hidden and made unclickable once dates exist, leaving
                    // the start and end views as the only way into the picker.
                    this.idStartLabel.setVisibility(View.INVISIBLE);
                    this.idStartLabel.setClickable(false);
                    this.idLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.addressEdit.setText(result.getAddress() != null ? result.getAddress().a() : "");
        }
    }

    /**
     * Static target of the single-click guard, reached only for clicks that the guard lets
     * through. Photo frames preview an existing result or start a scan. Reset labels always
     * rescan. Date views open the picker with their key. Submit runs submitUpdate.
     */
    private static final void dispatchClick(UpdateCertificationActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.con_driving_licence:
                // A non-empty scanner result means a photo is already on file, so the tap previews
                // it instead of starting a new capture.
                if (!TextUtils.isEmpty(activity.vehicleLicenseScanner.getVehicleResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.vehicleLicenseScanner.getVehicleResult());
                    break;
                }
                // Each code has its own file name, e.g. 124 uses carback.jpg both here and from
                // the reset label.
                activity.scanController.startScan(124, "carback.jpg", activity);
                break;
            case R.id.con_professional_qualification_certificate:
                if (!TextUtils.isEmpty(activity.drivingLicenseScanner.getExtraResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.drivingLicenseScanner.getExtraResult());
                    break;
                }
                activity.scanController.startScan(126, "certificate.jpg", activity);
                break;
            case R.id.con_trailer:
                if (!TextUtils.isEmpty(activity.vehicleLicenseScanner.getTrailerResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.vehicleLicenseScanner.getTrailerResult());
                    break;
                }
                activity.scanController.startScan(128, "trailer_valid_date.jpg", activity);
                break;
            // Only the ID and licence end dates pass true, which offers the long-term option in
            // the picker.
            case R.id.drivers_licence_end_time:
                activity.showDatePicker("driversLicenceEndDate", true);
                break;
            case R.id.drivers_licence_front_reset:
                activity.scanController.startScan(121, "licenseFront.jpg", activity);
                break;
            case R.id.drivers_licence_reset:
                activity.scanController.startScan(122, "licenseBack.jpg", activity);
                break;
            // The licence start view and the licence start prompt open the same start-date picker.
            case R.id.drivers_licence_start_time:
            case R.id.validity_period_of_driving_license:
                activity.showDatePicker("driversLicenceStartDate", false);
                break;
            case R.id.driving_licence_date:
                activity.showDatePicker("drivingLicenseDate", false);
                break;
            case R.id.driving_licence_reset:
                activity.scanController.startScan(124, "carback.jpg", activity);
                break;
            case R.id.end_time:
                activity.showDatePicker("idEndDate", true);
                break;
            case R.id.frame_drivers_licence_back:
                if (!TextUtils.isEmpty(activity.drivingLicenseScanner.getBackResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.drivingLicenseScanner.getBackResult());
                    break;
                }
                activity.scanController.startScan(122, "licenseBack.jpg", activity);
                break;
            case R.id.frame_drivers_licence_front:
                if (!TextUtils.isEmpty(activity.drivingLicenseScanner.getFrontResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.drivingLicenseScanner.getFrontResult());
                    break;
                }
                activity.scanController.startScan(121, "licenseFront.jpg", activity);
                break;
            case R.id.frame_id_card_back:
                if (!TextUtils.isEmpty(activity.idCardScanner.getBackResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.idCardScanner.getBackResult());
                    break;
                }
                activity.scanController.startScan(103, "back.jpg", activity);
                break;
            case R.id.frame_id_card_front:
                if (!TextUtils.isEmpty(activity.idCardScanner.getFrontResult())) {
                    CertificationHelper.showSinglePhotoPreview(activity, activity.idCardScanner.getFrontResult());
                    break;
                }
                activity.scanController.startScan(102, "front.jpg", activity);
                break;
            case R.id.id_card_front_reset:
                activity.scanController.startScan(102, "front.jpg", activity);
                break;
            case R.id.id_card_reset:
                activity.scanController.startScan(103, "back.jpg", activity);
                break;
            case R.id.identity_date:
            case R.id.start_time:
                activity.showDatePicker("idStartDate", false);
                break;
            case R.id.professional_qualification_certificate_date:
            case R.id.professional_qualification_certificate_start_time:
                activity.showDatePicker("qualificationStartDate", false);
                break;
            case R.id.professional_qualification_certificate_end_time:
                activity.showDatePicker("qualificationEndDate", false);
                break;
            case R.id.qualification_reset:
                activity.scanController.startScan(126, "certificate.jpg", activity);
                break;
            case R.id.quasi_driving_type:
                // The permit-type picker opens only when UserSession holds common info with a
                // non-empty list of permit types; otherwise the tap does nothing.
                if (UserSession.getCommonInfo() != null && !UserSession.getCommonInfo().getDrivingPermitType().isEmpty()) {
                    activity.showDrivingPermitPicker(UserSession.getCommonInfo().getDrivingPermitType());
                }
                break;
            case R.id.submit:
                activity.submitUpdate();
                break;
            case R.id.trailer_date:
                activity.showDatePicker("trailerDate", false);
                break;
            case R.id.trailer_reset:
                activity.scanController.startScan(128, "trailer_valid_date.jpg", activity);
                break;
            default:
                break;
        }

    }

    /**
     * Opens a wheel picker that writes the chosen date into the view mapped to key. The range runs
     * from 1901-01-01 00:00 to today's month and day in 2100. The vehicle and trailer keys use
     * show mode 1 and every other key uses 2. When longTerm is true, the title reads 长期 and
     * tapping it writes that text.
     */
    private void showDatePicker(final String key, boolean longTerm) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1901);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2100);
        Date endDate = calendar.getTime();
        int mode = 2;
        if ("drivingLicenseDate".equals(key) || "trailerDate".equals(key)) {
            mode = 1;
        }

        DateWheelHelper.Builder builder = new DateWheelHelper.Builder();
        builder.setActivity(this);
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        String longTermText;
        if (longTerm) {
            longTermText = "长期";
        } else {
            longTermText = "";
        }

        builder.setTitle(longTermText);
        builder.setShowFlag(mode);
        builder.setCallback(new DateWheelCallback() {
            @Override
            public void onClickOk(Date date, Object extra) {
                // Picking a start date opens its date row and fills an empty end date with a
                // default span: 10 years for the ID, 6 for the licence, 2 for the qualification.
                // E.g. ID start 2020-03-15 with an empty end gives an end of 2030-03-15. An end
                // date already set is left alone.
                Calendar endCalendar;
                switch (key) {
                    case "idStartDate":
                        idStartLabel.setVisibility(View.INVISIBLE);
                        idStartLabel.setClickable(false);
                        idLayout.setVisibility(View.VISIBLE);
                        if (Objects.requireNonNull(dateViewMap.get("idEndDate")).getText().toString().isEmpty()) {
                            endCalendar = Calendar.getInstance();
                            endCalendar.setTime(date);
                            endCalendar.add(Calendar.YEAR, 10);
                            Objects.requireNonNull(dateViewMap.get("idEndDate")).setText(dayFormat.format(endCalendar.getTime()));
                        }
                        break;
                    case "driversLicenceStartDate":
                        licenseStartLabel.setVisibility(View.INVISIBLE);
                        licenseStartLabel.setClickable(false);
                        licenseLayout.setVisibility(View.VISIBLE);
                        if ((dateViewMap.get("driversLicenceEndDate")).getText().toString().isEmpty()) {
                            endCalendar = Calendar.getInstance();
                            endCalendar.setTime(date);
                            endCalendar.add(Calendar.YEAR, 6);
                            (dateViewMap.get("driversLicenceEndDate")).setText(dayFormat.format(endCalendar.getTime()));
                        }
                        break;
                    case "qualificationStartDate":
                        qualificationStartLabel.setVisibility(View.INVISIBLE);
                        qualificationStartLabel.setClickable(false);
                        qualificationLayout.setVisibility(View.VISIBLE);
                        if ((dateViewMap.get("qualificationEndDate")).getText().toString().isEmpty()) {
                            endCalendar = Calendar.getInstance();
                            endCalendar.setTime(date);
                            endCalendar.add(Calendar.YEAR, 2);
                            (dateViewMap.get("qualificationEndDate")).setText(dayFormat.format(endCalendar.getTime()));
                        }
                        break;
                    default:
                        break;
                }

                // Runs after the switch, so the chosen date itself goes into the key's own view.
                // Vehicle and trailer keys get yyyy-MM, e.g. 2025-08; the rest get yyyy-MM-dd.
                if (dateViewMap.containsKey(key)) {
                    if (!"drivingLicenseDate".equals(key) && !"trailerDate".equals(key)) {
                        Objects.requireNonNull(dateViewMap.get(key)).setText(dayFormat.format(date));
                    } else {
                        Objects.requireNonNull(dateViewMap.get(key)).setText(monthFormat.format(date));
                    }
                }

            }

            @Override
            public void onClickTitle(String text) {
                // Writes the long-term marker into the key's view; submitUpdate later turns it
                // into 9999-12-31 for the ID and licence end dates.
                if (dateViewMap.containsKey(key)) {
                    Objects.requireNonNull(dateViewMap.get(key)).setText("长期");
                }

            }
        });
        builder.build().show();
    }

    /**
     * Shows a just-captured photo from its local file. Skipping Glide's memory and disk caches
     * means a file rewritten at the same path is read fresh. The label is shown whether or not an
     * upload result came back.
     */
    private void showLocalImage(final String path, String result, ImageView imageView, TextView label) {
        if (!TextUtils.isEmpty(result)) {
            com.bumptech.glide.DrawableTypeRequest request = Glide.with(this).load(new File(path));
            request.skipMemoryCache(true);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.into(imageView);
        }

        label.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a stored photo URL with a placeholder, a rounded-corner transform of 8 and a failure
     * image. An empty URL shows the failure image directly. The label is shown in either case.
     */
    private void showRemoteImage(String url, ImageView imageView, TextView label) {
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.DrawableTypeRequest request = Glide.with(this).load(url);
            request.placeholder(R.drawable.img_loading);
            request.transform(new BitmapTransformation[]{new GlideRoundTransform(this, 8, R.color.photo_corner)});
            request.error(R.drawable.img_load_fail);
            request.into(imageView);
        } else {
            Glide.with(this).load(R.drawable.img_load_fail).into(imageView);
        }

        label.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels a submit still running, so its callback cannot open the success page or touch views
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

    }

    /**
     * Forwards every result to the scan controller, which the scanners depend on to receive camera
     * and OCR output.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        scanController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lists the permit types in a single wheel. The chosen name becomes the view's text and its id
     * goes into the content description; a null selection changes nothing.
     */
    public void showDrivingPermitPicker(ArrayList < ResCommon.ItemBean > items) {
        WheelHelper.Builder builder = new WheelHelper.Builder();
        builder.setActivity(this);
        builder.setList1(items);
        builder.setWheelCallback((host, item, first, second, third, fourth, extra) -> {
            ResCommon.ItemBean bean = (ResCommon.ItemBean) item;

            if (bean != null) {
                permitTypeView.setText(bean.getName());
                permitTypeView.setContentDescription(bean.getId());
            }

        });
        builder.build().show();
    }

    /**
     * Parses licence OCR JSON by request code. Code 121 reads named fields from a words_result
     * object. Codes 122 and 126 scan a words_result array for the first word that looks like a
     * document number. Parse failures are caught and logged, leaving the views as they were.
     */
    private void handleScanResult(String json, int requestCode) {
        if (requestCode != 121) {
            if (requestCode != 122) {
                if (requestCode == 126) {
                    try {
                        JSONObject root = new JSONObject(json);
                        JSONArray array = root.getJSONArray("words_result");
                        if (array == null) {
                            return;
                        }
                        Type type = new TypeToken < List < ResScanWord >> () {
                        }.getType();
                        List < ResScanWord > words = new Gson().fromJson(array.toString(), type);

                        if (words == null) {
                            return;
                        }
                        String number = "";
                        for (int i = 0; i < words.size(); i++) {
                            String word = words.get(i).getWord();
                            if (TextUtils.isEmpty(number)) {
                                // The first word made only of letters and digits with 15 to 30
                                // characters becomes the qualification number, and the method
                                // returns at once; e.g. a 20-character alphanumeric word is taken,
                                // and one of 12 characters is skipped.
                                number = CommonUtils.isLetterDigit(word) && word.length() >= 15 && word.length() <= 30 ? word : "";
                                if (!TextUtils.isEmpty(number)) {
                                    qualificationNoEdit.setText(number);
                                    return;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        com.sobot.chat.utils.m_2.b(ex.getMessage());
                    }
                }
            } else {
                try {
                    JSONObject root = new JSONObject(json);
                    JSONArray array = root.getJSONArray("words_result");
                    if (array == null) {
                        return;
                    }
                    Type type = new TypeToken < List < ResScanWord >> () {
                    }.getType();
                    List < ResScanWord > words = new Gson().fromJson(array.toString(), type);

                    if (words == null) {
                        return;
                    }
                    String number = "";
                    for (int i = 0; i < words.size(); i++) {
                        String word = words.get(i).getWord();
                        // The first all-digit word of 10 to 14 characters becomes the licence file
                        // number; e.g. 123 is skipped for its length, then 012345678901 (12
                        // digits) is taken and later words are ignored because number is no longer
                        // empty.
                        if (CommonUtils.isNumeric(word) && TextUtils.isEmpty(number)) {
                            number = word.length() >= 10 && word.length() <= 14 ? word : "";
                            if (!TextUtils.isEmpty(number)) {
                                drivingLicenseNoEdit.setText(number);
                            }
                        }
                    }
                } catch (Exception ex) {
                    com.sobot.chat.utils.m_2.b(ex.getMessage());
                }
            }
        } else {
            try {
                JSONObject root = new JSONObject(json);
                JSONObject result = root.getJSONObject("words_result");
                if (result == null) {
                    return;
                }
                // The permit-type field is required: if it is missing, getJSONObject throws and
                // the catch below logs it. Every value is read before any view is written, so a
                // failed parse leaves all fields unchanged.
                String permitType = result.getJSONObject("准驾车型").getString("words");
                // When the 有效期限 and 至 fields both exist, 有效期限 gives the start date; otherwise
                // 有效起始日期 is used if present, else the start stays empty. The end always comes from
                // 至.
                String start = result.has("有效期限") && result.has("至") ? DateFormatUtils.toDisplayDate(result.getJSONObject("有效期限").getString("words")) : result.has("有效起始日期") ? DateFormatUtils.toDisplayDate(result.getJSONObject("有效起始日期").getString("words")) : "";
                String end = result.has("至") ? DateFormatUtils.toDisplayDate(result.getJSONObject("至").getString("words")) : "";
                String issue = result.has("发证单位") ? result.getJSONObject("发证单位").getString("words") : "";
                this.permitTypeView.setText(permitType);
                this.licenseStartDateView.setText(start);
                this.licenseEndDateView.setText(end);
                this.issuingOrgEdit.setText(issue);
                this.licenseStartLabel.setVisibility(View.INVISIBLE);
                this.licenseStartLabel.setClickable(false);
                this.licenseLayout.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                com.sobot.chat.utils.m_2.b(ex.getMessage());
            }
        }
    }

    /**
     * Returns true, after showing the given message as a toast, when the text is empty, so callers
     * return on true; non-empty text returns false with no toast.
     */
    public boolean checkNotEmpty(String text, int messageRes) {
        if (TextUtils.isEmpty(text)) {
            com.quabevik.core.util.Toaster.show(this, this.getResources().getString(messageRes));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout; it holds the view stubs that the section init methods
        // inflate.
        return R.layout.activity_update_certification;
    }

    /**
     * Inflates the driving-licence stub and wires the photo frames, the rescan labels, the date
     * prompt, both date views and the permit-type view, whose click opens the permit picker.
     */
    private void initDriverLicenseViews() {
        driverLicenseStub = findViewById(R.id.include_drivers_licence);
        driverLicenseStub.inflate();
        driverLicenseFrontLabel = findViewById(R.id.drivers_licence_front_reset);
        driverLicenseFrontImage = findViewById(R.id.img_drivers_licence_front);
        driverLicenseBackLabel = findViewById(R.id.drivers_licence_reset);
        driverLicenseBackImage = findViewById(R.id.img_drivers_licence_back);
        permitTypeView = findViewById(R.id.quasi_driving_type);
        issuingOrgEdit = findViewById(R.id.licence_issuing_authority);
        drivingLicenseNoEdit = findViewById(R.id.file_number);
        licenseStartLabel = findViewById(R.id.validity_period_of_driving_license);
        licenseLayout = findViewById(R.id.linear_drivers_licence_date);
        licenseStartDateView = findViewById(R.id.drivers_licence_start_time);
        licenseEndDateView = findViewById(R.id.drivers_licence_end_time);
        List < View > viewList = new ArrayList < > ();
        viewList.add(driverLicenseFrontLabel);
        viewList.add(findViewById(R.id.frame_drivers_licence_front));
        viewList.add(driverLicenseBackLabel);
        viewList.add(findViewById(R.id.frame_drivers_licence_back));
        viewList.add(licenseStartLabel);
        viewList.add(licenseStartDateView);
        viewList.add(licenseEndDateView);
        viewList.add(permitTypeView);
        bindClickListeners(viewList);
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original throwable, checked or
     * not, is thrown as it is; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so onClickPointcut is ready before any click.
        initPointcuts();
    }

    /**
     * Describes the method-execution join point of onClick(View) in this class; the factory is
     * given the source file name and the class.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("UpdateCertificationActivity.java", UpdateCertificationActivity.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalderix.logistics_driver.mine.UpdateCertificationActivity", "android.view.View", "view", "", "void"), 512);
    }

    // Skips a repeated click with the same signature and arguments inside the annotated duration
    private static final void aroundSingleClick(UpdateCertificationActivity activity, View view, JoinPoint joinPoint, SingleClickAspect tracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Builds a key from the declaring type, the method name, the view's class and its id. The
        // click is dropped when the same key repeats within the annotated duration. Otherwise it
        // records the key and time and runs dispatchClick.
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String declaringName = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(declaringName);
        builder.append(".");
        builder.append(methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();

        // The first argument is always the clicked view, so the key reads like
        // com.example.Activity.onClick(android.widget.TextView,<view id>). Taps on different views
        // give different keys and are never suppressed against each other.
        for(int i = 0; i < args.length; ++i) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg.getClass().getName());
                builder.append(",");
                builder.append(((View)arg).getId());
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }

        builder.append(")");
        String clickKey = builder.toString();
        long now = SystemClock.uptimeMillis();
        // Uses uptime milliseconds, which do not change when the wall clock is set. With a
        // duration of 500: a click at 1000 runs, the same view at 1300 is dropped (300 < 500), and
        // at 1600 it runs again (600 ≥ 500).
        if (now - SingleClickAspect.getLastClickTime(tracker) < singleClick.duration() && clickKey.equals(SingleClickAspect.getLastClickKey(tracker))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + clickKey);
        } else {
            // Only accepted clicks update the shared tracker, so a dropped click does not extend
            // the window.
            SingleClickAspect.setLastClickKey(tracker, clickKey);
            SingleClickAspect.setLastClickTime(tracker, now);

            try {
                dispatchClick(activity, view, proceedingJoinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable throwable) {
                // Exceptions from dispatchClick are printed and not rethrown, so a failing handler
                // does not reach onClick's caller.
                throwable.printStackTrace();
            }
        }

    }
}
