/*
 * Builds a form for adding or updating a vehicle's certification data and document photos, then
 * posts it to the server. onInitialize picks the add or update endpoint from the fragment
 * arguments; update mode loads the vehicle through getCarInfo and fills the form in initData. Each
 * document photo is taken by a scan activity under a request code, and onActivityResult sends the
 * saved file to handleUploadImage. Some documents also go to text recognition that fills form
 * fields. Upload callbacks store the returned URLs in per-document fields, which handleSubmit
 * sends with the field text. Typing or scanning a plate runs checkData, which can load an existing
 * vehicle; for one in audit status "3" with no edits, submit only rebinds it through bindSubmit.
 */
package com.zalderix.logistics_driver.fund;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.CacheUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ToastUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.driver2.common.wheel.WheelCallback;
import com.zalderix.driver2.common.wheel.WheelHelper;
import com.zalderix.driver2.view.ChildClickableLinearLayout;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.eventbus.EventChecking;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.mine.RecognizeService;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.CertifyUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.utils.TimeChangeUtil;
import com.zalderix.logistics_driver.utils.WorkSizeCheckUtil;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.kit.wheel.base.IWheel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared state moves between callbacks: the *_url fields hold uploaded photo URLs, detailInfo and
 * existCar hold the looked-up vehicle, and changeContent records whether locked fields were
 * edited. The submit button reads all of them.
 */
public class AddCarFragment extends BaseFragment {
    /**
     * Matched against the "arg1" argument in onInitialize. Any value other than TYPE_ADD selects
     * the update endpoint and loads the vehicle by id.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_UPDATE = "update";
    private static final String TAG = AddCarFragment.class.getName();
    /**
     * Selector values for showTypeDialog. They decide which text field and which id field the
     * picked wheel item is written to.
     */
    private final static int CAR_TYPE = 1;
    private final static int ENERGY_TYPE = 2;
    private final static int LIENSE_TYPE = 3;
    private static final int ENVIORN_TYPE = 4;
    /**
     * Request codes are handed to the scan activity and matched again in onActivityResult. Code
     * 125 is also turned into a string and used as the upload param, so its URL goes straight to
     * lienseUrl.
     */
    private static final int REQUEST_CODE_CAR_VALID_DATE = 122;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 123;
    private static final int REQUEST_CODE_VEHICLE_LICENSE_BACK = 124;
    private static final int REQUEST_CODE_TRANSPORT_LICENSE = 125;
    private static final int REQUEST_CODE_TRALLIER_FRONT = 126;
    private static final int REQUEST_CODE_TRALLIER_BACK = 127;
    private static final int REQUEST_CODE_TRALLIER_VALID_DATE = 128;
    private static final int REQUEST_CODE_TRANSPORT_ENVIORN = 129;
    private ArrayList<ResCommon.ItemBean> carTypeList;
    /**
     * Html.fromHtml renders this, so the font tag colours only the retry part of the failure
     * label.
     */
    private String uploadFail = "上传失败，请 <font color=\"#f22229\">重新上传</font>";
    /**
     * Requested through mHelper before every scan launch. The scan only starts once the helper
     * runs the task.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                  };
    /**
     * Each name is given to the scan activity and reopened with FileUtil.getSaveFile in
     * onActivityResult. Two documents sharing a name would overwrite each other's photo before
     * upload.
     */
    private String carFrontFileName = "carfront.jpg";
    private String carBackFileName = "carback.jpg";
    private String licenseFileName = "license.jpg";
    private String car_valid_date = "license_valid_date.jpg";
    private String trailer_front = "trailer_front.jpg";
    private String tralier_back = "trailer_back.jpg";
    private String tralier_valid_date = "trailer_valid_date.jpg";
    private String environFileName = "environFileName.jpg";
    /**
     * Server URLs of uploaded photos. While one is empty, clicking its image starts a new scan
     * instead of a preview. All of them are sent by handleSubmit, and a failed upload can leave an
     * empty string here.
     */
    private String car_front_url;
    private String car_back_url;
    private String lienseUrl;
    private String environUrl;
    private String trailer_front_url;
    private String trailer_back_url;
    private String car_valid_date_url;
    private String trailer_valid_date_url;
    /**
     * Read from the cache key "ocr_token" in onInitialize. toGetImage refuses the recognising
     * scans while it is empty.
     */
    private String ocrToken;
    /**
     * Option lists used to fill the pickers and to map ids to names in initData. onClick opens a
     * picker only when its list is non-empty.
     */
    private ArrayList<ResCommon.ItemBean> licensePlateTypeList;
    private ArrayList<ResCommon.ItemBean> vehicleEnergyTypeList;
    private ArrayList<ResCommon.ItemBean> environTypeList;
    /**
     * lienseTypeId and vehicleEnergyTypeId are submitted as they are. carTypeId and environTypeId
     * are rebuilt from carTypeName and environTypeName at submit time, so only the names need to
     * stay current.
     */
    private String lienseTypeId;
    private String carTypeId;
    private String environTypeId;
    private String carTypeName;
    private String environTypeName;
    /**
     * Set by checkData. True means the typed plate matched a vehicle on the server, which lets
     * submit turn an add into an update or a rebind.
     */
    private boolean existCar;
    /**
     * Sent unchanged as isChangeVehicle in handleSubmit.
     */
    private boolean changeCar;
    /**
     * Written by the WorkSizeCheckUtil listener registered in initData. While false, submitting an
     * existing audited vehicle rebinds instead of resubmitting.
     */
    private boolean changeContent;
    /**
     * Vehicle loaded by checkData or getCarInfo. Its id and audit status drive the submit path,
     * and its stored weights take priority over scanned ones.
     */
    private ResCarDetail detailInfo;
    private String carId;
    /**
     * Day-level format for the registration and issue dates. The dots are stripped at submit, so
     * yyyy.MM.dd text is sent as yyyyMMdd.
     */
    private SimpleDateFormat sdfDate;
    private String vehicleEnergyTypeId;
    /**
     * Endpoint path chosen in onInitialize. handleSubmit switches it to update when an add turns
     * out to match an existing vehicle.
     */
    private String add_update_url;

    /**
     * Rebuilt by getViews whenever an existing audited vehicle is shown. These are the fields
     * whose edits set changeContent.
     */
    List<TextView> allTexts;

    /**
     * Trailer plate and holder fields. Trailer-front recognition fills them, and they are sent as
     * semiCarNo and semiVehicleHolder.
     */
    EditText et_car_number;
    /**
     * Month-level validity texts written by showValidDateDialog. Their dots are stripped at
     * submit.
     */
    TextView tv_car_select_valid_date;
    TextView tv_trailer_select_valid_date;
    EditText et_car_all_person;
    TextView tv_trailer_1;
    ImageView iv_trailer_1;
    TextView tv_trailer_2;
    ImageView iv_trailer_2;
    TextView tv_trailer_valid_date;
    ImageView iv_trailer_valid_date;
    TextView tv_car_valid_date;
    ImageView iv_car_valid_date;

    Actionbar actionbar;
    /**
     * setChildClickable(false) on this root freezes the whole form for a certified vehicle in
     * update mode.
     */
    ChildClickableLinearLayout contentRoot;
    /**
     * Root that getViews walks to collect the editable fields.
     */
    LinearLayout addRoot;
    LinearLayout licenseCard;
    TextView carInfoSubmit;

    TextView tvCarInfo;
    TextView tvCarBackInfo;
    ImageView imgCarInfo;
    ImageView imgCarBackInfo;
    EditText carNum;
    EditText carPerson;
    TextView carSort;
    EditText carNature;
    EditText carCode;
    TextView carRegistDate;
    TextView carIssueDate;
    EditText carOrgan;
    EditText carSerialNum;
    EditText licenseNum;
    EditText carSize;
    EditText carQuailty;
    EditText carApvQuailty;
    TextView carLienseSort;
    ImageView imgLicense;
    TextView carLienseOrgSort;
    TextView tvLicense;
    TextView tvEnviron;
    TextView carEnvironType;
    ImageView imgEnviron;
    LinearLayout carDetailLayout;
    /**
     * Trailer section. checkIfShouldShowTrailerDetail shows it only while some trailer photo URL
     * is set.
     */
    ViewGroup mVg_trailer_detail;

    /**
     * The true flag makes the picker write to the trailer validity text rather than the vehicle's.
     */
    public void onClickTrailerSelectValidDate() {
        showValidDateDialog(true);
    }

    public void onClickCarSelectValidDate() {
        showValidDateDialog(false);
    }

    /**
     * Previews the trailer front photo once it has a URL. Otherwise it starts a scan, which needs
     * the OCR token because the front page is recognised.
     */
    public void onClickTralierFrontIv() {
        //挂车行驶证正页
        if (!TextUtils.isEmpty(trailer_front_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_front_url);
        } else {
            toTralierFrontInfo();
        }
    }

    public void onClickTralierFront() {
        toTralierFrontInfo();
    }

    public void onClickTralierBackIv() {
        //挂车行驶证副页
        if (!TextUtils.isEmpty(trailer_back_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_back_url);
        } else {
            toTralierBackInfo();
        }
    }

    public void onClickTralierBack() {
        toTralierBackInfo();
    }

    /**
     * Validity-date photos pass isToke false, so they can be taken without an OCR token and are
     * only uploaded.
     */
    public void onClickIv_TrailerValidDate() {
        //挂车检审日期
        if (!TextUtils.isEmpty(trailer_valid_date_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_valid_date_url);
        } else {
            toGetImage(tralier_valid_date, REQUEST_CODE_TRALLIER_VALID_DATE, false);
        }
    }

    public void onClickTrailerValidDate() {
        toGetImage(tralier_valid_date, REQUEST_CODE_TRALLIER_VALID_DATE, false);
    }

    public void onClickIv_carValidDate() {
        if (!TextUtils.isEmpty(car_valid_date_url)) {
            CertifyUtil.previewPhoto(getActivity(), car_valid_date_url);
        } else {
            toGetImage(car_valid_date, REQUEST_CODE_CAR_VALID_DATE, false);
        }
    }

    public void onClickCarValidDate() {
        toGetImage(car_valid_date, REQUEST_CODE_CAR_VALID_DATE, false);
    }

    /**
     * The month picker (show flag 1) runs from the first day of 1901 to the current day and month
     * in 2100, since only the year of calendar2 is changed. The chosen date is written as yyyy.MM
     * into the trailer or vehicle validity text.
     */
    private void showValidDateDialog(final boolean isTrailer) {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, 1901);
        calendar1.set(Calendar.MONTH, 0);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        Date startDate = calendar1.getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, 2100);
        Date endDate = calendar2.getTime();

        new DateWheelHelper.Builder().setActivity(getActivity()).setStartDate(startDate).setEndDate(endDate).setShowFlag(1).
                setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object obj) {
                        if (isTrailer) {
                            tv_trailer_select_valid_date.setText(sdf.format(date));
                        } else {
                            tv_car_select_valid_date.setText(sdf.format(date));
                        }

                    }

                    @Override
                    public void onClickTitle(String value) {

                    }
                }).build().show();

    }

    /**
     * When isToke is true and no OCR token is cached, the user gets a toast and nothing launches.
     * Otherwise the scan activity starts inside a Runnable that mHelper runs after the permissions
     * are handled. The filename and request code come back together in onActivityResult.
     */
    private void toGetImage(final String filename, final int req, boolean isToke) {
        if (isToke && TextUtils.isEmpty(ocrToken)) {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ActivityUtil.toScanGeneralCard(getActivity(), filename, req);
            }
        };
        mHelper.requestPermissions(permission, task);
    }

    /**
     * The trailer front page needs the token because it is recognised. The back page is only
     * uploaded, so it passes false.
     */
    private void toTralierFrontInfo() {
        toGetImage(trailer_front, REQUEST_CODE_TRALLIER_FRONT, true);
    }

    private void toTralierBackInfo() {
        toGetImage(tralier_back, REQUEST_CODE_TRALLIER_BACK, false);
    }

    private void toCarFrontInfo() {
        toGetImage(carFrontFileName, REQUEST_CODE_VEHICLE_LICENSE, true);
    }

    private void toCarBackInfo() {
        toGetImage(carBackFileName, REQUEST_CODE_VEHICLE_LICENSE_BACK, true);
    }

    private void toEnviron() {

        toGetImage(environFileName, REQUEST_CODE_TRANSPORT_ENVIORN, false);
    }

    private void toLicense() {
        toGetImage(licenseFileName, REQUEST_CODE_TRANSPORT_LICENSE, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_car_info;
    }

    @Override
    public void onInitialize(Context context, Bundle savedInstanceState) {
        initView();
        sdfDate = new SimpleDateFormat("yyyy.MM.dd");
        ocrToken = CacheUtil.get(Application.getInstance().getBaseContext()).getAsString("ocr_token");
        carTypeList = DataManager.getCommon().getCarType();
        environTypeList = DataManager.getCommon().getenvironType();
        vehicleEnergyTypeList = DataManager.getCommon().getVehicleEnergyType();
        licensePlateTypeList = DataManager.getCommon().getLicensePlateType();
        Bundle arg = getArguments();
        if (arg != null) {
            String type = arg.getString("arg1");
            carId = arg.getString("arg2");
            if (TYPE_ADD.equals(type)) {
                add_update_url = "v1/user/addCar";
                initEmptyView();
            } else {
                add_update_url = "v1/user/updateCar";
                getCarInfo();
            }
        }

    }

    /**
     * Add mode starts with the trailer, vehicle detail and licence sections hidden. Uploads and
     * lookups show them later.
     */
    private void initEmptyView() {
        mVg_trailer_detail.setVisibility(View.GONE);
        carDetailLayout.setVisibility(View.GONE);
        licenseCard.setVisibility(View.GONE);
    }

    /**
     * When the plate field loses focus with non-empty text, checkData looks the plate up. A match
     * can then fill the whole form through initData.
     */
    private void initView() {
        tvCarInfo.setText(getString(R.string.car_front));
        tvCarBackInfo.setText(getString(R.string.car_back));
        actionbar.setTitle(getString(R.string.car_info));
        carNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String plateNum = carNum.getText().toString();
                    if (!TextUtils.isEmpty(plateNum)) {
                        checkData(plateNum);
                    }
                }
            }
        });


    }

    /**
     * Walks the layout recursively. EditText is tested before TextView because it is a subclass.
     * Fields that already have text are disabled. Each collected field stores its current text as
     * its tag before it is added to allTexts. The action bar title and the submit button are left
     * out and forced enabled.
     */
    private void getViews(ViewGroup views) {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof ViewGroup) {
                getViews((ViewGroup) child);
            } else if (child instanceof EditText) {

                EditText et = ((EditText) child);
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    child.setEnabled(false);
                }
                et.setTag(et.getText().toString());
                allTexts.add(et);
            } else if (child instanceof TextView) {
                if (child.getId() != R.id.view_actionbar_title && child.getId() != R.id.tv_submit) {
                    TextView tv = ((TextView) child);
                    if (!TextUtils.isEmpty(tv.getText().toString())) {
                        child.setEnabled(false);
                    }
                    tv.setTag(tv.getText().toString());
                    allTexts.add(tv);
                } else {
                    child.setEnabled(true);
                }
            }
        }
    }

    /**
     * Copies detailInfo into the form and keeps the URL fields in step with the shown photos. The
     * first four photos need a non-empty URL, the later ones only a non-null one. Type ids are
     * turned into names through the option lists loaded in onInitialize.
     */
    private void initData() {
        if (detailInfo != null) {
            carDetailLayout.setVisibility(View.VISIBLE);
            carNum.setText(detailInfo.getCarNo());
            carPerson.setText(detailInfo.getVehicleHolder());
            licenseCard.setVisibility(View.VISIBLE);
            licenseNum.setText(detailInfo.getTransportBusinessLicenseNo());
            carTypeName = CertifyUtil.getNameById(carTypeList, detailInfo.getCarType());
            carSort.setText(carTypeName);
            environTypeName = CertifyUtil.getNameById(environTypeList, detailInfo.getEnviron());
            carEnvironType.setText(environTypeName);
            carNature.setText(detailInfo.getUseCharacter());
            carCode.setText(detailInfo.getVehicleIdentificationNumber());
            carRegistDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getRunningRegisterDate()));
            carIssueDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getRunningIssueDate()));
            carOrgan.setText(detailInfo.getIssuingRuningOrganizitions());
            carSerialNum.setText(detailInfo.getRunningLicenseNo());
            carSize.setText(detailInfo.getCarSize());
            carQuailty.setText(detailInfo.getOwnWeight());

            carApvQuailty.setText(detailInfo.getCarUnit());
            carLienseSort.setText(CertifyUtil.getNameById(licensePlateTypeList, detailInfo.getLicensePlateTypeCode()));
            carLienseOrgSort.setText(CertifyUtil.getNameById(vehicleEnergyTypeList, detailInfo.getVehicleEnergyType()));
            lienseTypeId = detailInfo.getLicensePlateTypeCode();
            vehicleEnergyTypeId = detailInfo.getVehicleEnergyType();
            if (!TextUtils.isEmpty(detailInfo.getRunningLicense())) {
                applyImageUrl(detailInfo.getRunningLicense(), imgCarInfo, tvCarInfo);
                car_front_url = detailInfo.getRunningLicense();
            }
            if (!TextUtils.isEmpty(detailInfo.getRunningLicenseSubPage())) {
                applyImageUrl(detailInfo.getRunningLicenseSubPage(), imgCarBackInfo, tvCarBackInfo);
                car_back_url = detailInfo.getRunningLicenseSubPage();
            }
            if (!TextUtils.isEmpty(detailInfo.getTransportBusinessLicense())) {
                applyImageUrl(detailInfo.getTransportBusinessLicense(), imgLicense, tvLicense);
                lienseUrl = detailInfo.getTransportBusinessLicense();
            }
            if (!TextUtils.isEmpty(detailInfo.getEnvironUrl())) {
                applyImageUrl(detailInfo.getEnvironUrl(), imgEnviron, tvEnviron);
                environUrl = detailInfo.getEnvironUrl();
            }
            if (null != detailInfo.getRunningLicenseValidityUrl()) {
                applyImageUrl(detailInfo.getRunningLicenseValidityUrl(), iv_car_valid_date, tv_car_valid_date);
                car_valid_date_url = detailInfo.getRunningLicenseValidityUrl();
            }
            if (null != detailInfo.getSemiDrivingLicenseUrl()) {
                applyImageUrl(detailInfo.getSemiDrivingLicenseUrl(), iv_trailer_1, tv_trailer_1);
                trailer_front_url = detailInfo.getSemiDrivingLicenseUrl();
            }
            if (null != detailInfo.getSemiDrivingLicenseSubPageUrl()) {
                applyImageUrl(detailInfo.getSemiDrivingLicenseSubPageUrl(), iv_trailer_2, tv_trailer_2);
                trailer_back_url = detailInfo.getSemiDrivingLicenseSubPageUrl();
            }
            if (null != detailInfo.getSemiDrivingLicenseValidityUrl()) {
                applyImageUrl(detailInfo.getSemiDrivingLicenseValidityUrl(), iv_trailer_valid_date, tv_trailer_valid_date);
                trailer_valid_date_url = detailInfo.getSemiDrivingLicenseValidityUrl();
            }

            if (null != detailInfo.getSemiCarNo()) {
                et_car_number.setText(detailInfo.getSemiCarNo());
            }
            if (null != detailInfo.getSemiVehicleHolder()) {
                et_car_all_person.setText(detailInfo.getSemiVehicleHolder());
            }
            if (null != detailInfo.getRunningLicenseValidityData()) {
                tv_car_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo.getRunningLicenseValidityData()));
            }
            if (null != detailInfo.getSemiDrivingLicenseValidityData()) {
                tv_trailer_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo.getSemiDrivingLicenseValidityData()));
            }

        }
        // Runs even when detailInfo is null. The licence card is hidden only when both its number
        // and its photo URL are empty.
        if (TextUtils.isEmpty(licenseNum.getText()) && TextUtils.isEmpty(lienseUrl))
            licenseCard.setVisibility(View.GONE);
        else
            licenseCard.setVisibility(View.VISIBLE);
        //编辑状态下字段都为空时，都存在，但是布局需要收缩
        if (isAllDateEmpty()) {
            carDetailLayout.setVisibility(View.GONE);
        } else {
            carDetailLayout.setVisibility(View.VISIBLE);
        }
        // An existing vehicle with audit status "3" has its filled fields locked and gets change
        // tracking, while submit stays enabled. The else branch covers update mode for the same
        // status: the form is frozen and submit is disabled with the certified label.
        if (existCar && "3".equals(detailInfo.getAuditStatus())) {
            allTexts = new ArrayList<>();
            getViews(addRoot);
            new WorkSizeCheckUtil.TextChangeListener().addAllEditText(allTexts.toArray(new TextView[]{}));
            carInfoSubmit.setEnabled(true);

        } else if ("v1/user/updateCar".equals(add_update_url) && "3".equals(detailInfo.getAuditStatus())) {
            contentRoot.setChildClickable(false);
            carInfoSubmit.setEnabled(false);
            carInfoSubmit.setText(getResources().getString(R.string.certified_text));
        }
        // The listener only copies the change flag into changeContent, which onClick reads when
        // choosing between bindSubmit and handleSubmit.
        WorkSizeCheckUtil.setChangeListener(new WorkSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isChange) {
                changeContent = isChange;
            }
        });
        // Last, so the trailer section reflects the URLs set above.
        checkIfShouldShowTrailerDetail();
    }

    /**
     * Loads a remote photo with both memory and disk caching off and shows an error drawable on
     * failure. The label switches to the retake text in the theme colour.
     */
    private void applyImageUrl(String key, ImageView imageView, TextView textView) {
        Glide.with(getContext())
                .load(key)
                .error(R.drawable.img_load_fail)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
        textView.setText(getString(R.string.reset_idcard));
        textView.setTextColor(getResources().getColor(R.color.colorTheme));
    }


    //判断当前页面是否为空
    private boolean isAllDateEmpty() {
        int size1 = carNum.getText().length();
        int size2 = carPerson.getText().length();
        int size3 = carSort.getText().length();
        int size4 = carNature.getText().length();
        int size5 = carRegistDate.getText().length();
        int size6 = carIssueDate.getText().length();
        int size7 = carSerialNum.getText().length();
        int size8 = carSize.getText().length();
        int size9 = carQuailty.getText().length();
        int size10 = carApvQuailty.getText().length();
        int size11 = carLienseSort.getText().length();
        int size12 = carLienseOrgSort.getText().length();
        return (size1 == 0 && size2 == 0 && size3 == 0 && size4 == 0 && size5 == 0 && size6 == 0 && size1 == 0 &&
                size7 == 0 && size8 == 0 && size9 == 0 && size10 == 0 && size11 == 0 && size12 == 0)
                && (TextUtils.isEmpty(car_front_url) || TextUtils.isEmpty(car_back_url));
    }

    /**
     * Day-level picker (show flag 2) over the same range as showValidDateDialog. isEndDate true
     * writes the issue date and false writes the registration date, both as yyyy.MM.dd.
     */
    private void showTimeDialog(final boolean isEndDate) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, 1901);
        calendar1.set(Calendar.MONTH, 0);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        Date startDate = calendar1.getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, 2100);
        Date endDate = calendar2.getTime();
        new DateWheelHelper.Builder().setActivity(getActivity())
                .setStartDate(startDate)
                .setEndDate(endDate)
                .setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object obj) {
                        if (isEndDate)
                            carIssueDate.setText(sdfDate.format(date));
                        else
                            carRegistDate.setText(sdfDate.format(date));

                    }

                    @Override
                    public void onClickTitle(String value) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Only the first wheel is used, and its item is cast to ItemBean. Car and environment types
     * keep their names because submit rebuilds their ids from the names. Energy and plate types
     * store only the id.
     */
    public void showTypeDialog(final ArrayList<ResCommon.ItemBean> data, final int type) {
        new WheelHelper.Builder()
                .setActivity(getActivity())
                .setList1(data)
                .setWheelCallback(new WheelCallback() {
                    @Override
                    public void onClickOk(Activity activity, IWheel param1, IWheel param2, IWheel param3, IWheel param4, IWheel param5, Object obj) {
                        ResCommon.ItemBean bean = (ResCommon.ItemBean) param1;
                        if (type == CAR_TYPE) {
                            carSort.setText(bean.getName());
                            carTypeName = bean.getName();
                            carTypeId = bean.getId();
                        } else if (type == ENERGY_TYPE) {
                            carLienseOrgSort.setText(bean.getName());
                            vehicleEnergyTypeId = bean.getId();


                        } else if (type == LIENSE_TYPE) {
                            carLienseSort.setText(bean.getName());
                            lienseTypeId = bean.getId();
                        } else if (type == ENVIORN_TYPE) {
                            carEnvironType.setText(bean.getName());
                            environTypeId = bean.getId();
                            environTypeName = bean.getName();
                        }

                    }
                }).build().show();
    }

    /**
     * Dispatches on view id. Label clicks always rescan. Image clicks preview when a URL exists
     * and rescan otherwise. Type pickers open only when their list is non-empty.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_car_info:
                toCarFrontInfo();
                break;
            case R.id.img_car_info:
                if (!TextUtils.isEmpty(car_front_url)) {
                    CertifyUtil.previewPhoto(getActivity(), car_front_url);
                } else {
                    toCarFrontInfo();
                }
                break;
            case R.id.tv_car_info_back:
                toCarBackInfo();
                break;
            case R.id.img_car_info_back:
                if (!TextUtils.isEmpty(car_back_url)) {
                    CertifyUtil.previewPhoto(getActivity(), car_back_url);
                } else {
                    toCarBackInfo();
                }
                break;
            case R.id.tv_license:
                toLicense();

                break;
            case R.id.img_license:
                if (!TextUtils.isEmpty(lienseUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseUrl);
                } else {
                    toLicense();
                }
                break;
            case R.id.car_liense_sort:
                if (licensePlateTypeList.size() > 0)
                    showTypeDialog(licensePlateTypeList, LIENSE_TYPE);
                break;
            case R.id.car_liense_org_sort:
                if (vehicleEnergyTypeList.size() > 0)
                    showTypeDialog(vehicleEnergyTypeList, ENERGY_TYPE);
                break;
            case R.id.car_environType:
                if (environTypeList.size() > 0)
                    showTypeDialog(environTypeList, ENVIORN_TYPE);
                break;
            case R.id.tv_environ:
                toEnviron();
                break;
            case R.id.img_environ:
                if (!TextUtils.isEmpty(environUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), environUrl);
                } else {
                    toEnviron();
                }
                break;
            case R.id.car_sort:
                if (carTypeList.size() > 0)
                    showTypeDialog(carTypeList, CAR_TYPE);
                break;
            case R.id.car_regist_date:
                showTimeDialog(false);
                break;
            case R.id.car_issue_date:
                showTimeDialog(true);
                break;
            case R.id.tv_submit:
                //去绑车
                if (existCar && "3".equals(detailInfo.getAuditStatus()) && !changeContent) {
                    bindSubmit();
                } else {
                    handleSubmit();
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ............");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //车辆正页
                case REQUEST_CODE_VEHICLE_LICENSE:
                    handleVehicleLiense("front");
                    break;
                //车辆副页
                case REQUEST_CODE_VEHICLE_LICENSE_BACK:
                    handleVehicleLiense("back");
                    break;
                //车辆检审日期
                case REQUEST_CODE_CAR_VALID_DATE:
                    // A null param is enough here because the delegate ignores it and writes
                    // straight to car_valid_date_url.
                    handleUploadImage(FileUtil.getSaveFile(getActivity().getApplicationContext(), car_valid_date).getAbsolutePath(), null, iv_car_valid_date, tv_car_valid_date, new CarTypeDelegate() {
                        @Override
                        public void applyImageUrl(String param, String url) {
                            car_valid_date_url = url;
                        }
                    });
                    break;
                //运营证
                case REQUEST_CODE_TRANSPORT_LICENSE:
                    handleMessage(REQUEST_CODE_TRANSPORT_LICENSE);
                    break;
                //挂车行驶正证
                case REQUEST_CODE_TRALLIER_FRONT:
                    handleTralierLiense("front");
                    break;
                //挂车行驶副证
                case REQUEST_CODE_TRALLIER_BACK:
                    handleTralierLiense("back");
                    break;
                //挂车运营检审时间
                case REQUEST_CODE_TRALLIER_VALID_DATE:
                    handleUploadImage(FileUtil.getSaveFile(getActivity().getApplicationContext(), tralier_valid_date).getAbsolutePath(), null, iv_trailer_valid_date, tv_trailer_valid_date, new CarTypeDelegate() {
                        @Override
                        public void applyImageUrl(String param, String url) {
                            trailer_valid_date_url = url;
                            checkIfShouldShowTrailerDetail();
                        }
                    });
                    break;
                //环保
                case REQUEST_CODE_TRANSPORT_ENVIORN:
                    // The environment photo stores its URL and then refreshes the trailer section,
                    // although environUrl is not one of the URLs that section checks.
                    handleUploadImage(FileUtil.getSaveFile(getActivity().getApplicationContext(), environFileName).getAbsolutePath(), null, imgEnviron, tvEnviron, new CarTypeDelegate() {
                        @Override
                        public void applyImageUrl(String param, String url) {
                            environUrl = url;
                            checkIfShouldShowTrailerDetail();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shows the licence card, then uploads with the request code as param so handleUploadImage
     * writes lienseUrl directly. Recognition runs on the same file at the same time.
     */
    private void handleMessage(final int requestcode) {

        final String pathfile = FileUtil.getSaveFile(getActivity().getApplicationContext(), licenseFileName).getAbsolutePath();
        licenseCard.setVisibility(View.VISIBLE);

        handleUploadImage(pathfile, String.valueOf(requestcode), imgLicense, tvLicense);
        RecognizeService.recAccurateBasic(getActivity(), pathfile, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                // An empty recognition result gives a retry toast and leaves the licence number
                // unchanged.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray mWords = jsonObject.getJSONArray("words_result");
                    String carNo = "";
                    Log.d(TAG, "onResult: " + result);
                    if (mWords != null) {
                        Type _Type = new TypeToken<List<ResScanWord>>() {
                        }.getType();
                        List<ResScanWord> mList = new Gson().fromJson(mWords.toString(), _Type);
                        if (mList != null) {
                            // Words containing the unit characters are skipped. The rest go
                            // through CommonUtils.getSpecialNum, and every numeric result
                            // overwrites carNo, so the last one wins. For example, numeric words
                            // 12 then 3456 leave 3456.
                            for (int ii = 0; ii < mList.size(); ii++) {
                                String word = mList.get(ii).getWord();
                                if (word.contains("毫米") || word.contains("米")) {
                                    continue;
                                }
                                word = CommonUtils.getSpecialNum(word);
                                if (CommonUtils.isNumeric(word)) {
                                    carNo = word;
                                }
                            }
                            if (!TextUtils.isEmpty(carNo)) {
                                licenseNum.setText(carNo);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //挂车行驶证
    private void handleTralierLiense(final String param) {
        // Routes the uploaded URL by param to the front or back field and refreshes the trailer
        // section either way. Any other param is only logged.
        CarTypeDelegate delegate = new CarTypeDelegate() {
            @Override
            public void applyImageUrl(String param, String url) {
                if ("front".equals(param)) {
                    trailer_front_url = url;
                } else if ("back".equals(param)) {
                    trailer_back_url = url;
                } else {
                    Logger.w(TAG, "handleMessage", "unknown param: " + param);
                }
                checkIfShouldShowTrailerDetail();
            }
        };
        final String path;
        boolean shouldRequestIContinue = false;//是否应该继续识别
        // Only the front page is recognised. The back page is uploaded but never scanned for text.
        if ("front".equals(param)) {
            shouldRequestIContinue = true;
            path = FileUtil.getSaveFile(getActivity().getApplicationContext(), trailer_front).getAbsolutePath();
            handleUploadImage(path, param, iv_trailer_1, tv_trailer_1, delegate);
        } else {
            path = FileUtil.getSaveFile(getActivity().getApplicationContext(), tralier_back).getAbsolutePath();
            handleUploadImage(path, param, iv_trailer_2, tv_trailer_2, delegate);
        }
        if (shouldRequestIContinue) {
            RecognizeService.recVehicleLicense(getActivity(), path, param, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject mWords = jsonObject.getJSONObject("words_result");
                        Logger.d(TAG, "handleTralierLiense", "onResult: ...result = " + mWords);
                        // Values under the plate and holder keys go into the trailer plate and
                        // holder fields. Missing keys leave those fields as they are.
                        if (mWords != null && "front".equals(param)) {

                            //车牌
                            if (mWords.has("号牌号码")) {
                                JSONObject carNum = mWords.getJSONObject("号牌号码");
                                String carno = carNum.getString("words");
                                et_car_number.setText(carno);
                            }
                            //所有人
                            if (mWords.has("所有人")) {
                                JSONObject carPerson = mWords.getJSONObject("所有人");
                                String person = carPerson.getString("words");
                                et_car_all_person.setText(person);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the section when any of the three trailer URLs is non-null. An empty string left by a
     * failed upload still counts and keeps it visible.
     */
    private void checkIfShouldShowTrailerDetail() {
        if (trailer_front_url == null && trailer_back_url == null && null == trailer_valid_date_url) {
            mVg_trailer_detail.setVisibility(View.GONE);
        } else {
            mVg_trailer_detail.setVisibility(View.VISIBLE);
        }
    }

    //车辆证件
    private void handleVehicleLiense(final String param) {
        carDetailLayout.setVisibility(View.VISIBLE);

        final String path;
        if ("front".equals(param)) {
            path = FileUtil.getSaveFile(getActivity().getApplicationContext(), carFrontFileName).getAbsolutePath();
            handleUploadImage(path, param, imgCarInfo, tvCarInfo);
        } else {
            path = FileUtil.getSaveFile(getActivity().getApplicationContext(), carBackFileName).getAbsolutePath();
            handleUploadImage(path, param, imgCarBackInfo, tvCarBackInfo);
        }
        RecognizeService.recVehicleLicense(getActivity(), path, param, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {

                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject mWords = jsonObject.getJSONObject("words_result");
                    Log.d(TAG, "onResult: ...result = " + mWords);
                    if (mWords != null) {
                        if ("front".equals(param)) {

                            //车牌
                            if (mWords.has("号牌号码")) {
                                JSONObject carNum = mWords.getJSONObject("号牌号码");
                                String carno = carNum.getString("words");
                                // The qualified name is needed because the local JSONObject named
                                // carNum hides the field. checkData then looks up the scanned
                                // plate, which can replace the scanned form with the server copy.
                                AddCarFragment.this.carNum.setText(carno);
                                checkData(carno);

                            }
                            //所有人
                            if (mWords.has("所有人")) {
                                JSONObject carPerson = mWords.getJSONObject("所有人");
                                String person = carPerson.getString("words");
                                AddCarFragment.this.carPerson.setText(person);
                            }

                            // The scanned type text is kept as carTypeName, and handleSubmit later
                            // maps it to an id through CertifyUtil.getIdByName.
                            if (mWords.has("车辆类型")) {
                                //车辆类型

                                JSONObject carType = mWords.getJSONObject("车辆类型");
                                String typeName = carType.getString("words");
                                if (!TextUtils.isEmpty(typeName)) {
                                    carTypeName = typeName;
                                    carSort.setText(typeName);
                                }

                            }

                            //使用性质
                            if (mWords.has("使用性质")) {

                                JSONObject useNature = mWords.getJSONObject("使用性质");
                                String nature = useNature.getString("words");
                                carNature.setText(nature);

                            }

                            //车辆识别码
                            if (mWords.has("车辆识别代号")) {
                                JSONObject code = mWords.getJSONObject("车辆识别代号");
                                String carcode = code.getString("words");
                                carCode.setText(carcode);
                            }
                            //注册日期
                            if (mWords.has("注册日期")) {
                                JSONObject registDate = mWords.getJSONObject("注册日期");

                                String date = registDate.getString("words");
                                if (!TextUtils.isEmpty(date))
                                    carRegistDate.setText(TimeChangeUtil.getFormateDate(date));
                            }
                            //发证日期
                            if (mWords.has("发证日期")) {
                                JSONObject issueData = mWords.getJSONObject("发证日期");

                                String date = issueData.getString("words");
                                if (!TextUtils.isEmpty(date))
                                    carIssueDate.setText(TimeChangeUtil.getFormateDate(date));
                            }
                        } else {
                            //整备质量
                            if (mWords.has("整备质量")) {
                                JSONObject qualityData = mWords.getJSONObject("整备质量");

                                // A weight stored on the looked-up vehicle wins over the scanned
                                // one. A lower- or upper-case kg suffix is removed, so 1500kg
                                // becomes 1500, while a mixed-case suffix stays.
                                String date = TextUtils.isEmpty(detailInfo == null ? null : detailInfo.getOwnWeight()) ? qualityData.getString("words") : detailInfo.getOwnWeight();
                                if (date.contains("kg")) {

                                    carQuailty.setText(date.replace("kg", ""));
                                } else if (date.contains("KG")) {

                                    carQuailty.setText(date.replace("KG", ""));
                                } else {
                                    carQuailty.setText(date);

                                }

                            }
                            //核定载质量
                            if (mWords.has("核定载质量")) {
                                JSONObject approvedData = mWords.getJSONObject("核定载质量");

                                String date = TextUtils.isEmpty(detailInfo == null ? null : detailInfo.getCarUnit()) ? approvedData.getString("words") : detailInfo.getCarUnit();
                                if (date.contains("kg")) {

                                    carApvQuailty.setText(date.replace("kg", ""));
                                } else if (date.contains("KG")) {

                                    carApvQuailty.setText(date.replace("KG", ""));
                                } else {
                                    carApvQuailty.setText(date);
                                }
                            }
                            //外廓尺寸
                            if (mWords.has("外廓尺寸")) {
                                JSONObject outLineSize = mWords.getJSONObject("外廓尺寸");

                                String size = outLineSize.getString("words");
                                carSize.setText(size);

                            }
                            //档案编号
                            if (mWords.has("档案编号")) {
                                JSONObject serialNum = mWords.getJSONObject("档案编号");

                                String serial = serialNum.getString("words");
                                carSerialNum.setText(serial);


                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * The default delegate serves the vehicle front and back pages. A param other than "front" is
     * treated as the back page, including null.
     */
    private void handleUploadImage(final String path, final String param, final ImageView image, final TextView text) {
        handleUploadImage(path, param, image, text, new CarTypeDelegate() {
            @Override
            public void applyImageUrl(String param, String url) {
                if ("front".equals(param)) {
                    car_front_url = url;
                } else {
                    car_back_url = url;
                }
            }
        });
    }

    private void handleUploadImage(final String path, final String param, final ImageView image, final TextView text, final CarTypeDelegate cd) {

        // No scheduler is set here, so the callbacks run on whatever thread the PhotoUtils
        // observable uses. A non-empty result shows the local file rather than the remote copy.
        Disposable disposable = PhotoUtils.getUploadObservable(path)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.d(TAG, "accept: ....s = " + s);
                        if (!TextUtils.isEmpty(s)) {
                            text.setText(getString(R.string.reset_idcard));
                            text.setTextColor(getResources().getColor(R.color.colorTheme));
                            Glide.with(getContext())
                                    .load(new File(path))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(image);
                        } else {
                            text.setTextColor(getResources().getColor(R.color.c_333333));
                            text.setText(Html.fromHtml(uploadFail));
                        }
                        // The URL is stored even when it is empty, which clears a previous photo's
                        // URL. The stringified licence request code bypasses the delegate and goes
                        // to lienseUrl.
                        if (String.valueOf(REQUEST_CODE_TRANSPORT_LICENSE).equals(param)) {
                            lienseUrl = s;
                        } else {
                            cd.applyImageUrl(param, s);
                        }


                    }
                }, new Consumer<Throwable>() {
                    // A failed upload only changes the label. The URL field keeps its old value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        text.setTextColor(getResources().getColor(R.color.c_333333));
                        text.setText(Html.fromHtml(uploadFail));
                    }
                });
        // The subscription is handed to the fragment's Rx component, so it is tracked alongside
        // the other requests.
        getRetrofitRxComponent().addTask(disposable);
    }

    /**
     * Receives the param given to handleUploadImage and the URL returned by the upload. It lets
     * each document decide where its URL is stored.
     */
    private interface CarTypeDelegate {
        void applyImageUrl(String param, String url);
    }

    /**
     * Sends only the looked-up vehicle's id as rebindCarId to the bind endpoint. A code of 10000
     * counts as success: it shows a toast, posts EventRefresh(3) and finishes the activity. Any
     * other code shows the server message.
     */
    private void bindSubmit() {
        showSimpleLoading(false);
        try {
            carTypeId = CertifyUtil.getIdByName(carTypeList, carTypeName);
            environTypeId = CertifyUtil.getIdByName(environTypeList, environTypeName);

            MapUtil.CustomerHashMap hashMap = MapUtil.get()

                    .append("rebindCarId", detailInfo.getId())
                    ;
            String json = HttpMethods.mGson.toJson(hashMap);
            HttpFactory.getInstance()
                    .getDefaultHttpMethods()
                    .getApi()
                    .postBody( "v1/user/bindCar",json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            hideSimpleLoading();
                            Log.d(TAG, "accept: ...." + s);
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 10000) {
                                Toast.makeText(getActivity(), getString(R.string.car_info_bind_toast), Toast.LENGTH_LONG).show();
                                EventBus.getDefault().post(new EventRefresh(3));
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            }
                        }
                    }, new Consumer<Throwable>() {
                        // On a network error the loading view is hidden, the maintenance page is
                        // given the error, and the user gets a toast.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getTopPageManager().showMaintain(throwable);
                            hideSimpleLoading();
                            ToastUtil.error(getContext(), throwable);
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            hideSimpleLoading();
            e.printStackTrace();
        }
    }

    private void handleSubmit() {
        showSimpleLoading(false);
        try {
            // Ids are rebuilt from the names here because recognition and initData update only the
            // names for these two types.
            carTypeId = CertifyUtil.getIdByName(carTypeList, carTypeName);
            environTypeId = CertifyUtil.getIdByName(environTypeList, environTypeName);
            // An add whose plate matched an existing vehicle becomes an update of that vehicle's
            // id.
            if ("v1/user/addCar".equals(add_update_url) && existCar) {
                add_update_url = "v1/user/updateCar";
                carId = detailInfo.getId();
            }
            // Dots are stripped from all four dates, so day texts go out as yyyyMMdd and
            // month-level validity texts as yyyyMM. Null URLs and ids are passed to the map as
            // they are.
            MapUtil.CustomerHashMap hashMap = MapUtil.get()
                    .append("id", carId)
                    .append("runningLicense", car_front_url)
                    .append("runningLicenseSubPage", car_back_url)
                    .append("carNo", carNum.getText().toString())
                    .append("vehicleHolder", carPerson.getText().toString())
                    .append("carType", carTypeId)
                    .append("environUrl", environUrl)
                    .append("environ", environTypeId)
                    .append("useCharacter", carNature.getText().toString())
                    .append("vehicleIdentificationNumber", carCode.getText().toString())
                    .append("runningRegisterDate", carRegistDate.getText().toString().replace(".", ""))
                    .append("runningIssueDate", carIssueDate.getText().toString().replace(".", ""))
                    .append("issuingRuningOrganizitions", carOrgan.getText().toString())
                    .append("runningLicenseNo", carSerialNum.getText().toString())
                    .append("carSize", carSize.getText().toString())
                    .append("ownWeight", carQuailty.getText().toString())
                    .append("carUnit", carApvQuailty.getText().toString())
                    .append("licensePlateTypeCode", lienseTypeId)
                    .append("vehicleEnergyType", vehicleEnergyTypeId)
                    .append("transportBusinessLicense", lienseUrl)
                    .append("transportBusinessLicenseNo", licenseNum.getText().toString())
                    .append("isChangeVehicle", changeCar)
                    .append("runningLicenseValidityUrl", car_valid_date_url)
                    .append("semiDrivingLicenseUrl", trailer_front_url)
                    .append("semiDrivingLicenseSubPageUrl", trailer_back_url)
                    .append("semiCarNo", et_car_number.getText().toString())
                    .append("semiVehicleHolder", et_car_all_person.getText().toString())
                    .append("semiDrivingLicenseValidityUrl", trailer_valid_date_url)
                    .append("runningLicenseValidityData", tv_car_select_valid_date.getText().toString().replace(".", ""))
                    .append("semiDrivingLicenseValidityData", tv_trailer_select_valid_date.getText().toString().replace(".", ""));
            String json = HttpMethods.mGson.toJson(hashMap);
            Disposable disposable = HttpFactory.getInstance()
                    .getDefaultHttpMethods()
                    .getApi()
                    .postBody(add_update_url, json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            hideSimpleLoading();
                            Log.d(TAG, "accept: ...." + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 10000 counts as success. EventChecking(1) is posted sticky, so
                            // subscribers that register later still receive it. EventRefresh(3) is
                            // also posted before the activity finishes.
                            if (jsonObject.getInt("code") == 10000) {
                                Toast.makeText(getActivity(), getString(R.string.car_info_toast), Toast.LENGTH_LONG).show();
                                EventBus.getDefault().postSticky(new EventChecking(1));
                                EventBus.getDefault().post(new EventRefresh(3));
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideSimpleLoading();
                            ToastUtil.error(getContext(), throwable);
                            throwable.printStackTrace();
                        }
                    });
            getRetrofitRxComponent().addTask(disposable);
        } catch (Exception e) {
            hideSimpleLoading();
            e.printStackTrace();
        }
    }

    /**
     * Looks the plate up on the vehicle certification endpoint, and HttpFunc unwraps the
     * HttpResult into a ResCarDetail. A match sets detailInfo and existCar and refills the form
     * through initData.
     */
    private void checkData(final String plateNum) {
        MapUtil.CustomerHashMap hashMap = MapUtil.get().append("vehiclePlateNo", plateNum);
        HttpFactory.getInstance()
                .getDefaultHttpMethods()
                .getApi().get("v1/user/cert/vehicle", hashMap)
                .map(new HttpFunc<>(new TypeToken<HttpResult<ResCarDetail>>() {
                        }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCarDetail>() {
                    @Override
                    public void accept(ResCarDetail resCarDetail) throws Exception {
                        // Reset first so a lookup that returns nothing clears a match from an
                        // earlier plate.
                        existCar = false;
                        if (resCarDetail != null) {
                            detailInfo = resCarDetail;
                            existCar = true;
                            initData();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A NullPointerException is not shown to the user. existCar becomes false
                        // for any error.
                        if (!(throwable instanceof NullPointerException)) {
                            ToastUtil.error(getContext(), throwable);
                        }
                        existCar = false;
                    }
                });
    }

    /**
     * Loads the vehicle by carId in update mode. existCar is not set here, so initData's
     * status-"3" branch locks the form rather than enabling rebind. A NullPointerException is not
     * shown to the user.
     */
    private void getCarInfo() {
        MapUtil.CustomerHashMap hashMap = MapUtil.get().append("carId", carId);
        HttpFactory.getInstance()
                .getDefaultHttpMethods()
                .getApi().get("v1/user/queryCarById", hashMap)
                .map(new HttpFunc<ResCarDetail>(new TypeToken<HttpResult<ResCarDetail>>() {
                        }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCarDetail>() {
                    @Override
                    public void accept(ResCarDetail resCarDetail) throws Exception {
                        if (resCarDetail != null) {
                            detailInfo = resCarDetail;
                            initData();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!(throwable instanceof NullPointerException)) {
                            ToastUtil.error(getContext(), throwable);

                        }

                    }
                });
    }
}
