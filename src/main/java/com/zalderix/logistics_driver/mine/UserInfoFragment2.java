/*
 * Lets a driver view and edit a certification profile made of identity card, driving licence and
 * transport certificate fields and photos. initView reads the arg1 state and the stored ocr_token,
 * then updateCert fetches v1/user/cert/info, and initData fills the views, loads existing photos
 * with Glide and hides sections left empty. Tapping a card label, or an image with no address yet,
 * checks the token, requests camera and storage permission and opens a scan screen.
 * onActivityResult routes each scan by request code to a handler that uploads the saved file and
 * runs OCR to pre-fill fields. Five url fields shared by the click handlers, upload callback and
 * handleSubmit carry the image addresses into the JSON posted to v1/user/addBaseInfo.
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.DateWheelHelper;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResScanWord;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.CertifyUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.utils.TimeChangeUtil;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class UserInfoFragment2 extends BaseFragment {

    private static final String TAG = UserInfoFragment2.class.getName();
    /**
     * Dotted pattern for identity card and licence dates picked in the wheel. handleSubmit strips
     * the dots, so 2020.05.01 is sent as 20200501.
     */
    private SimpleDateFormat sdfDate;
    /**
     * Dashed pattern used only for qualification dates, which handleSubmit sends unchanged, e.g.
     * 2020-05-01.
     */
    private SimpleDateFormat formatDate;

    /**
     * Read once in initView. While it is empty, every scan launcher shows a toast and opens
     * nothing.
     */
    private String ocrToken;

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.user_root)
    LinearLayout userRoot;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.license_info_layout)
    LinearLayout licenseInfoLayout;
    @BindView(R.id.transport_certificate_layout)
    LinearLayout certificateCard;
    @BindView(R.id.linear_qualification_date)
    LinearLayout linearQualificationDate;

    @BindView(R.id.user_info_name)
    EditText etName;
    @BindView(R.id.user_info_idcard)
    EditText etIdCard;
    @BindView(R.id.user_info_addess)
    EditText etAddress;
    @BindView(R.id.user_info_effective_begin_date)
    TextView etCardBeginDate;
    @BindView(R.id.user_info_effective_end_date)
    TextView etCardEndDate;

    @BindView(R.id.license_sort)
    EditText etLicenseSort;
    @BindView(R.id.license_effective_begin_date)
    TextView etLicenseBeginDate;
    @BindView(R.id.license_effective_end_date)
    TextView etLicenseEndDate;
    @BindView(R.id.license_organ)
    EditText etLicenseOrgan;
    @BindView(R.id.license_number)
    EditText etLicenseNum;
    /**
     * HTML shown through Html.fromHtml on a card label when an upload emits an empty string or
     * fails; the trailing words are coloured red.
     */
    private String uploadFail = "上传失败，请 <font color=\"#f22229\">重新上传</font>";

    @BindView(R.id.crtificate_num)
    EditText certificateNum;
    @BindView(R.id.qualification_begin_date)
    TextView tvQualificationBeginDate;
    @BindView(R.id.qualification_end_date)
    TextView tvQualificationEndDate;

    @BindView(R.id.tv_idcard_front)
    TextView tvIdCardFront;
    @BindView(R.id.img_idcard_front)
    ImageView imgIdCardFront;
    @BindView(R.id.tv_idcard_back)
    TextView tvIdCardBack;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdCardBack;
    @BindView(R.id.tv_license_front_card)
    TextView tvLicenseCard;
    @BindView(R.id.img_license_front_card)
    ImageView imgLicenseCard;
    @BindView(R.id.tv_license_back_card)
    TextView tvLicenseCardBack;
    @BindView(R.id.img_license_back_card)
    ImageView imgLicenseCardBack;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;


    /**
     * Server copy of the profile, set by updateCert just before initData. When it is null,
     * initData fills nothing and only recomputes section visibility.
     */
    private ResCertificationDetail detailInfo;

    // 用于区分拍照界面的返回
    public static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request codes that onActivityResult switches on. Both identity card sides share
     * REQUEST_CODE_CAMERA and are told apart by the contentType extra. The licence and certificate
     * codes, turned into strings such as "121", also serve as the type key that tells
     * handleUploadImage which url field to set.
     */
    public static final int REQUEST_CODE_DRIVING_LICENSE_FRONT = 121;
    public static final int REQUEST_CODE_DRIVING_LICENSE_BACK = 122;
    private static final int REQUEST_CODE_TRANSPORT_CERTIFY = 126;

    /**
     * Requested through permissionHelper before any scan screen is launched. The scan only runs once they
     * are granted.
     */
    private String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * File names handed to the scan screens and later resolved again through FileUtil.getSaveFile
     * by the result handlers. Each card has its own name, so rescanning one card overwrites only
     * its own file.
     */
    private String frontFileName = "front.jpg";
    private String backFileName = "back.jpg";
    private String licenseFileName = "licenseFront.jpg";
    private String licenseBackFileName = "licenseBack.jpg";
    private String certificateFileName = "certificate.jpg";

    /**
     * One uploaded image address per card, set either from the server in initData or from upload
     * responses in handleUploadImage. A non-empty value makes an image tap preview the photo
     * instead of rescanning, and all five go into the submit body as they stand.
     */
    private String lienseCardBackUrl;
    private String lienseCardUrl;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String certificateUrl;

    /**
     * Copied from argument arg1, 0 when absent. initData only reacts to the value 2, by disabling
     * the form.
     */
    private int state;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info2;
    }

    @Override
    public void initView(Context context, Bundle bundle) {
        state = this.getArguments().getInt("arg1", 0);
        ocrToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("ocr_token");
        sdfDate = new SimpleDateFormat("yyyy.MM.dd");
        formatDate = new SimpleDateFormat("yyyy-MM-dd");
        initNoContentView();
        tvSubmit.setText(getResources().getString(R.string.confirm));
        actionbar.setTitle(getString(R.string.user_info));
        updateCert();
    }

    /**
     * Fetches the stored profile on an io thread and handles it on the main thread; HttpFunc
     * unwraps the body with the HttpResult<ResCertificationDetail> type token. On success
     * detailInfo is set and initData runs; on failure the views stay as initNoContentView left
     * them and ErrorHandler reports the error. The disposable goes to the presenter's
     * addDisposable.
     */
    private void updateCert() {
        setLoading(false);
        Disposable disposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(new TypeToken<HttpResult<ResCertificationDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCertificationDetail>() {
                    @Override
                    public void accept(ResCertificationDetail data) throws Exception {
                        // release runs in both outcomes, matching the setLoading call made before
                        // the request.
                        release();
                        detailInfo = data;
                        initData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        release();
                        ErrorHandler.handle(getContext(), throwable);
                        throwable.printStackTrace();
                    }
                });
        getPresenter().addDisposable(disposable);
    }

    /**
     * Hides only the identity and licence sections; the certificate card keeps its layout
     * visibility until initData decides.
     */
    private void initEmptyView() {
        userInfoLayout.setVisibility(View.GONE);
        licenseInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Runs after the profile request succeeds. It first copies server values into the views and
     * url fields, then sets each section's visibility from what the views and url fields now hold,
     * so a section with no text and no photo ends up hidden even though the block below first
     * makes it visible.
     */
    private void initData() {
        // With state 2 the form becomes read only. Disabling happens before filling, which still
        // works because setText is not blocked on disabled views.
        if (state == 2) {
            getViews(userRoot);
        }

        if (detailInfo != null) {
            userInfoLayout.setVisibility(View.VISIBLE);
            licenseInfoLayout.setVisibility(View.VISIBLE);
            certificateCard.setVisibility(View.VISIBLE);
            etName.setText(detailInfo.getFullName());
            etIdCard.setText(detailInfo.getIdCardNo());
            etAddress.setText(detailInfo.getAddress());
            etCardBeginDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getIdCardValidTime()));
            etCardEndDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getIdCardExpirationTime()));
            etLicenseSort.setText(detailInfo.getDrivingPermitType());
            etLicenseOrgan.setText(detailInfo.getIssuingDrivingOrganizations());
            etLicenseNum.setText(detailInfo.getDrivingLicenseNo());
            etLicenseBeginDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getDrivingLicenseValidTime()));
            etLicenseEndDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getDrivingLicenseExpirationTime()));
            certificateNum.setText(detailInfo.getTransportBusinessQualificationNo());

            // 身份证正面照片
            if (!TextUtils.isEmpty(detailInfo.getIdCardFrontUrl())) {
                tvIdCardFront.setText(getString(R.string.reset_idcard));
                tvIdCardFront.setTextColor(getResources().getColor(R.color.colorTheme));
                idCardFrontUrl = detailInfo.getIdCardFrontUrl();
                Glide.with(getContext()).load(detailInfo.getIdCardFrontUrl())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgIdCardFront);
            }
            // 身份证反面照片
            if (!TextUtils.isEmpty(detailInfo.getIdCardBackUrl())) {
                tvIdCardBack.setText(getString(R.string.reset_idcard));
                tvIdCardBack.setTextColor(getResources().getColor(R.color.colorTheme));
                idCardBackUrl = detailInfo.getIdCardBackUrl();
                Glide.with(getContext()).load(detailInfo.getIdCardBackUrl())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgIdCardBack);
            }

            // 驾照正面照片
            if (!TextUtils.isEmpty(detailInfo.getDrivingLicense())) {
                tvLicenseCard.setText(getString(R.string.reset_idcard));
                tvLicenseCard.setTextColor(getResources().getColor(R.color.colorTheme));
                lienseCardUrl = detailInfo.getDrivingLicense();
                Glide.with(getContext()).load(detailInfo.getDrivingLicense())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgLicenseCard);
            }
            // 驾照反面照片
            if (!TextUtils.isEmpty(detailInfo.getDrivingLicenseSubPage())) {
                tvLicenseCardBack.setText(getString(R.string.reset_idcard));
                tvLicenseCardBack.setTextColor(getResources().getColor(R.color.colorTheme));
                lienseCardBackUrl = detailInfo.getDrivingLicenseSubPage();
                Glide.with(getContext()).load(detailInfo.getDrivingLicenseSubPage())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgLicenseCardBack);
            }

            // Qualification dates are filled only when a certificate image exists and both dates
            // are non-empty, and unlike the other dates they are shown as received, without
            // getFormateDate.
            if (!TextUtils.isEmpty(detailInfo.getTransportBusinessQualification())) {
                Glide.with(getContext()).load(detailInfo.getTransportBusinessQualification())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgCertificate);
                tvCertificate.setText(getString(R.string.reset_idcard));
                tvCertificate.setTextColor(getResources().getColor(R.color.colorTheme));
                certificateUrl = detailInfo.getTransportBusinessQualification();
                if (!TextUtils.isEmpty(detailInfo.getQualificationValidTime()) && !TextUtils.isEmpty(detailInfo
                        .getQualificationExpirationTime())) {
                    tvQualificationBeginDate.setText(detailInfo.getQualificationValidTime());
                    tvQualificationEndDate.setText(detailInfo.getQualificationExpirationTime());
                }
            }
        }

        // Decided from view contents and url fields rather than from detailInfo, so it also works
        // when detailInfo is null.
        if (isUserInfoEmpty()) {
            userInfoLayout.setVisibility(View.GONE);
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
        }

        if (isLienseEmpty()) {
            licenseInfoLayout.setVisibility(View.GONE);
        } else {
            licenseInfoLayout.setVisibility(View.VISIBLE);
        }

        // The certificate card stays visible when either the number or the image address is
        // present.
        if (TextUtils.isEmpty(certificateNum.getText()) && TextUtils.isEmpty(certificateUrl)) {
            certificateCard.setVisibility(View.GONE);
        } else {
            certificateCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the view tree depth first, recursing into every nested group. EditTexts are checked
     * before TextViews because EditText is itself a TextView; all of them are disabled except the
     * view whose id is view_actionbar_title. Views that are neither, such as the ImageViews, keep
     * their enabled state, so photo taps still reach onClick.
     */
    private void getViews(ViewGroup viewGroup) {
        View childView;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                getViews((ViewGroup) childView);
            } else {
                if (childView instanceof EditText) {
                    childView.setEnabled(false);
                } else if (childView instanceof TextView) {
                    if (childView.getId() == R.id.view_actionbar_title) {
                        childView.setEnabled(true);
                    } else {
                        childView.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Resets the four identity and licence labels to their scan prompts; the certificate label
     * keeps its layout text.
     */
    private void initNoContentView() {
        initEmptyView();
        tvIdCardFront.setText(getString(R.string.idcard_front));
        tvIdCardBack.setText(getString(R.string.idcard_back));
        tvLicenseCard.setText(getString(R.string.licence_front));
        tvLicenseCardBack.setText(getString(R.string.licence_back));
    }

    /**
     * True only when all five identity text views are empty and neither identity card photo
     * address is set; any single value makes the section visible.
     */
    private boolean isUserInfoEmpty() {
        int nameNum = etName.getText().length();
        int etIdCardNum = etIdCard.getText().length();
        int addressNum = etAddress.getText().length();
        int cardBeginDate = etCardBeginDate.getText().length();
        int cardEndDate = etCardEndDate.getText().length();
        return (nameNum == 0 && etIdCardNum == 0 && cardBeginDate == 0 && cardEndDate == 0 && addressNum == 0)
                && TextUtils.isEmpty(idCardFrontUrl)
                && TextUtils.isEmpty(idCardBackUrl);
    }

    /**
     * True when all five licence text views are empty and at least one of the two licence photo
     * addresses is missing. For example, no text plus only a front photo counts as empty and hides
     * the section, while no text plus both photos keeps it visible.
     */
    private boolean isLienseEmpty() {
        int licenseSort = etLicenseSort.getText().length();
        int licenseOraginNum = etLicenseOrgan.getText().length();
        int licenseNum = etLicenseNum.getText().length();
        int licenseBeginDate = etLicenseBeginDate.getText().length();
        int licenseEndDate = etLicenseEndDate.getText().length();
        return (licenseSort == 0 && licenseOraginNum == 0 && licenseNum == 0 && licenseBeginDate == 0 && licenseEndDate ==
                0) && (TextUtils.isEmpty(lienseCardUrl)
                || TextUtils.isEmpty(lienseCardBackUrl));
    }

    /**
     * Single ButterKnife handler for the submit button, photo labels, photo images and date
     * fields. Label taps always start a new scan; image taps preview the uploaded photo when its
     * address is set and otherwise start a scan. The two-flag showTimeDialog serves identity and
     * licence dates, the one-flag overload serves qualification dates.
     */
    @OnClick({R.id.tv_submit, R.id.tv_idcard_front, R.id.img_idcard_front,
            R.id.tv_idcard_back, R.id.img_idcard_back,
            R.id.tv_license_front_card, R.id.img_license_front_card,
            R.id.tv_license_back_card, R.id.img_license_back_card,
            R.id.tv_certificate, R.id.img_certificate,
            R.id.user_info_effective_begin_date,
            R.id.user_info_effective_end_date,
            R.id.license_effective_begin_date,
            R.id.license_effective_end_date,
            R.id.qualification_begin_date,
            R.id.qualification_end_date
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                handleSubmit();
                break;
            case R.id.user_info_effective_begin_date:
                showTimeDialog(true, false);
                break;
            case R.id.user_info_effective_end_date:
                showTimeDialog(true, true);
                break;
            case R.id.license_effective_begin_date:
                showTimeDialog(false, false);
                break;
            case R.id.tv_idcard_front:
                toIdCardFront();
                break;
            case R.id.img_idcard_front:
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), idCardFrontUrl);
                } else {
                    toIdCardFront();
                }
                break;
            case R.id.tv_idcard_back:
                toIdCardBack();
                break;
            case R.id.img_idcard_back:
                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), idCardBackUrl);
                } else {
                    toIdCardBack();
                }
                break;
            case R.id.tv_license_front_card:
                toLienseFront();
                break;
            case R.id.img_license_front_card:
                if (!TextUtils.isEmpty(lienseCardUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseCardUrl);
                } else {
                    toLienseFront();
                }
                break;
            case R.id.tv_license_back_card:
                toLienseBack();
                break;
            case R.id.img_license_back_card:
                if (!TextUtils.isEmpty(lienseCardBackUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseCardBackUrl);
                } else {
                    toLienseBack();
                }
                break;
            case R.id.license_effective_end_date:
                showTimeDialog(false, true);
                break;
            case R.id.qualification_begin_date:
                showTimeDialog(false);
                break;
            case R.id.qualification_end_date:
                showTimeDialog(true);
                break;
            case R.id.tv_certificate:
                toCertificate();
                break;
            case R.id.img_certificate:
                if (!TextUtils.isEmpty(certificateUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), certificateUrl);
                } else {
                    toCertificate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All five scan launchers share this shape: with a token, the launch is wrapped in a Runnable
     * and passed to permissionHelper.request with the camera and storage permissions; without one,
     * only a toast is shown. The front file name is passed so handleIdCard can find the saved
     * image.
     */
    private void toIdCardFront() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanIdcarFront(getActivity(), frontFileName, REQUEST_CODE_CAMERA);
                }
            };
            permissionHelper.request(permission, runnable);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same REQUEST_CODE_CAMERA as the front; handleIdCard separates the sides by the
     * contentType extra the scan screen returns.
     */
    private void toIdCardBack() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanIdCardBack(getActivity(), backFileName, REQUEST_CODE_CAMERA);
                }
            };
            permissionHelper.request(permission, runnable);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The licence front goes through the general card scanner with its own code, so
     * onActivityResult sends it to handleLienseCard.
     */
    private void toLienseFront() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(getActivity(), licenseFileName, REQUEST_CODE_DRIVING_LICENSE_FRONT);
                }
            };
            permissionHelper.request(permission, runnable);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The licence back also uses the general scanner, with a separate code and file so it does not
     * overwrite the front image.
     */
    private void toLienseBack() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(getActivity(), licenseBackFileName,
                            REQUEST_CODE_DRIVING_LICENSE_BACK);
                }
            };
            permissionHelper.request(permission, runnable);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The certificate uses the general scanner; its result is routed to handleMessage.
     */
    private void toCertificate() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(getActivity(), certificateFileName, REQUEST_CODE_TRANSPORT_CERTIFY);
                }
            };
            permissionHelper.request(permission, runnable);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a date wheel and writes the chosen date as yyyy.MM.dd into one of four fields picked
     * by the flags, e.g. isIdCard false with isEndDate true targets the licence end date. End-date
     * dialogs get the title 长期, and tapping it writes that literal into the end field, which
     * handleSubmit later converts.
     */
    private void showTimeDialog(final boolean isIdCard, final boolean isEndDate) {
        // 日期选择器
        Calendar calendarStart = Calendar.getInstance();
        // Lower bound is January 1 1901 at midnight; MONTH is zero based, so 0 is January. Seconds
        // and milliseconds keep the current time's values.
        calendarStart.set(Calendar.YEAR, 1901);
        calendarStart.set(Calendar.MONTH, 0);
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        Date startDate = calendarStart.getTime();

        // Only the year changes, so the upper bound is the current month, day and time in 2100.
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.YEAR, 2100);
        Date endDate = calendarEnd.getTime();
        DateWheelHelper.Builder builder1 = new DateWheelHelper.Builder();
        DateWheelHelper dateHelper = builder1.setActivity(getActivity()).setStartDate(startDate)
                .setEndDate(endDate)
                .setTitle(isEndDate ? "长期" : "")
                .setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object o) {
                        if (isIdCard) {
                            if (isEndDate) {
                                etCardEndDate.setText(sdfDate.format(date));
                            } else {
                                etCardBeginDate.setText(sdfDate.format(date));
                            }
                        } else {
                            if (isEndDate) {
                                etLicenseEndDate.setText(sdfDate.format(date));
                            } else {
                                etLicenseBeginDate.setText(sdfDate.format(date));
                            }
                        }
                    }

                    // Writes 长期 into the end field without checking isEndDate; only end-date
                    // dialogs are given a non-empty title.
                    @Override
                    public void onClickTitle(String title) {
                        if (isIdCard) {
                            etCardEndDate.setText("长期");
                        } else {
                            etLicenseEndDate.setText("长期");
                        }
                    }
                }).build();
        dateHelper.show();
    }

    /**
     * Same range as the two-flag overload but with no title, for qualification dates written as
     * yyyy-MM-dd; onClickTitle does nothing here.
     */
    private void showTimeDialog(final boolean isEndDate) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.YEAR, 1901);
        calendarStart.set(Calendar.MONTH, 0);
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        Date startDate = calendarStart.getTime();

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.YEAR, 2100);
        Date endDate = calendarEnd.getTime();
        DateWheelHelper.Builder builder1 = new DateWheelHelper.Builder();
        DateWheelHelper dateHelper = builder1.setActivity(getActivity()).setStartDate(startDate)
                .setEndDate(endDate).setTitle("").setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object o) {
                        if (isEndDate) {
                            tvQualificationEndDate.setText(formatDate.format(date));
                        } else {
                            tvQualificationBeginDate.setText(formatDate.format(date));
                        }
                    }

                    @Override
                    public void onClickTitle(String title) {
                    }
                }).build();
        dateHelper.show();
    }

    /**
     * Any result other than RESULT_OK returns before routing, so a cancelled scan triggers no
     * upload or OCR and the previous photo and address remain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                handleIdCard(data);
                break;
            case REQUEST_CODE_DRIVING_LICENSE_FRONT:
                handleLienseCard();
                break;
            case REQUEST_CODE_DRIVING_LICENSE_BACK:
                handleLienseCardBack();
                break;
            case REQUEST_CODE_TRANSPORT_CERTIFY:
                handleMessage(REQUEST_CODE_TRANSPORT_CERTIFY);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the identity section even when the result is then dropped for missing data or
     * contentType. The contentType value, IDCardFront or IDCardBack, picks the saved file, target
     * views and OCR side, and is also the upload type key, so the address lands in the matching
     * url field. Upload and OCR run independently, so text may fill in even when the upload fails.
     */
    private void handleIdCard(final Intent data) {
        userInfoLayout.setVisibility(View.VISIBLE);
        if (data == null) {
            return;
        }
        String contenType = data.getStringExtra("contentType");
        if (TextUtils.isEmpty(contenType)) {
            return;
        }
        if ("IDCardFront".equals(contenType)) {
            String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), frontFileName)
                    .getAbsolutePath();
            handleUploadImage(filePath, contenType, imgIdCardFront, tvIdCardFront);
            recIDCard("front", filePath);
        } else if ("IDCardBack".equals(contenType)) {
            String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), backFileName)
                    .getAbsolutePath();
            handleUploadImage(filePath, contenType, imgIdCardBack, tvIdCardBack);
            recIDCard("back", filePath);
        }
    }

    /**
     * Uploads the saved licence front and runs driving licence OCR on the same file. words_result
     * is read as an object keyed by field name; 准驾车型 must be present, otherwise the JSONException
     * is caught and no field is set.
     */
    private void handleLienseCard() {
        licenseInfoLayout.setVisibility(View.VISIBLE);
        String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(),
                licenseFileName).getAbsolutePath();
        handleUploadImage(filePath, String.valueOf(REQUEST_CODE_DRIVING_LICENSE_FRONT), imgLicenseCard, tvLicenseCard);
        OcrRecognizer.recognizeDrivingLicense(getActivity(),
                FileUtil.getSaveFile(Application.getInstance(), licenseFileName).getAbsolutePath(),
                new OcrRecognizer.ResultCallback() {
                    @Override
                    public void onRecognized(String result) {
                        try {
                            if (TextUtils.isEmpty(result)) {
                                Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                                return;
                            }
                            JSONObject json = new JSONObject(result);
                            JSONObject data = json.getJSONObject("words_result");
                            if (data != null) {
                                String licenseSort = data.getJSONObject("准驾车型").getString("words");
                                Log.d(TAG, "onResult: ........workresult = " + data);
                                String licenseBeginDate = "";
                                String licenseEndDate = "";
                                // The begin date comes from 有效期限 only when a 至 entry also exists,
                                // otherwise from 有效起始日期 if present. If neither applies, the begin
                                // field is overwritten with an empty string, and likewise the end
                                // field when 至 is absent.
                                if (data.has("有效期限") && data.has("至")) {
                                    licenseBeginDate = TimeChangeUtil.getFormateDate(data.getJSONObject("有效期限").getString("words"));
                                } else if (data.has("有效起始日期")) {
                                    licenseBeginDate = TimeChangeUtil.getFormateDate(data.getJSONObject("有效起始日期").getString("words"));
                                }
                                if (data.has("至")) {
                                    licenseEndDate = TimeChangeUtil.getFormateDate(data.getJSONObject("至").getString("words"));
                                }

                                etLicenseSort.setText(licenseSort);
                                etLicenseBeginDate.setText(licenseBeginDate);
                                etLicenseEndDate.setText(licenseEndDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "onResult: .....result = " + result);
                    }
                });
    }

    /**
     * Uploads the licence back and runs general OCR, whose words_result is an array that Gson
     * turns into ResScanWord items.
     */
    private void handleLienseCardBack() {
        licenseInfoLayout.setVisibility(View.VISIBLE);
        String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(),
                licenseBackFileName).getAbsolutePath();
        handleUploadImage(filePath, String.valueOf(REQUEST_CODE_DRIVING_LICENSE_BACK), imgLicenseCardBack,
                tvLicenseCardBack);
        OcrRecognizer.recognizeGeneral(getActivity(),
                FileUtil.getSaveFile(Application.getInstance(), licenseBackFileName).getAbsolutePath(),
                new OcrRecognizer.ResultCallback() {
                    @Override
                    public void onRecognized(String result) {
                        try {
                            if (TextUtils.isEmpty(result)) {
                                Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                                return;
                            }
                            JSONObject json = new JSONObject(result);
                            JSONArray wordsResultsArry = json.getJSONArray("words_result");
                            if (wordsResultsArry != null) {
                                Type listType = new TypeToken<List<ResScanWord>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<ResScanWord> wordsResult = gson.fromJson(wordsResultsArry.toString(), listType);
                                Log.d(TAG, "onResult: wordsResult = " + wordsResultsArry);
                                if (wordsResult != null) {
                                    String driveNum = "";
                                    // The first word that CommonUtils.isNumeric accepts is tried
                                    // as the licence number; a length outside 10 to 14 clears it
                                    // and the next numeric word is tried, and once one fits, later
                                    // words are skipped. For words 2021 then 1234567890123, if
                                    // isNumeric accepts both, 2021 is rejected at 4 digits and the
                                    // 13-digit value is set.
                                    for (int i = 0; i < wordsResult.size(); i++) {
                                        String driveLicenseNum = wordsResult.get(i).getWord();
                                        if (CommonUtils.isNumeric(driveLicenseNum)) {
                                            if (TextUtils.isEmpty(driveNum)) {
                                                driveNum = driveLicenseNum;
                                                if (driveNum.length() < 10 || driveNum.length() > 14) {
                                                    driveNum = "";
                                                }
                                                if (!TextUtils.isEmpty(driveNum)) {
                                                    etLicenseNum.setText(driveNum);
                                                }
                                            }
                                        }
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
     * Calls the Baidu OCR SDK directly with direction detection on and image quality set to 20. A
     * front result fills name, id number and address; a back result fills the begin and end dates
     * through getFormateDate. Null words become empty strings, and errors are only printed.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d(TAG, "onResult: result = " + result);
                if (result != null) {
                    if ("front".equals(idCardSide)) {
                        etName.setText(result.getName() == null ? "" : result.getName().toString());
                        etIdCard.setText(result.getIdNumber() == null ? "" : result.getIdNumber().toString());
                        etAddress.setText(result.getAddress() == null ? "" : result.getAddress().toString());
                    } else if ("back".equals(idCardSide)) {
                        try {
                            String beginDate = result.getSignDate() == null ? "" : result.getSignDate().toString();
                            String endDate = result.getExpiryDate() == null ? "" : result.getExpiryDate().toString();

                            etCardBeginDate.setText(TimeChangeUtil.getFormateDate(beginDate));
                            etCardEndDate.setText(TimeChangeUtil.getFormateDate(endDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Handles the transport certificate scan. type is the request code, whose string form makes
     * handleUploadImage store the address in certificateUrl. OCR text is parsed like the licence
     * back, but with a different rule for picking the number.
     */
    private void handleMessage(final int type) {
        String filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(),
                certificateFileName).getAbsolutePath();
        certificateCard.setVisibility(View.VISIBLE);
        handleUploadImage(filePath, String.valueOf(type), imgCertificate, tvCertificate);
        OcrRecognizer.recognizeGeneral(getActivity(), filePath,
                new OcrRecognizer.ResultCallback() {
                    @Override
                    public void onRecognized(String result) {
                        // Unlike the licence handlers, the empty check sits outside the try, and
                        // the toast shows before any parsing.
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(result);
                            JSONArray wordsResultsArry = json.getJSONArray("words_result");
                            Log.d(TAG, "onResult: " + result);
                            if (wordsResultsArry != null) {
                                Type listType = new TypeToken<List<ResScanWord>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<ResScanWord> wordsResult = gson.fromJson(wordsResultsArry.toString(), listType);
                                if (wordsResult != null) {
                                    String driveNum = "";
                                    // The first word that passes CommonUtils.isLetterDigit with
                                    // length 15 to 30 becomes the certificate number and ends the
                                    // callback; shorter or longer words are skipped. For example,
                                    // a 10-character word is rejected and a following 20-character
                                    // letter-digit word is used.
                                    for (int i = 0; i < wordsResult.size(); i++) {
                                        String driveLicenseNum = wordsResult.get(i).getWord();
                                        if (TextUtils.isEmpty(driveNum)) {
                                            driveNum = driveLicenseNum;
                                            if (!CommonUtils.isLetterDigit(driveNum) || driveNum.length() < 15 || driveNum.length() > 30) {
                                                driveNum = "";
                                            }
                                            if (!TextUtils.isEmpty(driveNum)) {
                                                certificateNum.setText(driveNum);
                                                return;
                                            }
                                        }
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
     * Uploads the file through PhotoUtils.uploadImage2 and treats the emitted string as the image
     * address. A non-empty response shows the local file with caching off and the reset label; an
     * empty one shows the failure text. On error only the label changes and the url field keeps
     * its previous value.
     */
    private void handleUploadImage(String filePath, final String type, final ImageView imageView, final TextView
            textView) {
        Log.d(TAG, "accept: ........." + type);
        Disposable mDisposableUpload = PhotoUtils.uploadImage2(filePath)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        Log.d(TAG, "accept: ....type" + type);
                        if (TextUtils.isEmpty(response)) {
                            textView.setTextColor(getResources().getColor(R.color.c_333333));
                            textView.setText(Html.fromHtml(uploadFail));
                        } else {
                            Glide.with(getContext()).load(new File(filePath))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(imageView);
                            textView.setText(getString(R.string.reset_idcard));
                            textView.setTextColor(getResources().getColor(R.color.colorTheme));
                        }
                        // The response, empty or not, is stored in the url field chosen by type:
                        // IDCardFront or IDCardBack for identity sides, request codes as strings
                        // for the other cards. An unmatched type updates only the views.
                        if ("IDCardFront".equals(type)) {
                            idCardFrontUrl = response;
                        } else if ("IDCardBack".equals(type)) {
                            idCardBackUrl = response;
                        } else if (type.equals(String.valueOf(REQUEST_CODE_DRIVING_LICENSE_FRONT))) {
                            lienseCardUrl = response;
                        } else if (type.equals(String.valueOf(REQUEST_CODE_DRIVING_LICENSE_BACK))) {
                            lienseCardBackUrl = response;
                        } else if (type.equals(String.valueOf(REQUEST_CODE_TRANSPORT_CERTIFY))) {
                            certificateUrl = response;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        textView.setTextColor(Application.getInstance().getResources().getColor(R.color.c_333333));
                        textView.setText(Html.fromHtml(uploadFail));
                    }
                });
        getPresenter().addDisposable(mDisposableUpload);
    }

    /**
     * Builds the body from whatever the views and url fields hold, with no validation, and posts
     * it as JSON. Identity and licence dates lose their dots, so 2020.05.01 becomes 20200501,
     * while qualification dates keep their dashes.
     */
    private void handleSubmit() {
        setLoading(false);
        try {
            String cardEndDate = etCardEndDate.getText().toString().replace(".", "");
            String licenseEndDate = etLicenseEndDate.getText().toString().replace(".", "");

            // A 长期 end date is replaced with the fixed value 99991231 in the same digit-only form
            // as the other dates.
            if ("长期".equals(cardEndDate)) {
                cardEndDate = "99991231";
            }
            if ("长期".equals(licenseEndDate)) {
                licenseEndDate = "99991231";
            }

            MapUtil.CustomerHashMap map = MapUtil.newMap().append("fullName", etName.getText().toString())
                    .append("idCardNo", etIdCard.getText().toString())
                    .append("address", etAddress.getText().toString())
                    .append("idCardValidTime", etCardBeginDate.getText().toString().replace(".", ""))
                    .append("idCardExpirationTime", cardEndDate)
                    .append("idCardFrontUrl", idCardFrontUrl)
                    .append("idCardBackUrl", idCardBackUrl)
                    .append("drivingLicense", lienseCardUrl)
                    .append("transportBusinessQualificationNo", certificateNum.getText().toString())
                    .append("transportBusinessQualification", certificateUrl)
                    .append("drivingLicenseSubPage", lienseCardBackUrl)
                    .append("drivingPermitType", etLicenseSort.getText().toString())
                    .append("issuingDrivingOrganizations", etLicenseOrgan.getText().toString())
                    .append("drivingLicenseNo", etLicenseNum.getText().toString())
                    .append("drivingLicenseValidTime", etLicenseBeginDate.getText().toString().replace(".", ""))
                    .append("drivingLicenseExpirationTime", licenseEndDate)
                    .append("qualificationValidTime", tvQualificationBeginDate.getText().toString())
                    .append("qualificationExpirationTime", tvQualificationEndDate.getText().toString());
            Disposable disposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi().
                    postBody("v1/user/addBaseInfo", HttpMethods.mGson.toJson(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Log.d(TAG, "accept: ...." + result);
                        // If parsing the response or reading code throws, RxJava passes the
                        // exception to the error consumer below, which still calls release and
                        // reports it. Code 10000 shows the success toast and finishes the
                        // activity; any other code shows the server message.
                        JSONObject obj = new JSONObject(result);
                        release();
                        if (obj.getInt("code") == 10000) {
                            Toast.makeText(getActivity(), getString(R.string.user_info_toast), Toast.LENGTH_LONG)
                                    .show();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), obj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> {
                        release();
                        ErrorHandler.handle(getContext(), throwable);
                        throwable.printStackTrace();
                    });
            getPresenter().addDisposable(disposable);
        } catch (Exception e) {
            // Only catches exceptions raised while building the map and subscribing; failures
            // after the request starts go to the error consumer instead.
            e.printStackTrace();
        }
    }
}
