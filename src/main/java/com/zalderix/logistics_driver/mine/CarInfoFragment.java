/*
 * Collects a driver's vehicle and trailer certification data on one page, then submits it. The
 * page either prefills from cached certification info or starts empty. Tapping a photo slot
 * captures an image, and onActivityResult uploads it and, for some documents, runs OCR to fill the
 * matching text fields. Leaving the plate field, or reading a plate by OCR, asks the server for a
 * known vehicle and refills the page from that. The URL, id and name fields filled along the way
 * are read by handleSubmit, which posts everything and then refreshes certification and
 * user-center data in a fixed chain before finishing the activity.
 */
package com.zalderix.logistics_driver.mine;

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
import com.zalderix.common.ui.maintain.MaintainPageManager;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.driver2.common.wheel.WheelCallback;
import com.zalderix.driver2.common.wheel.WheelHelper;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventChecking;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.CertifyUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.utils.TimeChangeUtil;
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

import butterknife.BindView;
import butterknife.OnClick;
import jsc.kit.wheel.base.IWheel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must implement CertifyTabSelect, because initView casts getActivity() to it.
 * permissionHelper, getPresenter(), getTopPageManager(), setLoading() and release() are used here
 * but not declared in this class, so they come through BaseFragment.
 */
public class CarInfoFragment extends BaseFragment {

    private static final String TAG = CarInfoFragment.class.getName();
    /**
     * Selector values passed to showTypeDialog; the wheel callback compares them to decide which
     * label and which id or name field receives the picked item.
     */
    private static final int CAR_TYPE = 1;
    private static final int ENERGY_TYPE = 2;
    private static final int LIENSE_TYPE = 3;
    private static final int ENVIORN_TYPE = 4;
    /**
     * Request codes handed to the capture activity and matched again in onActivityResult. Each one
     * also fixes which saved file name is read back, so a code and its file name must stay paired.
     */
    private static final int REQUEST_CODE_CAR_VALID_DATE = 122;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 123;
    private static final int REQUEST_CODE_VEHICLE_LICENSE_BACK = 124;
    /**
     * Besides being a request code, this value is passed as a string param to handleUploadImage,
     * where the text "125" routes the uploaded URL into lienseUrl instead of a delegate.
     */
    private static final int REQUEST_CODE_TRANSPORT_LICENSE = 125;
    private static final int REQUEST_CODE_TRALLIER_FRONT = 126;
    private static final int REQUEST_CODE_TRALLIER_BACK = 127;
    private static final int REQUEST_CODE_TRALLIER_VALID_DATE = 128;
    private static final int REQUEST_CODE_TRANSPORT_ENVIORN = 129;
    /**
     * Butter Knife fills the annotated view fields when the layout is bound; nothing here may
     * touch them before initView runs.
     */
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_car_info_back)
    TextView tvCarBackInfo;
    @BindView(R.id.img_car_info)
    ImageView imgCarInfo;

    @BindView(R.id.car_detail_layout)
    LinearLayout carDetailLayout;
    @BindView(R.id.img_car_info_back)
    ImageView imgCarBackInfo;
    @BindView(R.id.car_number)
    EditText carNum;
    @BindView(R.id.car_all_person)
    EditText carPerson;
    @BindView(R.id.car_sort)
    TextView carSort;
    @BindView(R.id.car_nature)
    EditText carNature;
    @BindView(R.id.car_code)
    EditText carCode;
    @BindView(R.id.car_regist_date)
    TextView carRegistDate;
    @BindView(R.id.car_issue_date)
    TextView carIssueDate;
    @BindView(R.id.car_organ)
    EditText carOrgan;
    @BindView(R.id.car_serial_num)
    EditText carSerialNum;
    @BindView(R.id.car_size)
    EditText carSize;
    @BindView(R.id.car_quailty)
    EditText carQuailty;
    @BindView(R.id.car_approve_quailty)
    EditText carApvQuailty;
    @BindView(R.id.car_liense_sort)
    TextView carLienseSort;
    @BindView(R.id.car_liense_org_sort)
    TextView carLienseOrgSort;

    @BindView(R.id.transport_license_layout)
    LinearLayout licenseCard;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.img_license)
    ImageView imgLicense;

    @BindView(R.id.license_num)
    EditText licenseNum;

    @BindView(R.id.car_environType)
    TextView carEnvironType;

    @BindView(R.id.tv_environ)
    TextView tvEnviron;

    @BindView(R.id.img_environ)
    ImageView imgEnviron;

    @BindView(R.id.tv_car_valid_date)
    TextView tv_car_valid_date;

    @BindView(R.id.iv_car_valid_date)
    ImageView iv_car_valid_date;

    /**
     * Filled by OCR of the trailer front page ("所有人") or from loaded details, and sent as
     * semiVehicleHolder.
     */
    @BindView(R.id.et_car_all_person)//挂车 所有人
            EditText et_car_all_person;

    /**
     * Filled by OCR of the trailer front page ("号牌号码") or from loaded details, and sent as
     * semiCarNo.
     */
    @BindView(R.id.et_car_number)//车牌号码
            EditText et_car_number;

    @BindView(R.id.tv_trailer_1)
    TextView tv_trailer_1;

    @BindView(R.id.iv_trailer_1)
    ImageView iv_trailer_1;

    @BindView(R.id.tv_trailer_2)
    TextView tv_trailer_2;

    @BindView(R.id.iv_trailer_2)
    ImageView iv_trailer_2;

    @BindView(R.id.tv_trailer_valid_date)
    TextView tv_trailer_valid_date;

    @BindView(R.id.iv_trailer_valid_date)
    ImageView iv_trailer_valid_date;

    @BindView(R.id.tv_submit)
    TextView carInfoSubmit;

    @BindView(R.id.cer_root)
    LinearLayout cerRoot;

    /**
     * Holds "yyyy.MM" text from showValidDateDialog or formatted loaded data; submit strips the
     * dots, so a year and month become six digits.
     */
    @BindView(R.id.tv_trailer_select_valid_date)
    TextView tv_trailer_select_valid_date;

    /**
     * Same format and handling as the trailer validity text, sent as runningLicenseValidityData.
     */
    @BindView(R.id.tv_car_select_valid_date)
    TextView tv_car_select_valid_date;
    /**
     * Shown only while at least one trailer photo URL is non-null; checkIfShouldShowTrailerDetail
     * recalculates this after every load or trailer upload.
     */
    @BindView(R.id.vg_trailer_detail) ViewGroup mVg_trailer_detail;

    /**
     * Created in initView with pattern "yyyy.MM.dd" and used by showTimeDialog, so the date
     * pickers rely on initView having run.
     */
    private SimpleDateFormat sdfDate;
    /**
     * Picker lists loaded once in initView from DataManager.getCommon(). Each item carries an id
     * and a name; the click handlers open a picker only when the matching list has items, so an
     * empty list makes the tap do nothing.
     */
    private ArrayList<ResCommon.ItemBean> carTypeList;
    private ArrayList<ResCommon.ItemBean> environTypeList;
    private ArrayList<ResCommon.ItemBean> vehicleEnergyTypeList;
    private ArrayList<ResCommon.ItemBean> licensePlateTypeList;
    /**
     * carTypeId is not trusted as it stands: handleSubmit overwrites it from carTypeName, so
     * whatever sets carTypeName (picker, OCR or loaded data) decides the submitted type.
     */
    private String carTypeId;
    private String carTypeName;
    /**
     * Plate-type and energy-type ids are sent exactly as stored here; they change only when loaded
     * from details or picked in showTypeDialog.
     */
    private String lienseTypeId;
    /**
     * Like carTypeId, recomputed at submit from environTypeName.
     */
    private String environTypeId;
    private String vehicleEnergyTypeId;
    /**
     * detailInfo comes from DataManager's cached certification info; detailInfo2 holds the latest
     * result of the plate lookup in checkData.
     */
    private ResCertificationDetail detailInfo;
    private ResCarDetail detailInfo2;
    /**
     * Photo URL fields. Each is set from loaded details or from an upload callback and read at
     * submit. A non-empty value makes a tap on the photo open a preview; an empty or null value
     * makes the same tap start a new capture.
     */
    private String car_front_url;
    private String car_back_url;
    private String lienseUrl;
    private String environUrl;
    private String car_valid_date_url;
    /**
     * The host activity seen through CertifyTabSelect, used for tab switching and for the
     * isInitData and isChangeCar checks.
     */
    private CertifyTabSelect tabSelect;
    /**
     * HTML label shown through Html.fromHtml after a failed upload; the font tag colours only the
     * re-upload part.
     */
    private String uploadFail = "上传失败，请 <font color=\"#f22229\">重新上传</font>";
    /**
     * Read once in initView from PermissionStore under "ocr_token". Captures that need OCR are
     * refused with a toast while it is empty.
     */
    private String ocrToken;
    /**
     * Taken from the "data" argument. When true, existing data is not loaded and the page starts
     * empty; the value is also sent as isChangeVehicle.
     */
    private boolean changeCar;
    /**
     * Set by the environment picker or by initData2, and turned back into an id at submit.
     */
    private String environTypeName;
    /**
     * Requested before every capture via permissionHelper.
     */
    private String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * File names passed to the capture activity; onActivityResult resolves the same names through
     * FileUtil.getSaveFile, so each capture of a document reuses, and replaces, the same file.
     */
    private String carFrontFileName = "carfront.jpg";
    private String carBackFileName = "carback.jpg";
    private String licenseFileName = "license.jpg";
    private String car_valid_date = "license_valid_date.jpg";

    /**
     * Trailer photo URLs. Their null or non-null state alone controls the trailer detail group.
     */
    private String trailer_front_url, trailer_back_url, trailer_valid_date_url;
    private String trailer_front = "trailer_front.jpg";
    private String tralier_back = "trailer_back.jpg";
    private String tralier_valid_date = "trailer_valid_date.jpg";
    private String environFileName = "environFileName.jpg";

    @OnClick({R.id.tv_submit, R.id.car_sort, R.id.img_car_info, R.id.tv_car_info, R.id.tv_car_info_back
            , R.id.img_car_info_back, R.id.car_liense_org_sort, R.id.car_liense_sort, R.id.img_license
            , R.id.tv_license, R.id.car_environType, R.id.img_environ, R.id.tv_environ, R.id.car_regist_date, R.id.car_issue_date
            , R.id.tv_previous_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_submit:
                // Acts only when the host is not in change-car mode. It calls changeData(true) and
                // then selects tab 0, in that order.
                if (!tabSelect.isChangeCar()) {
                    tabSelect.changeData(true);
                    tabSelect.selectTab(0);
                }
                break;
            case R.id.tv_submit:
                handleSubmit();
                break;
            case R.id.car_sort:
                // Each picker opens only for a non-empty list, so taps are ignored until
                // DataManager has supplied the options.
                if (carTypeList.size() > 0) {
                    showTypeDialog(carTypeList, CAR_TYPE);
                }
                break;
            case R.id.car_liense_org_sort:
                if (vehicleEnergyTypeList.size() > 0) {
                    showTypeDialog(vehicleEnergyTypeList, ENERGY_TYPE);
                }
                break;
            case R.id.car_liense_sort:
                if (licensePlateTypeList.size() > 0) {
                    showTypeDialog(licensePlateTypeList, LIENSE_TYPE);
                }
                break;
            case R.id.car_environType:
                if (environTypeList.size() > 0) {
                    showTypeDialog(environTypeList, ENVIORN_TYPE);
                }
                break;
            case R.id.car_regist_date: //车辆注册日期
                showTimeDialog(false);
                break;
            case R.id.car_issue_date: //发证日期
                showTimeDialog(true);
                break;
            // Photo taps follow one pattern: preview when a URL is already known, otherwise
            // capture. The text labels below always capture, which is how an existing photo gets
            // replaced.
            case R.id.img_car_info:
                if (!TextUtils.isEmpty(car_front_url)) {
                    CertifyUtil.previewPhoto(getActivity(), car_front_url);
                } else {
                    toCarFrontInfo();
                }
                break;
            case R.id.img_car_info_back:
                if (!TextUtils.isEmpty(car_back_url)) {
                    CertifyUtil.previewPhoto(getActivity(), car_back_url);
                } else {
                    toCarBackInfo();
                }
                break;
            // After a photo loads, this label shows the reset text, and tapping it re-captures
            // without a preview.
            case R.id.tv_car_info:
                toCarFrontInfo();
                break;
            case R.id.tv_car_info_back:
                toCarBackInfo();
                break;
            case R.id.img_environ:
                if (!TextUtils.isEmpty(environUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), environUrl);
                } else {
                    toEnviron();
                }
                break;
            case R.id.img_license:
                if (!TextUtils.isEmpty(lienseUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseUrl);
                } else {
                    toLicense();
                }
                break;
            case R.id.tv_license:
                toLicense();
                break;
            case R.id.tv_environ:
                toEnviron();
                break;
        }
    }

    /**
     * The inspection-validity photo is only uploaded, never read by OCR, so it is captured without
     * requiring the OCR token.
     */
    @OnClick(R.id.tv_car_valid_date) //车辆检验时间
    public void onClickCarValidDate() {
        toGetImage(car_valid_date, REQUEST_CODE_CAR_VALID_DATE, false);
    }

    @OnClick(R.id.iv_car_valid_date) //车辆检验时间照片
    public void onClickIv_carValidDate() {
        if (!TextUtils.isEmpty(car_valid_date_url)) {
            CertifyUtil.previewPhoto(getActivity(), car_valid_date_url);
        } else {
            toGetImage(car_valid_date, REQUEST_CODE_CAR_VALID_DATE, false);
        }
    }

    @OnClick(R.id.tv_trailer_valid_date) //挂车有效期
    public void onClickTrailerValidDate() {
        toGetImage(tralier_valid_date, REQUEST_CODE_TRALLIER_VALID_DATE, false);
    }

    @OnClick(R.id.iv_trailer_valid_date)//挂车有效期图片
    public void onClickIv_TrailerValidDate() {
        if (!TextUtils.isEmpty(trailer_valid_date_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_valid_date_url);
        } else {
            toGetImage(tralier_valid_date, REQUEST_CODE_TRALLIER_VALID_DATE, false);
        }
    }

    /**
     * Shows the trailer sub-page photo if known, otherwise captures it; that capture does not need
     * the OCR token.
     */
    @OnClick(R.id.iv_trailer_2) //挂车第二张照片-> 挂车行驶证副页
    public void onClickTralierBackIv() {
        if (!TextUtils.isEmpty(trailer_back_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_back_url);
        } else {
            toTralierBackInfo();
        }
    }

    @OnClick(R.id.tv_trailer_2) //挂车上传图片，第二张	-> 挂车行驶证副页
    public void onClickTralierBack() {
        toTralierBackInfo();
    }

    /**
     * Shows the trailer main-page photo if known, otherwise captures it; that capture needs the
     * OCR token because its result goes through OCR.
     */
    @OnClick(R.id.iv_trailer_1)  //挂车第一张图片-> 挂车行驶证主页
    public void onClickTralierFrontIv() {
        if (!TextUtils.isEmpty(trailer_front_url)) {
            CertifyUtil.previewPhoto(getActivity(), trailer_front_url);
        } else {
            toTralierFrontInfo();
        }
    }

    @OnClick(R.id.tv_trailer_1)  //挂车，第一张图片上传
    public void onClickTralierFront() {
        toTralierFrontInfo();
    }

    /**
     * Opens the year-and-month picker for the trailer validity date.
     */
    @OnClick(R.id.tv_trailer_select_valid_date)
    public void onClickTrailerSelectValidDate() {
        showValidDateDialog(true);
    }

    @OnClick(R.id.tv_car_select_valid_date)
    public void onClickCarSelectValidDate() {
        showValidDateDialog(false);
    }

    /**
     * Month picker for validity dates. The range starts at the first day of 1901, and the end is
     * today's date with the year moved to 2100. The chosen date is written as "yyyy.MM" into the
     * car or trailer text view.
     */
    private void showValidDateDialog(final boolean isTrailer) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        Calendar calendar = Calendar.getInstance();//起始日期
        // Calendar.MONTH is zero-based, so 0 means January.
        calendar.set(Calendar.YEAR, 1901);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        Calendar calendar2 = Calendar.getInstance();//结束时间
        // Only the year is replaced, so the end date keeps the current month, day and time of day.
        calendar2.set(Calendar.YEAR, 2100);

        Date endDate = calendar2.getTime();
        new DateWheelHelper.Builder().setActivity(getActivity())
                .setStartDate(startDate).setEndDate(endDate).setShowFlag(1)
                .setCallback(new DateWheelCallback() {

                    @Override
                    public void onClickOk(Date date, Object o) {
                        // isTrailer is fixed when the dialog is built, so each dialog writes to
                        // only one of the two text views.
                        if (isTrailer) {
                            tv_trailer_select_valid_date.setText(sdf.format(date));
                        } else {
                            tv_car_select_valid_date.setText(sdf.format(date));
                        }
                    }

                    @Override
                    public void onClickTitle(String title) {

                    }
                }).build().show();
    }

    /**
     * Starts a capture for filename and request code req. When needToken is true and no OCR token
     * is stored, it shows a toast and returns without asking for permissions. Otherwise the
     * capture is wrapped in a Runnable and handed to permissionHelper.request with the camera and
     * storage permissions, which decides when to run it; the result comes back to onActivityResult
     * under req.
     */
    private void toGetImage(final String filename, final int req, boolean needToken) {
        if (needToken && TextUtils.isEmpty(ocrToken)) {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ActivityUtil.toScanGeneralCard(getActivity(), filename, req);
            }
        };
        permissionHelper.request(permission, r);
    }

    /**
     * The trailer front uses the token because its result is sent to OCR; the trailer back is
     * upload only.
     */
    private void toTralierFrontInfo() {
        toGetImage(trailer_front, REQUEST_CODE_TRALLIER_FRONT, true);
    }

    private void toTralierBackInfo() {
        toGetImage(tralier_back, REQUEST_CODE_TRALLIER_BACK, false);
    }

    /**
     * Both vehicle-license pages go through OCR in handleVehicleLiense, so both need the token.
     */
    private void toCarFrontInfo() {
        toGetImage(carFrontFileName, REQUEST_CODE_VEHICLE_LICENSE, true);
    }

    private void toCarBackInfo() {
        toGetImage(carBackFileName, REQUEST_CODE_VEHICLE_LICENSE_BACK, true);
    }

    /**
     * The environment photo is upload only, so no token is needed.
     */
    private void toEnviron() {
        toGetImage(environFileName, REQUEST_CODE_TRANSPORT_ENVIORN, false);
    }

    /**
     * The transport license goes through general OCR in handleMessage, so it needs the token.
     */
    private void toLicense() {
        toGetImage(licenseFileName, REQUEST_CODE_TRANSPORT_LICENSE, true);
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            changeCar = bundle.getBoolean("data");
        } else {
            changeCar = false;
        }
        initView();
        sdfDate = new SimpleDateFormat("yyyy.MM.dd");
        // Throws ClassCastException if the host activity does not implement CertifyTabSelect.
        tabSelect = (CertifyTabSelect) getActivity();
        ocrToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("ocr_token");
        carTypeList = DataManager.getCommon().getCarType();
        environTypeList = DataManager.getCommon().getenvironType();
        vehicleEnergyTypeList = DataManager.getCommon().getVehicleEnergyType();
        licensePlateTypeList = DataManager.getCommon().getLicensePlateType();
        //如果完成过个人，车辆认证，或在车辆特定页面，且不在车辆变更的情况下，显示内容
        if ((CertifyUtil.hasInfo() || tabSelect.isInitData()) && !changeCar) {
            detailInfo = DataManager.getCertInfo();
            initData();
        } else {
            mVg_trailer_detail.setVisibility(View.GONE);
            initEmptyView();
        }
    }

    /**
     * Hides the two cards that handleVehicleLiense and handleMessage reveal again when their
     * photos come back.
     */
    private void initEmptyView() {
        carDetailLayout.setVisibility(View.GONE);
        licenseCard.setVisibility(View.GONE);
    }

    /**
     * Sets the two photo labels and makes the plate field trigger a server lookup through
     * checkData whenever it loses focus with non-empty text. The lookup runs on every blur, even
     * when the text has not changed.
     */
    private void initView() {
        tvCarInfo.setText(getString(R.string.car_front));
        tvCarBackInfo.setText(getString(R.string.car_back));
        //监听editText 的焦点事件
        carNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String carum = carNum.getText().toString();
                    if (!TextUtils.isEmpty(carum)) {
                        checkData(carum);
                    }
                }
            }
        });
    }

    /**
     * 递归遍历控件，已有内容的输入控件设为不可用
     */
    private void getViews(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Nested ViewGroups are searched depth first. EditText is tested before TextView
            // because EditText is a TextView, so input fields never reach the text-label branch.
            // ImageViews match neither branch and stay tappable.
            if (child instanceof ViewGroup) {
                getViews((ViewGroup) child);
            } else if (child instanceof EditText) {
                //如果child内容不为空，则设置child不可用
                String s = ((EditText) child).getText().toString();
                // Only filled fields are disabled. Empty ones keep their current state and are
                // never re-enabled here.
                if (!TextUtils.isEmpty(s)) {
                    child.setEnabled(false);
                }
            } else if (child instanceof TextView) {
                // The title and submit views are forced enabled, so locking a finished page never
                // blocks submission.
                if (child.getId() == R.id.view_actionbar_title || child.getId() == R.id.tv_submit) {
                    child.setEnabled(true);
                } else {
                    String s = ((TextView) child).getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        child.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * 通过车牌号匹配车辆信息
     */
    private void initData2() {
        // Works like initData but reads the ResCarDetail from the plate lookup. It also fills the
        // environment type and photo, and takes the validity dates and images from different
        // getters. Each photo URL field is overwritten only when the response carries a value, so
        // URLs from earlier uploads survive a lookup that returns none.
        if (detailInfo2 != null) {
            carDetailLayout.setVisibility(View.VISIBLE);
            carNum.setText(detailInfo2.getCarNo());
            carPerson.setText(detailInfo2.getVehicleHolder());
            licenseCard.setVisibility(View.VISIBLE);
            licenseNum.setText(detailInfo2.getTransportBusinessLicenseNo());
            // Display names are resolved from ids against the local picker lists; carTypeName kept
            // here is what submit turns back into an id.
            carTypeName = CertifyUtil.getNameById(carTypeList, detailInfo2.getCarType());
            carSort.setText(carTypeName);

            environTypeName = CertifyUtil.getNameById(environTypeList, detailInfo2.getEnviron());
            carEnvironType.setText(environTypeName);
            carNature.setText(detailInfo2.getUseCharacter());
            carCode.setText(detailInfo2.getVehicleIdentificationNumber());
            carRegistDate.setText(TimeChangeUtil.getFormateDate(detailInfo2.getRunningRegisterDate()));
            carIssueDate.setText(TimeChangeUtil.getFormateDate(detailInfo2.getRunningIssueDate()));
            carOrgan.setText(detailInfo2.getIssuingRuningOrganizitions());
            carSerialNum.setText(detailInfo2.getRunningLicenseNo());
            carSize.setText(detailInfo2.getCarSize());
            carQuailty.setText(detailInfo2.getOwnWeight());
            carApvQuailty.setText(detailInfo2.getCarUnit());
            carLienseSort.setText(CertifyUtil.getNameById(licensePlateTypeList, detailInfo2.getLicensePlateTypeCode()));
            carLienseOrgSort.setText(CertifyUtil.getNameById(vehicleEnergyTypeList, detailInfo2.getVehicleEnergyType()));

            // Ids are stored so that submit sends them unchanged unless the user picks another
            // value.
            lienseTypeId = detailInfo2.getLicensePlateTypeCode();
            vehicleEnergyTypeId = detailInfo2.getVehicleEnergyType();
            if (!TextUtils.isEmpty(detailInfo2.getRunningLicense())) {
                applyImageUrl(detailInfo2.getRunningLicense(), imgCarInfo, tvCarInfo);
                car_front_url = detailInfo2.getRunningLicense();
            }
            if (!TextUtils.isEmpty(detailInfo2.getRunningLicenseSubPage())) {
                applyImageUrl(detailInfo2.getRunningLicenseSubPage(), imgCarBackInfo, tvCarBackInfo);
                car_back_url = detailInfo2.getRunningLicenseSubPage();
            }

            //设置图片
            if (!TextUtils.isEmpty(detailInfo2.getTransportBusinessLicense())) {
                applyImageUrl(detailInfo2.getTransportBusinessLicense(), imgLicense, tvLicense);
                lienseUrl = detailInfo2.getTransportBusinessLicense();
            }

            if (!TextUtils.isEmpty(detailInfo2.getEnvironUrl())) {
                applyImageUrl(detailInfo2.getEnvironUrl(), imgEnviron, tvEnviron);
                environUrl = detailInfo2.getEnvironUrl();
            }

            //设置车辆检验有效期
            if (detailInfo2.getRunningLicenseValidityUrl() != null) {
                applyImageUrl(detailInfo2.getRunningLicenseValidityUrl(), iv_car_valid_date, tv_car_valid_date);
                car_valid_date_url = detailInfo2.getRunningLicenseValidityUrl();
            }

            //设置挂车的两张照片
            if (detailInfo2.getSemiDrivingLicenseUrl() != null) {
                applyImageUrl(detailInfo2.getSemiDrivingLicenseUrl(), iv_trailer_1, tv_trailer_1);
                trailer_front_url = detailInfo2.getSemiDrivingLicenseUrl();
            }
            if (detailInfo2.getSemiDrivingLicenseSubPageUrl() != null) {
                applyImageUrl(detailInfo2.getSemiDrivingLicenseSubPageUrl(), iv_trailer_2, tv_trailer_2);
                trailer_back_url = detailInfo2.getSemiDrivingLicenseSubPageUrl();
            }

            //设置挂车的有效期
            if (detailInfo2.getSemiDrivingLicenseValidityUrl() != null) {
                applyImageUrl(detailInfo2.getSemiDrivingLicenseValidityUrl(), iv_trailer_valid_date, tv_trailer_valid_date);
                trailer_valid_date_url = detailInfo2.getSemiDrivingLicenseValidityUrl();
            }

            if (detailInfo2.getSemiCarNo() != null) {
                et_car_number.setText(detailInfo2.getSemiCarNo());
            }
            if (detailInfo2.getSemiVehicleHolder() != null) {
                et_car_all_person.setText(detailInfo2.getSemiVehicleHolder());
            }
            if (detailInfo2.getRunningLicenseValidityData() != null) {
                tv_car_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo2.getRunningLicenseValidityData()));
            }
            if (detailInfo2.getSemiDrivingLicenseValidityData() != null) {
                tv_trailer_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo2.getSemiDrivingLicenseValidityData()));
            }
        }
        //如果证号和证件照片都为空，则隐藏该卡片
        if (TextUtils.isEmpty(licenseNum.getText()) && TextUtils.isEmpty(lienseUrl)) {
            licenseCard.setVisibility(View.GONE);
        } else {
            licenseCard.setVisibility(View.VISIBLE);
        }
        // The detail card follows isAllDateEmpty, so it can be hidden again after the
        // unconditional show at the top.
        if (isAllDateEmpty()) {
            carDetailLayout.setVisibility(View.GONE);
        } else {
            carDetailLayout.setVisibility(View.VISIBLE);
        }

        // Reads detailInfo2 outside the null check above, so this relies on checkData calling
        // initData2 only with a non-null bean. When the audit status is "3", filled fields under
        // cerRoot are locked and submit is enabled again.
        if ("3".equals(detailInfo2.getAuditStatus())) {
            getViews(cerRoot);
            carInfoSubmit.setEnabled(true);
        }
        checkIfShouldShowTrailerDetail();
    }

    /**
     * 通过认证信息进行赋值
     */
    private void initData() {
        // When no cached info exists, only the visibility checks below run. With every field still
        // empty, they hide both cards.
        if (detailInfo != null) {
            carDetailLayout.setVisibility(View.VISIBLE);
            carNum.setText(detailInfo.getCarNo());
            carPerson.setText(detailInfo.getVehicleHolder());
            licenseCard.setVisibility(View.VISIBLE);
            licenseNum.setText(detailInfo.getTransportBusinessLicenseNo());
            carTypeName = CertifyUtil.getNameById(carTypeList, detailInfo.getCarType());
            carSort.setText(carTypeName);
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

            //设置图片
            if (!TextUtils.isEmpty(detailInfo.getTransportBusinessLicense())) {
                applyImageUrl(detailInfo.getTransportBusinessLicense(), imgLicense, tvLicense);
                lienseUrl = detailInfo.getTransportBusinessLicense();
            }

            //设置车辆检验有效期
            if (detailInfo.getCarValidImgUrl() != null) {
                applyImageUrl(detailInfo.getCarValidImgUrl(), iv_car_valid_date, tv_car_valid_date);
                car_valid_date_url = detailInfo.getCarValidImgUrl();
            }

            //设置挂车的两张照片
            if (detailInfo.getSemiDrivingLicenseUrl() != null) {
                applyImageUrl(detailInfo.getSemiDrivingLicenseUrl(), iv_trailer_1, tv_trailer_1);
                trailer_front_url = detailInfo.getSemiDrivingLicenseUrl();
            }
            if (detailInfo.getSemiDrivingLicenseSubPageUrl() != null) {
                applyImageUrl(detailInfo.getSemiDrivingLicenseSubPageUrl(), iv_trailer_2, tv_trailer_2);
                trailer_back_url = detailInfo.getSemiDrivingLicenseSubPageUrl();
            }

            //设置挂车的有效期
            if (detailInfo.getTrailerValidImgUrl() != null) {
                applyImageUrl(detailInfo.getTrailerValidImgUrl(), iv_trailer_valid_date, tv_trailer_valid_date);
                trailer_valid_date_url = detailInfo.getTrailerValidImgUrl();
            }

            if (detailInfo.getSemiCarNo() != null) {
                et_car_number.setText(detailInfo.getSemiCarNo());
            }
            if (detailInfo.getSemiVehicleHolder() != null) {
                et_car_all_person.setText(detailInfo.getSemiVehicleHolder());
            }
            if (detailInfo.getCarSelectValidDate() != null) {
                tv_car_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo.getCarSelectValidDate()));
            }
            if (detailInfo.getTrailerSelectValidDate() != null) {
                tv_trailer_select_valid_date.setText(TimeChangeUtil.getFormateDate(detailInfo.getTrailerSelectValidDate()));
            }
        }
        //如果证号和证件照片都为空，则隐藏该卡片
        if (TextUtils.isEmpty(licenseNum.getText()) && TextUtils.isEmpty(lienseUrl)) {
            licenseCard.setVisibility(View.GONE);
        } else {
            licenseCard.setVisibility(View.VISIBLE);
        }
        if (isAllDateEmpty()) {
            carDetailLayout.setVisibility(View.GONE);
        } else {
            carDetailLayout.setVisibility(View.VISIBLE);
        }
        // Must run after the trailer URL fields are set above, since it decides visibility from
        // them.
        checkIfShouldShowTrailerDetail();
    }

    /**
     * Shows a remote photo in iv, using the img_load_fail drawable if loading fails. Memory and
     * disk caching are skipped, so a changed image at the same URL is fetched again. The label
     * switches to the reset text in the theme colour. The URL field is not stored here; each
     * caller assigns it right after.
     */
    private void applyImageUrl(String available, ImageView iv, TextView tv) {
        Glide.with(getContext()).load(available).error(R.drawable.img_load_fail).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
        tv.setText(getString(R.string.reset_idcard));
        tv.setTextColor(getResources().getColor(R.color.colorTheme));
    }

    /**
     * 车辆认证中所有输入都为空，且行驶证主页或副页图片链接为空时
     * 则进行隐藏
     *
     * @return 满足上述条件返回true，否则false
     */
    private boolean isAllDateEmpty() {
        int cardNumLength = carNum.getText().length();
        int carPersonLength = carPerson.getText().length();
        int carSortLength = carSort.getText().length();
        int carNatureLength = carNature.getText().length();
        int carRegistDateLength = carRegistDate.getText().length();
        int carIssueDateLength = carIssueDate.getText().length();
        int carOrganLength = carOrgan.getText().length();
        int carSeriaLLength = carSerialNum.getText().length();
        int carSizeLength = carSize.getText().length();
        int carQuailtyLength = carQuailty.getText().length();
        int carApvQuailtyLength = carApvQuailty.getText().length();
        int carLienSortLength = carLienseSort.getText().length();
        int carLienOrgSortLength = carLienseOrgSort.getText().length();
        // True only when all thirteen listed fields are empty and at least one of the two
        // license-page URLs is missing. For example, all fields empty with only the front photo
        // uploaded gives true; add the back photo and it gives false. The VIN field (carCode),
        // environment type and license number are not among the checked fields.
        return (cardNumLength == 0 && carPersonLength == 0 && carSortLength == 0 && carNatureLength == 0 && carRegistDateLength == 0
                && carIssueDateLength == 0 && carOrganLength == 0 && carSeriaLLength == 0 && carSizeLength == 0 && carQuailtyLength == 0
                && carApvQuailtyLength == 0 && carLienSortLength == 0 && carLienOrgSortLength == 0)
                && (TextUtils.isEmpty(car_front_url) || TextUtils.isEmpty(car_back_url));
    }

    /**
     * 车辆注册时间,发证日期
     *
     * @param flag 是否为发证日期控件
     */
    private void showTimeDialog(final boolean flag) {
        Calendar calendar = Calendar.getInstance();//起始日期
        calendar.set(Calendar.YEAR, 1901);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        Calendar calendar2 = Calendar.getInstance();//结束时间
        calendar2.set(Calendar.YEAR, 2100);
        Date endDate = calendar2.getTime();
        new DateWheelHelper.Builder().setActivity(getActivity())
                .setStartDate(startDate).setEndDate(endDate)
                .setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object o) {
                        // flag true targets the issue date and false the registration date,
                        // matching the two click cases.
                        if (flag) {
                            carIssueDate.setText(sdfDate.format(date));
                        } else {
                            carRegistDate.setText(sdfDate.format(date));
                        }
                    }

                    @Override
                    public void onClickTitle(String title) {

                    }
                }).build().show();
    }

    /**
     * Single-column picker over beanList. The callback casts model1 to ItemBean, so only lists of
     * ResCommon.ItemBean may be passed. The type decides which label changes and which fields
     * store the choice: car type and environment keep both name and id, while plate type and
     * energy type keep only the id.
     */
    public void showTypeDialog(final ArrayList<ResCommon.ItemBean> beanList, final int type) {
        new WheelHelper.Builder().setActivity(getActivity()).setList1(beanList).setWheelCallback(new WheelCallback() {
            @Override
            public void onClickOk(Activity context, IWheel model1, IWheel model2, IWheel model3, IWheel model4, IWheel model5, Object result) {
                ResCommon.ItemBean bean = (ResCommon.ItemBean) model1;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ............");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TRALLIER_FRONT: //挂车第一张照片
                    handleTralierLiense("front");
                    break;
                case REQUEST_CODE_TRALLIER_BACK://挂车第二张照片
                    handleTralierLiense("back");
                    break;

                // Passes a null param, which never equals the license code string, so the upload
                // result always reaches this delegate. The delegate stores the URL and rechecks
                // trailer visibility.
                case REQUEST_CODE_TRALLIER_VALID_DATE: //上传挂车有效期
                    String filePath2 = FileUtil.getSaveFile(getActivity().getApplicationContext(), tralier_valid_date).getAbsolutePath();
                    handleUploadImage(filePath2, null, iv_trailer_valid_date, tv_trailer_valid_date,
                            new CarTypeDelegate() {
                                @Override
                                public void applyImageUrl(String type, String url) {
                                    trailer_valid_date_url = url;
                                    checkIfShouldShowTrailerDetail();
                                }
                            });
                    break;

                // Stores the car inspection-validity URL. It does not touch trailer visibility.
                case REQUEST_CODE_CAR_VALID_DATE://上传车辆检验有效期
                    String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), car_valid_date).getAbsolutePath();
                    handleUploadImage(filePath, null, iv_car_valid_date, tv_car_valid_date,
                            new CarTypeDelegate() {
                                @Override
                                public void applyImageUrl(String type, String url) {
                                    car_valid_date_url = url;
                                }
                            });
                    break;
                case REQUEST_CODE_VEHICLE_LICENSE://行驶证主页
                    handleVehicleLiense("front");
                    break;
                case REQUEST_CODE_VEHICLE_LICENSE_BACK://行驶证副页
                    handleVehicleLiense("back");
                    break;
                case REQUEST_CODE_TRANSPORT_LICENSE: //道路运输证
                    // The request code itself is passed on, and handleUploadImage matches it as
                    // text to route the URL into lienseUrl.
                    handleMessage(REQUEST_CODE_TRANSPORT_LICENSE);
                    break;
                // The environment photo is upload only. Its delegate stores environUrl and then
                // reruns the trailer visibility check.
                case REQUEST_CODE_TRANSPORT_ENVIORN:
                    String filePath3 = FileUtil.getSaveFile(getActivity().getApplicationContext(), environFileName).getAbsolutePath();
                    handleUploadImage(filePath3, null, imgEnviron, tvEnviron, new CarTypeDelegate() {
                        @Override
                        public void applyImageUrl(String type, String url) {
                            environUrl = url;
                            checkIfShouldShowTrailerDetail();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles a transport-license photo by showing the card, starting the upload and starting
     * general OCR on the same saved file. The upload and OCR run independently, so either may
     * finish first.
     */
    private void handleMessage(final int param) {
        final String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), licenseFileName).getAbsolutePath();
        licenseCard.setVisibility(View.VISIBLE);
        // Uses the four-argument overload. Because param is "125", the URL goes to lienseUrl, and
        // the default delegate is never called.
        handleUploadImage(filePath, String.valueOf(param), imgLicense, tvLicense);
        OcrRecognizer.recognizeGeneral(getActivity(), filePath, new OcrRecognizer.ResultCallback() {
            @Override
            public void onRecognized(String result) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject obj = null;
                try {
                    String text = "";
                    obj = new JSONObject(result);
                    // Expects a "words_result" array. A missing key throws, and the catch below
                    // leaves the license number unchanged.
                    JSONArray array = obj.getJSONArray("words_result");
                    Log.d(TAG, "onResult: "+result);
                    if (array != null) {
                        Type arrayType = new TypeToken<List<ResScanWord>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<ResScanWord> list = gson.fromJson(array.toString(), arrayType);
                        if (list != null) {
                            // Scans every recognised word in order. Words about length are
                            // skipped, the rest are reduced with getSpecialNum, and any numeric
                            // result replaces text. The last numeric word therefore wins: if two
                            // words both reduce to numbers, the later one is kept.
                            for (int i = 0; i < list.size(); i++) {
                                ResScanWord word = list.get(i);
                                String wordString = word.getWord();
                                // "毫米" contains "米", so the second test alone already skips both.
                                if (wordString.contains("毫米") || wordString.contains("米")) {
                                    continue;
                                }
                                String specialStr = CommonUtils.getSpecialNum(wordString);
                                if (CommonUtils.isNumeric(specialStr)) {
                                    text = specialStr;
                                }
                            }
                            // The field is changed only when some word produced a numeric result.
                            if (!TextUtils.isEmpty(text)) {
                                licenseNum.setText(text);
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
     * @param param front 挂车的第一张照片，即主页 ,back 挂车第二张照片，即副页
     */
    private void handleTralierLiense(String param) {
        // Routes the uploaded URL by the param given to handleUploadImage: "front" to the main
        // page, "back" to the sub-page, anything else only logged. Every call ends with a trailer
        // visibility check.
        CarTypeDelegate carTypeDelegate = new CarTypeDelegate() {
            @Override
            public void applyImageUrl(String type, String url) {
                if ("front".equals(type)) {    //挂车的第一张图片
                    trailer_front_url = url;
                } else if ("back".equals(type)) {   //挂车的第二张图片
                    trailer_back_url = url;
                    trailer_back_url = url;
                } else {
                    Logger.w(TAG, "handleMessage", "unknown param: " + type);
                }
                checkIfShouldShowTrailerDetail(); //检查是否显示挂车照片部分。
            }
        };

        final String filePath;
        boolean applyOCR = false;
        // Only the front page is sent to OCR; the back page is upload only.
        if ("front".equals(param)) {
            filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), trailer_front).getAbsolutePath();
            handleUploadImage(filePath, param, iv_trailer_1, tv_trailer_1, carTypeDelegate);
            applyOCR = true;
        } else {
            filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), tralier_back).getAbsolutePath();
            handleUploadImage(filePath, param, iv_trailer_2, tv_trailer_2, carTypeDelegate);
        }
        if (applyOCR) {
            // OCR of the trailer front fills only the plate and holder fields; other recognised
            // keys are ignored, and unlike the car front page no lookup is started.
            OcrRecognizer.recognizeVehicleLicense(getActivity(), filePath, param, new OcrRecognizer.ResultCallback() {
                @Override
                public void onRecognized(String result) {
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        JSONObject jsonObject = obj.getJSONObject("words_result");
                        Logger.d(TAG, "handleTralierLiense", "onResult: ...result = " + jsonObject);
                        if (jsonObject != null) {
                            if ("front".equals(param)) {
                                if (jsonObject.has("号牌号码")) { //获取 "车辆牌号"
                                    JSONObject object = jsonObject.getJSONObject("号牌号码");
                                    String regStr = object.getString("words");
                                    et_car_number.setText(regStr);
                                }
                                if (jsonObject.has("所有人")) { //获取 ”所有人“
                                    JSONObject object = jsonObject.getJSONObject("所有人");
                                    String regStr = object.getString("words");
                                    et_car_all_person.setText(regStr);
                                }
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
     * 检查照片信息是否有需要显示trailer 详细信息，有则显示，无则不显示。
     */
    private void checkIfShouldShowTrailerDetail() {
        // Tests only for null, so a URL set to an empty string after a failed upload still keeps
        // the trailer group visible. The environment URL is not considered.
        if (trailer_front_url != null || trailer_back_url != null || trailer_valid_date_url != null) {
            mVg_trailer_detail.setVisibility(View.VISIBLE);
        } else {
            mVg_trailer_detail.setVisibility(View.GONE);
        }
    }

    /**
     * 处理行驶证前后照片
     */
    private void handleVehicleLiense(final String param) {
        // The detail card is shown before the upload starts, so OCR results have a visible place
        // to land.
        carDetailLayout.setVisibility(View.VISIBLE);
        final String filePath;
        // "front" selects the main-page file and slot. Every other value selects the sub-page. The
        // four-argument upload's delegate maps "front" to car_front_url and anything else to
        // car_back_url.
        if ("front".equals(param)) {
            filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), carFrontFileName).getAbsolutePath();
            handleUploadImage(filePath, param, imgCarInfo, tvCarInfo);
        } else {
            filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), carBackFileName).getAbsolutePath();
            handleUploadImage(filePath, param, imgCarBackInfo, tvCarBackInfo);
        }
        // Both pages are sent to OCR. The front page fills identity and date fields; the sub-page
        // fills weights, size and file number. Keys that are absent leave their fields untouched.
        OcrRecognizer.recognizeVehicleLicense(getActivity(), filePath, param, new OcrRecognizer.ResultCallback() {
            @Override
            public void onRecognized(String result) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    JSONObject jsonObject = obj.getJSONObject("words_result");
                    Log.d(TAG, "onResult: ...result = " + jsonObject);
                    if (jsonObject != null) {
                        if ("front".equals(param)) {
                            if (jsonObject.has("号牌号码")) {
                                JSONObject object = jsonObject.getJSONObject("号牌号码");
                                String regStr = object.getString("words");
                                // setText does not fire the focus listener, so the lookup is
                                // started explicitly. Its response arrives later and runs
                                // initData2, which may overwrite fields that this OCR callback
                                // fills.
                                carNum.setText(regStr);
                                checkData(regStr);
                            }
                            if (jsonObject.has("所有人")) {
                                JSONObject object = jsonObject.getJSONObject("所有人");
                                String regStr = object.getString("words");
                                carPerson.setText(regStr);
                            }
                            if (jsonObject.has("车辆类型")) {
                                JSONObject object = jsonObject.getJSONObject("车辆类型");
                                String regsStr = object.getString("words");
                                if (!TextUtils.isEmpty(regsStr)) {
                                    // The raw OCR text becomes carTypeName. Submit looks this name
                                    // up in carTypeList to get the id it sends.
                                    carTypeName = regsStr;
                                    carSort.setText(regsStr);
                                }
                            }
                            if (jsonObject.has("使用性质")) {
                                JSONObject object = jsonObject.getJSONObject("使用性质");
                                String regsStr = object.getString("words");
                                carNature.setText(regsStr);
                            }
                            if (jsonObject.has("车辆识别代号")) {
                                JSONObject object = jsonObject.getJSONObject("车辆识别代号");
                                String regsStr = object.getString("words");
                                carCode.setText(regsStr);
                            }
                            if (jsonObject.has("注册日期")) {
                                JSONObject object = jsonObject.getJSONObject("注册日期");
                                String regsStr = object.getString("words");
                                if (!TextUtils.isEmpty(regsStr)) {
                                    // Recognised dates pass through TimeChangeUtil.getFormateDate
                                    // before display; an empty value leaves the field unchanged.
                                    carRegistDate.setText(TimeChangeUtil.getFormateDate(regsStr));
                                }

                            }
                            if (jsonObject.has("发证日期")) {
                                JSONObject object = jsonObject.getJSONObject("发证日期");
                                String regsStr = object.getString("words");
                                if (!TextUtils.isEmpty(regsStr)) {
                                    carIssueDate.setText(TimeChangeUtil.getFormateDate(regsStr));
                                }
                            }
                        } else {
                            if (jsonObject.has("整备质量")) {
                                JSONObject object = jsonObject.getJSONObject("整备质量");
                                String regsStr = object.getString("words");
                                // Strips a unit suffix: "1500kg" becomes "1500", as does "1500KG".
                                // Lower case is checked first. Any other spelling, such as "Kg",
                                // is kept as recognised.
                                if (regsStr.contains("kg")) {
                                    carQuailty.setText(regsStr.replace("kg", ""));
                                } else if (regsStr.contains("KG")) {
                                    carQuailty.setText(regsStr.replace("KG", ""));
                                } else {
                                    carQuailty.setText(regsStr);
                                }

                            }
                            if (jsonObject.has("核定载质量")) {
                                JSONObject object = jsonObject.getJSONObject("核定载质量");
                                String regsStr = object.getString("words");
                                if (regsStr.contains("kg")) {
                                    carApvQuailty.setText(regsStr.replace("kg", ""));
                                } else if (regsStr.contains("KG")) {
                                    carApvQuailty.setText(regsStr.replace("KG", ""));
                                } else {
                                    carApvQuailty.setText(regsStr);
                                }
                            }
                            if (jsonObject.has("外廓尺寸")) {
                                JSONObject object = jsonObject.getJSONObject("外廓尺寸");
                                String regsStr = object.getString("words");
                                carSize.setText(regsStr);
                            }
                            if (jsonObject.has("档案编号")) {
                                JSONObject object = jsonObject.getJSONObject("档案编号");
                                String regsStr = object.getString("words");
                                carSerialNum.setText(regsStr);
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
     * Upload with the default delegate that stores the result as the front or back vehicle-license
     * URL by param.
     */
    private void handleUploadImage(String filePath, final String param, final ImageView imageView,
                                   final TextView textView) {
        handleUploadImage(filePath, param, imageView, textView, new CarTypeDelegate() {
            @Override
            public void applyImageUrl(String type, String url) {
                if ("front".equals(type)) {
                    car_front_url = url;
                } else {
                    car_back_url = url;
                }
            }
        });
    }

    /**
     * Uploads the file through PhotoUtils.uploadImage2. A non-empty result shows the local file
     * and the reset label. An empty result shows the failure label, yet is still routed on, so the
     * matching URL field becomes empty and the next tap re-captures. A thrown error only shows the
     * failure label and leaves URL fields unchanged. The disposable is handed to
     * getPresenter().addDisposable.
     */
    private void handleUploadImage(final String filePath, final String param, final ImageView imageView,
                                   final TextView textView, final CarTypeDelegate cd) {
        Disposable subscribe = PhotoUtils.uploadImage2(filePath).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Log.d(TAG, "accept: ....s = " + s);
                if (!TextUtils.isEmpty(s)) {
                    textView.setText(getString(R.string.reset_idcard));
                    textView.setTextColor(getResources().getColor(R.color.colorTheme));
                    Glide.with(getContext()).load(new File(filePath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.c_333333));
                    textView.setText(Html.fromHtml(uploadFail));
                }
                // A string match against the transport-license code sends the URL to lienseUrl and
                // bypasses cd entirely.
                String licenseParam = String.valueOf(REQUEST_CODE_TRANSPORT_LICENSE);
                if (licenseParam.equals(param)) {// 道路运输证
                    lienseUrl = s;
                } else {
                    cd.applyImageUrl(param, s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                textView.setTextColor(getResources().getColor(R.color.c_333333));
                textView.setText(Html.fromHtml(uploadFail));
            }
        });
        getPresenter().addDisposable(subscribe);
    }

    /**
     * Callback that receives the param given to handleUploadImage and the server's result string,
     * so each caller chooses which field stores the URL.
     */
    private interface CarTypeDelegate {
        void applyImageUrl(String type, String url);
    }

    /**
     * 根据车牌号检查车辆信息
     */
    private void checkData(String carum) {
        // Calls v1/user/cert/vehicle with vehiclePlateNo. HttpFunc unwraps the HttpResult into a
        // ResCarDetail. The request runs on the computation scheduler and the result is delivered
        // on the main thread.
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("vehiclePlateNo", carum);//车辆牌号
        Disposable disposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/user/cert/vehicle", map)
                .map(new HttpFunc<ResCarDetail>(new TypeToken<HttpResult<ResCarDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCarDetail>() {

                    @Override
                    public void accept(ResCarDetail bean) throws Exception {
                        // Only a non-null result replaces detailInfo2 and refills the page, which
                        // meets initData2's requirement of a non-null bean.
                        if (bean != null) {
                            detailInfo2 = bean;
                            initData2();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // showMaintain is called for every error. A NullPointerException then
                        // skips ErrorHandler, and any other error goes to it.
                        getTopPageManager().showMaintain(e);
                        if (e instanceof NullPointerException) {//空指针时不提示

                        } else {
                            ErrorHandler.handle(getContext(), e);
                        }
                    }
                });
        getPresenter().addDisposable(disposable);
    }

    private void handleSubmit() {
        // Submits the page. Ids for car type and environment are first rebuilt from their names,
        // then every field is put in one map and posted as JSON. The result starts the refresh
        // chain updateCert then updateUserCenter, which ends by finishing the activity. Every
        // failure path calls release().
        setLoading(false);
        try {
            // These two ids come from the names, so a picker choice or OCR text for the type is
            // what gets sent.
            carTypeId = CertifyUtil.getIdByName(carTypeList, carTypeName);
            environTypeId = CertifyUtil.getIdByName(environTypeList, environTypeName);
            MapUtil.CustomerHashMap map = MapUtil.newMap()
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
            // The map is serialised with HttpMethods.mGson and posted to v1/user/addVehicle. The
            // request runs on the io scheduler and the response is handled on the main thread.
            HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                    .postBody("v1/user/addVehicle", HttpMethods.mGson.toJson(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            Log.d(TAG, "accept: ...." + s);
                            // The raw response is parsed by hand. Only code 10000 takes the
                            // success path with the toast and updateCert; any other code shows
                            // maintenance for that code, releases and shows the server's
                            // "message".
                            JSONObject o = new JSONObject(s);
                            int code = o.getInt("code");

                            if (code == 10000) {
                                Toast.makeText(getActivity(), getString(R.string.car_info_toast), Toast.LENGTH_LONG).show();
                                updateCert();
                            } else {
                                getTopPageManager().showMaintain(o.getInt("code"));
                                release();
                                Toast.makeText(getActivity(), o.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            release();
                            ErrorHandler.handle(getContext(), e);
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            release();
            e.printStackTrace();
        }
    }

    /**
     * Fetches v1/user/cert/info, stores it through DataManager.updateCertInfo and only then calls
     * updateUserCenter, so the user-center refresh always follows a stored certificate. On error,
     * a maintenance state shows the maintenance page and leaves the activity open; any other error
     * releases and finishes the activity.
     */
    private void updateCert() {
        HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(new TypeToken<HttpResult<ResCertificationDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCertificationDetail>() {
                    @Override
                    public void accept(ResCertificationDetail bean) throws Exception {
                        DataManager.updateCertInfo(bean);
                        updateUserCenter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (MaintainPageManager.checkMaintain(throwable)) {
                            getTopPageManager().showMaintain(throwable);
                        } else {
                            release();
                            getActivity().finish();
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches v1/user/center and stores it through DataManager.updateUserCenter. It then posts
     * EventChecking(1) and EventRefresh(3) as sticky events, so subscribers that register later
     * still receive them, before releasing and finishing. An error is reported through
     * ErrorHandler, but the activity still finishes.
     */
    private void updateUserCenter() {
        HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/user/center", MapUtil.newMap())
                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResUserCenter>() {
                    @Override
                    public void accept(ResUserCenter bean) throws Exception {
                        DataManager.updateUserCenter(bean);
                        EventBus.getDefault().postSticky(new EventChecking(1));
                        EventBus.getDefault().postSticky(new EventRefresh(3));
                        release();
                        getActivity().finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(getContext(), throwable);
                        release();
                        getActivity().finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_user_info;
    }

}
