/*
 * Runs a driver-certification form for identity card, driving licence and transport qualification
 * details, fills it from the server and from OCR of photographed documents, then submits it. On
 * start, the user-center request runs first, and only its success decides between the empty view
 * and filling fields from DataManager's cached certification info. Tapping a card image either
 * previews the stored URL or, when the OCR token is present and permissions are granted, launches
 * a scanner whose result comes back through onActivityResult. Each returned photo is uploaded, its
 * URL is kept in one of five URL fields, and OCR text fills the matching inputs. handleSubmit
 * reads all inputs and those URLs into one JSON body and, on success, tells the host activity to
 * change tabs.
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
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must implement CertifyTabSelect, because initView casts getActivity() to it.
 * The view fields below are used directly from initView onward, so they need to be non-null by
 * then.
 */
public class UserInfoFragment extends BaseFragment {

    private static final String TAG = UserInfoFragment.class.getName();
    /**
     * Both identity-card sides use this one request code. handleIdCard tells the sides apart by
     * the contentType extra in the returned intent, not by the code.
     */
    public static final int REQUEST_CODE_CAMERA = 102;

    /**
     * The text these views hold at submit time is exactly what handleSubmit sends, so OCR
     * callbacks and date pickers write straight into them.
     */
    LinearLayout userInfoLayout;
    LinearLayout licenseInfoLayout;
    TextView tvIdCardFront;
    TextView tvIdCardBack;
    TextView tvLicenseCard;
    TextView tvLicenseCardBack;
    TextView tvCertificate;
    EditText etName;
    EditText etIdCard;
    TextView etCardBeginDate;
    TextView etCardEndDate;
    EditText etAddress;
    EditText certificateNum;
    ImageView imgIdCardFront;
    ImageView imgIdCardBack;
    ImageView imgLicenseCard;
    ImageView imgLicenseCardBack;
    ImageView imgCertificate;
    EditText etLicenseSort;
    EditText etLicenseOrgan;
    EditText etLicenseNum;
    TextView etLicenseBeginDate;
    TextView etLicenseEndDate;
    TextView tvSubmit;
    LinearLayout certificateCard;
    LinearLayout linearQualificationDate;
    TextView tvQualificationBeginDate;
    TextView tvQualificationEndDate;

    /**
     * Read once in initView. An empty value stops every scan entry point with a toast instead of
     * launching the scanner.
     */
    private String ocrToken;
    /**
     * Rendered with Html.fromHtml on a card's label when its upload returns an empty result or
     * fails, with the second phrase coloured red.
     */
    private String uploadFail = "上传失败，请 <font color=\"#f22229\">重新上传</font>";
    /**
     * Used for identity and licence dates. handleSubmit strips the dots, so 2021.03.15 is sent as
     * 20210315.
     */
    private SimpleDateFormat sdfDate;
    /**
     * Used for qualification dates, which handleSubmit sends unchanged, dashes included.
     */
    private SimpleDateFormat formatDate;
    /**
     * The host activity. It is asked whether data should be initialised and, after a successful
     * submit, told to change data and select tab 1.
     */
    private CertifyTabSelect tabSelect;
    /**
     * Server URLs of the five card images, set from cached certification info or from upload
     * results. An empty or null value makes the image tap start a scan instead of a preview, and
     * the values go into the submit body as they are.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String lienseCardUrl;
    private String lienseCardBackUrl;
    private String certificateUrl;
    private ResCertificationDetail detailInfo;
    /**
     * These request codes return from the scanner activities. handleUploadImage also uses their
     * string forms, such as "121" for the licence front, as tags to pick which URL field gets the
     * upload result.
     */
    public static final int REQUEST_CODE_DRIVING_LICENSE_FRONT = 121;
    public static final int REQUEST_CODE_DRIVING_LICENSE_BACK = 122;
    private static final int REQUEST_CODE_TRANSPORT_CERTIFY = 126;

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // The token is stored under "ocr_token" and read only here, so a token saved later is seen
        // only when the view is initialised again.
        ocrToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("ocr_token");
        sdfDate = new SimpleDateFormat("yyyy.MM.dd");
        formatDate = new SimpleDateFormat("yyyy-MM-dd");
        // Throws ClassCastException if the host activity does not implement CertifyTabSelect.
        tabSelect = (CertifyTabSelect) getActivity();
        // Hides the sections and sets default labels first, so the sections stay hidden if the
        // user-center request fails and the callback never runs.
        initNoContentView();
        setLoading(false);
        // The branch below runs only after DataManager.updateUserCenter has stored the fresh
        // response.
        updateUserCenter(new Runnable() {
            @Override
            public void run() {
                // The empty view is shown only when CertifyUtil reports no info and the host does
                // not ask for data initialisation. If either one is true, the cached details are
                // loaded instead.
                if (!CertifyUtil.hasInfo() && !tabSelect.isInitData()) {
                    //未实名认证
                    initEmptyView();
                } else {
                    detailInfo = DataManager.getCertInfo();
                    initData();
                }
            }
        });
    }

    /**
     * Fetches v1/user/center on the io scheduler and handles the reply on the main thread. next
     * runs only on success, and release is called on both the success and the error path.
     */
    private void updateUserCenter(final Runnable next) {
        HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1/user/center", MapUtil.newMap())
                .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResUserCenter>() {
                    @Override
                    public void accept(ResUserCenter resUserCenter) throws Exception {
                        // Stores the response, then posts EventChecking(1) and EventRefresh(3) as
                        // sticky events, so subscribers that register later still receive the
                        // latest ones.
                        DataManager.updateUserCenter(resUserCenter);
                        EventBus.getDefault().postSticky(new EventChecking(1));
                        EventBus.getDefault().postSticky(new EventRefresh(3));
                        release();
                        if (null != next) {
                            next.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, next is skipped, so the sections keep the hidden state set
                        // by initNoContentView.
                        ErrorHandler.handle(getContext(), throwable);
                        release();
                    }
                });
    }

    /**
     * Hides the two main sections but leaves the certificate card as it is.
     */
    private void initEmptyView() {
        userInfoLayout.setVisibility(View.GONE);
        licenseInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Copies cached certification details into the inputs and loads any stored images. It then
     * recomputes section visibility from what the views now hold, which overrides the VISIBLE
     * states set at the top. With null detailInfo, only the visibility checks run, against
     * whatever the views already contain.
     */
    private void initData() {
        if (detailInfo != null) {
            userInfoLayout.setVisibility(View.VISIBLE);
            licenseInfoLayout.setVisibility(View.VISIBLE);
            certificateCard.setVisibility(View.VISIBLE);
            etName.setText(detailInfo.getFullName());
            etIdCard.setText(detailInfo.getIdCardNo());
            etAddress.setText(detailInfo.getAddress());
            // Dates go through TimeChangeUtil.getFormateDate, the same call the OCR paths use, so
            // cached and scanned dates are formatted alike.
            etCardBeginDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getIdCardValidTime()));
            etCardEndDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getIdCardExpirationTime()));
            etLicenseSort.setText(detailInfo.getDrivingPermitType());
            etLicenseOrgan.setText(detailInfo.getIssuingDrivingOrganizations());
            etLicenseNum.setText(detailInfo.getDrivingLicenseNo());
            etLicenseBeginDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getDrivingLicenseValidTime()));
            etLicenseEndDate.setText(TimeChangeUtil.getFormateDate(detailInfo.getDrivingLicenseExpirationTime()));
            certificateNum.setText(detailInfo.getTransportBusinessQualificationNo());
            // Each image block runs only for a non-empty URL. It relabels the button as a
            // re-upload, keeps the URL for preview and submit, and loads the image with memory and
            // disk caching skipped, showing img_load_fail if loading fails.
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
            // The qualification dates are filled only inside this branch, and only when both begin
            // and end are non-empty. With no certificate image URL, cached dates are never shown.
            if (!TextUtils.isEmpty(detailInfo.getTransportBusinessQualification())) {
                Glide.with(getContext()).load(detailInfo.getTransportBusinessQualification())
                        .error(R.drawable.img_load_fail)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgCertificate);
                tvCertificate.setText(getString(R.string.reset_idcard));
                tvCertificate.setTextColor(getResources().getColor(R.color.colorTheme));
                certificateUrl = detailInfo.getTransportBusinessQualification();
                if (!TextUtils.isEmpty(detailInfo.getQualificationValidTime())
                        && !TextUtils.isEmpty(detailInfo.getQualificationExpirationTime())) {
                    tvQualificationBeginDate.setText(detailInfo.getQualificationValidTime());
                    tvQualificationEndDate.setText(detailInfo.getQualificationExpirationTime());
                }
            }
        }
        // A section stays visible if any of its text fields holds text or its image URLs count as
        // present, as decided by the two checks below.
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
        // The certificate card shows when either its number or its image URL is present, and hides
        // only when both are empty.
        if (TextUtils.isEmpty(certificateNum.getText()) && TextUtils.isEmpty(certificateUrl)) {
            certificateCard.setVisibility(View.GONE);
        } else {
            certificateCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called before the user-center request, so the default labels and hidden sections are in
     * place while that request runs.
     */
    private void initNoContentView() {
        userInfoLayout.setVisibility(View.GONE);
        licenseInfoLayout.setVisibility(View.GONE);
        tvIdCardFront.setText(getString(R.string.idcard_front));
        tvIdCardBack.setText(getString(R.string.idcard_back));
        tvLicenseCard.setText(getString(R.string.licence_front));
        tvLicenseCardBack.setText(getString(R.string.licence_back));
    }

    /**
     * True only when all five identity text fields are empty and neither identity image URL is
     * set. A single filled field or URL keeps the section visible.
     */
    private boolean isUserInfoEmpty() {
        int etNamelength = etName.getText().length();
        int etIdCardlength = etIdCard.getText().length();
        int etAddresslength = etAddress.getText().length();
        int etCardBeginDatelength = etCardBeginDate.getText().length();
        int etCardEndDatelength = etCardEndDate.getText().length();
        return etNamelength == 0 && etIdCardlength == 0 && etAddresslength == 0
                && etCardBeginDatelength == 0 && etCardEndDatelength == 0
                && TextUtils.isEmpty(idCardFrontUrl) && TextUtils.isEmpty(idCardBackUrl);
    }

    /**
     * True when all five licence text fields are empty and at least one of the two licence image
     * URLs is empty. With no licence text, both images must be present for the section to show.
     */
    private boolean isLienseEmpty() {
        int etLicenseSortlength = etLicenseSort.getText().length();
        int etLicenseOrganlength = etLicenseOrgan.getText().length();
        int etLicenseNumlength = etLicenseNum.getText().length();
        int etLicenseBeginDatelength = etLicenseBeginDate.getText().length();
        int etLicenseEndDatelength = etLicenseEndDate.getText().length();
        return etLicenseSortlength == 0 && etLicenseOrganlength == 0 && etLicenseNumlength == 0
                && etLicenseBeginDatelength == 0 && etLicenseEndDatelength == 0
                && (TextUtils.isEmpty(lienseCardUrl) || TextUtils.isEmpty(lienseCardBackUrl));
    }

    /**
     * Image taps preview an already uploaded image and otherwise start a scan. Label taps always
     * start a new scan, which is how a stored image gets replaced. The two-argument date picker
     * serves identity dates (first argument true) and licence dates.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_idcard_front:
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), idCardFrontUrl);
                    return;
                }
                toIdCardFront();
                break;
            case R.id.tv_idcard_front:
                toIdCardFront();
                break;
            case R.id.img_idcard_back:
                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), idCardBackUrl);
                    return;
                }
                toIdCardBack();
                break;
            case R.id.tv_idcard_back:
                toIdCardBack();
                break;
            case R.id.img_license_front_card:
                if (!TextUtils.isEmpty(lienseCardUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseCardUrl);
                    return;
                }
                toLienseFront();
                break;
            case R.id.tv_license_front_card:
                toLienseFront();
                break;
            case R.id.img_license_back_card:
                if (!TextUtils.isEmpty(lienseCardBackUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), lienseCardBackUrl);
                    return;
                }
                toLienseBack();
                break;
            case R.id.tv_license_back_card:
                toLienseBack();
                break;
            case R.id.img_certificate:
                if (!TextUtils.isEmpty(certificateUrl)) {
                    CertifyUtil.previewPhoto(getActivity(), certificateUrl);
                    return;
                }
                toCertificate();
                break;
            case R.id.tv_certificate:
                toCertificate();
                break;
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
            case R.id.license_effective_end_date:
                showTimeDialog(false, true);
                break;
            // The qualification pickers use the one-argument overload, which takes only the
            // end-date flag.
            case R.id.qualification_begin_date:
                showTimeDialog(false);
                break;
            case R.id.qualification_end_date:
                showTimeDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * Names of the local files the scanners write to. The result handlers pass the same names to
     * FileUtil.getSaveFile, so renaming one on only the launch side would point its handler at a
     * different file.
     */
    private String frontFileName = "front.jpg";
    private String backFileName = "back.jpg";
    private String licenseFileName = "licenseFront.jpg";
    private String licenseBackFileName = "licenseBack.jpg";
    private String certificateFileName = "certificate.jpg";
    /**
     * Requested before any scanner launch. The launch itself runs as the callback passed to
     * permissionHelper.request.
     */
    private String[] permission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The five scan launchers share one shape. With a token, they request permissions and then
     * start the scanner with a file name and request code. Without a token, they show a toast and
     * do nothing else.
     */
    private void toIdCardFront() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanIdcarFront(getActivity(), frontFileName, REQUEST_CODE_CAMERA);
                }
            };
            permissionHelper.request(permission, next);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    private void toIdCardBack() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanIdCardBack(getActivity(), backFileName, REQUEST_CODE_CAMERA);
                }
            };
            permissionHelper.request(permission, next);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Licence front, licence back and certificate use the general card scanner, each with its own
     * request code, which onActivityResult maps to a separate handler.
     */
    private void toLienseFront() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(getActivity(),
                            licenseFileName,
                            REQUEST_CODE_DRIVING_LICENSE_FRONT);
                }
            };
            permissionHelper.request(permission, next);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    private void toLienseBack() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(getActivity(),
                            licenseBackFileName,
                            REQUEST_CODE_DRIVING_LICENSE_BACK);
                }
            };
            permissionHelper.request(permission, next);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    private void toCertificate() {
        if (!TextUtils.isEmpty(ocrToken)) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.toScanGeneralCard(
                            getActivity(),
                            certificateFileName,
                            REQUEST_CODE_TRANSPORT_CERTIFY);
                }
            };
            permissionHelper.request(permission, next);
        } else {
            Toast.makeText(getActivity(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a date wheel from 1901-01-01 00:00 to the current date and time moved into the year
     * 2100. For end dates the title reads "长期", and tapping it writes that text into the end
     * field. Picked dates are written as yyyy.MM.dd.
     */
    private void showTimeDialog(final boolean isIdCard, final boolean isEndDate) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so 0 means January.
        calendar.set(Calendar.YEAR, 1901);//设置开始年
        calendar.set(Calendar.MONTH, 0);//设置开始月
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置开始日期
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        //设置结束日期
        Calendar calendar1 = Calendar.getInstance();
        // Only the year is changed, so the end date keeps today's month, day and time.
        calendar1.set(Calendar.YEAR, 2100);
        Date endDate = calendar1.getTime();

        DateWheelHelper.Builder builder = new DateWheelHelper.Builder();
        DateWheelHelper dialog = builder.setActivity(getActivity())
                .setStartDate(startDate).setEndDate(endDate)
                .setTitle(isEndDate ? "长期" : "")
                .setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object extra) {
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

                    @Override
                    public void onClickTitle(String text) {
                        // isIdCard picks which end field, identity or licence, receives the 长期
                        // text. handleSubmit later sends that text as 99991231.
                        if (isIdCard) {
                            etCardEndDate.setText("长期");
                        } else {
                            etLicenseEndDate.setText("长期");
                        }
                    }
                }).build();
        dialog.show();
    }


    /**
     * Qualification-date variant with the same range but an empty title, so it offers no 长期
     * option. Dates are written as yyyy-MM-dd, and onClickTitle does nothing.
     */
    private void showTimeDialog(final boolean isEndDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1901);//设置开始年
        calendar.set(Calendar.MONTH, 0);//设置开始月
        calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置开始日期
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        //设置结束日期
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, 2100);
        Date endDate = calendar1.getTime();

        DateWheelHelper.Builder builder = new DateWheelHelper.Builder();
        DateWheelHelper dialog = builder.setActivity(getActivity())
                .setStartDate(startDate).setEndDate(endDate)
                .setTitle("")
                .setShowFlag(2)
                .setCallback(new DateWheelCallback() {
                    @Override
                    public void onClickOk(Date date, Object extra) {
                        if (isEndDate) {
                            tvQualificationEndDate.setText(formatDate.format(date));
                        } else {
                            tvQualificationBeginDate.setText(formatDate.format(date));
                        }
                    }

                    @Override
                    public void onClickTitle(String text) {
                    }
                }).build();
        dialog.show();
    }

    /**
     * Any result other than RESULT_OK returns early, so a cancelled scan leaves fields, images and
     * URLs unchanged. Otherwise the request code picks the handler for licence front, licence
     * back, certificate or either identity side.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DRIVING_LICENSE_FRONT:
                handleLienseCard();
                break;
            case REQUEST_CODE_DRIVING_LICENSE_BACK:
                handleLienseCardBack();
                break;
            case REQUEST_CODE_TRANSPORT_CERTIFY:
                handleMessage(REQUEST_CODE_TRANSPORT_CERTIFY);
                break;
            case REQUEST_CODE_CAMERA:
                handleIdCard(data);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the identity section, then uses the contentType extra to pick the side. A null intent
     * or any other contentType does nothing further. For each side, the saved photo is uploaded
     * and identity OCR runs on the same file, and the two calls finish independently.
     */
    private void handleIdCard(Intent data) {
        userInfoLayout.setVisibility(View.VISIBLE);
        String filePath;
        if (data != null) {
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), frontFileName).getAbsolutePath();
                    handleUploadImage(filePath, "IDCardFront", imgIdCardFront, tvIdCardFront);
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), backFileName).getAbsolutePath();
                    handleUploadImage(filePath, "IDCardBack", imgIdCardBack, tvIdCardBack);
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                }
            }
        }
    }

    /**
     * Starts the upload and the driving-licence OCR on the same saved file. OCR fills the licence
     * type and dates, and the upload later sets lienseCardUrl.
     */
    private void handleLienseCard() {
        licenseInfoLayout.setVisibility(View.VISIBLE);
        String filePath;
        filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), licenseFileName).getAbsolutePath();
        handleUploadImage(filePath, REQUEST_CODE_DRIVING_LICENSE_FRONT + "", imgLicenseCard, tvLicenseCard);
        OcrRecognizer.recognizeDrivingLicense(getActivity(), FileUtil.getSaveFile(Application.getInstance(),
                licenseFileName).getAbsolutePath(), new OcrRecognizer.ResultCallback() {
            @Override
            public void onRecognized(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);

                    // getJSONObject throws when a key is absent. A result without words_result or
                    // 准驾车型 therefore lands in the catch and leaves every licence field untouched.
                    JSONObject workresult = jsonObject.getJSONObject("words_result");
                    if (workresult != null) {
                        String sortString = workresult.getJSONObject("准驾车型").getString("words");
                        Log.d(TAG, "onResult: ........workresult = " + workresult);
                        JSONObject effectiveJson;
                        String effectiveJsonString = "";
                        // The begin date is taken from 有效期限 only when 至 is also present, otherwise
                        // from 有效起始日期. If neither applies, it stays empty and clears the begin
                        // field.
                        if (workresult.has("有效期限") && workresult.has("至")) {
                            effectiveJson = workresult.getJSONObject("有效期限");
                            effectiveJsonString = TimeChangeUtil.getFormateDate(effectiveJson.getString("words"));
                        } else if (workresult.has("有效起始日期")) {
                            effectiveJson = workresult.getJSONObject("有效起始日期");
                            effectiveJsonString = TimeChangeUtil.getFormateDate(effectiveJson.getString("words"));
                        }
                        String endJsonString = "";
                        // The end date is read only from 至. When that key is missing it stays
                        // empty, which then clears the end field.
                        if (workresult.has("至")) {
                            endJsonString = TimeChangeUtil.getFormateDate(workresult.getJSONObject("至").getString("words"));
                        }

                        // All three fields are written together after parsing, so an exception
                        // earlier changes none of them.
                        etLicenseSort.setText(sortString);
                        etLicenseBeginDate.setText(effectiveJsonString);
                        etLicenseEndDate.setText(endJsonString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "onResult: .....result = " + result);
            }
        });
    }

    /**
     * Uploads the licence back photo and runs general OCR on it, then searches the returned word
     * list for the licence number.
     */
    private void handleLienseCardBack() {
        licenseInfoLayout.setVisibility(View.VISIBLE);
        String filePath;
        filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), licenseBackFileName).getAbsolutePath();
        handleUploadImage(filePath, REQUEST_CODE_DRIVING_LICENSE_BACK + "", imgLicenseCardBack, tvLicenseCardBack);
        OcrRecognizer.recognizeGeneral(getActivity(), FileUtil.getSaveFile(Application.getInstance(),
                licenseBackFileName).getAbsolutePath(), new OcrRecognizer.ResultCallback() {
            @Override
            public void onRecognized(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Here words_result is an array, which Gson maps to a list of ResScanWord.
                    JSONArray workResultArray = jsonObject.getJSONArray("words_result");
                    if (workResultArray != null) {
                        Type type = new TypeToken<List<ResScanWord>>() {
                        }.getType();
                        List<ResScanWord> workresult = new Gson().fromJson(workResultArray.toString(), type);
                        Log.d(TAG, "onResult: wordsResult = " + workResultArray);
                        if (workresult != null) {
                            String preWord = "";
                            // preWord is assigned only after word was blanked, so it stays empty
                            // and the loop keeps testing later words until one passes. Example:
                            // for the words "ABC", "12345", "123456789012", ABC is not numeric,
                            // 12345 is numeric but only 5 long and blanked, and 123456789012 has
                            // 12 digits, so it is set and the loop stops. If nothing matches, the
                            // field keeps its old text.
                            for (int i = 0; i < workresult.size(); i++) {
                                String word = workresult.get(i).getWord();
                                // first all-digit word of 10 to 14 characters is taken as the license number
                                if (CommonUtils.isNumeric(word) && TextUtils.isEmpty(preWord)) {
                                    if (word.length() < 10 || word.length() > 14) {
                                        word = "";
                                    }
                                    if (!TextUtils.isEmpty(word)) {
                                        etLicenseNum.setText(word);
                                        break;
                                    }
                                    preWord = word;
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
     * Runs identity-card OCR on the saved file with direction detection on, and the side constant
     * decides which inputs the result fills. The front fills name, number and address, while the
     * back fills issue and expiry dates through TimeChangeUtil. A missing value becomes empty
     * text, and an error is only printed, leaving inputs as they were.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {

                Log.d(TAG, "onResult: result = " + result);
                if (result != null) {
                    if (IDCardParams.ID_CARD_SIDE_FRONT.equals(idCardSide)) {
                        etName.setText(result.getName() == null ? "" : result.getName().toString());
                        etIdCard.setText(result.getIdNumber() == null ? "" : result.getIdNumber().toString());
                        etAddress.setText(result.getAddress() == null ? "" : result.getAddress().toString());
                    } else if (IDCardParams.ID_CARD_SIDE_BACK.equals(idCardSide)) {
                        try {
                            String startTime = result.getSignDate() == null ? "" : result.getSignDate().toString();
                            String endTime = result.getExpiryDate() == null ? "" : result.getExpiryDate().toString();
                            etCardBeginDate.setText(TimeChangeUtil.getFormateDate(startTime));
                            etCardEndDate.setText(TimeChangeUtil.getFormateDate(endTime));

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
     * Handles the certificate photo: shows the card, uploads the photo and runs general OCR to
     * find the certificate number. The only caller passes REQUEST_CODE_TRANSPORT_CERTIFY, so the
     * tag "126" matches the certificate branch in handleUploadImage.
     */
    private void handleMessage(final int what) {
        String filePath;
        filePath = FileUtil.getSaveFile(getActivity().getApplicationContext(), certificateFileName).getAbsolutePath();
        certificateCard.setVisibility(View.VISIBLE);
        handleUploadImage(filePath, what + "", imgCertificate, tvCertificate);
        OcrRecognizer.recognizeGeneral(getActivity(), filePath, new OcrRecognizer.ResultCallback() {
            @Override
            public void onRecognized(String result) {
                // An empty OCR result shows a toast and keeps the certificate number as it was.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray workResultArray = jsonObject.getJSONArray("words_result");
                    Log.d(TAG, "onResult: " + result);
                    if (workResultArray != null) {
                        Type type = new TypeToken<List<ResScanWord>>() {
                        }.getType();
                        List<ResScanWord> workresult = new Gson().fromJson(workResultArray.toString(), type);
                        if (workresult != null) {
                            String preWord = "";
                            // Example: for the words "AB12" and "AB12345678901234", the first is
                            // only 4 long and is blanked. The second is 16 long and becomes the
                            // number if CommonUtils.isLetterDigit accepts it. If nothing matches,
                            // the field keeps its text.
                            for (int i = 0; i < workresult.size(); i++) {
                                String word = workresult.get(i).getWord();
                                // first letter/digit word of 15 to 30 characters is taken as the certificate number
                                if (TextUtils.isEmpty(preWord)) {
                                    if (!CommonUtils.isLetterDigit(word)
                                            || word.length() < 15
                                            || word.length() > 30) {
                                        word = "";
                                    }
                                    if (!TextUtils.isEmpty(word)) {
                                        certificateNum.setText(word);
                                        break;
                                    }
                                    preWord = word;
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
     * Uploads one photo, then updates its image, its label and the URL field chosen by type. type
     * is "IDCardFront", "IDCardBack" or a request code as a string, such as "122" for the licence
     * back, and any other value updates no URL.
     */
    private void handleUploadImage(final String filePath, final String type, final ImageView imageView, final TextView textView) {
        Log.d(TAG, "accept: " + "........." + type);
        Disposable disposable = PhotoUtils.uploadImage2(filePath)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.d(TAG, "accept: ...." + "type" + type);
                        // An empty result counts as failure: the label shows the failure text and
                        // the image is not replaced. The URL field below is still set to that
                        // empty string, so a later image tap starts a new scan instead of a
                        // preview.
                        if (TextUtils.isEmpty(s)) {
                            textView.setTextColor(getResources().getColor(R.color.c_333333));
                            textView.setText(Html.fromHtml(uploadFail));
                        } else {
                            Glide.with(getContext()).load(new File(filePath))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                            textView.setText(getString(R.string.reset_idcard));
                            textView.setTextColor(getResources().getColor(R.color.colorTheme));
                        }
                        if ("IDCardFront".equals(type)) {
                            idCardFrontUrl = s;
                        } else if ("IDCardBack".equals(type)) {
                            idCardBackUrl = s;
                        } else if (type.equals(REQUEST_CODE_DRIVING_LICENSE_FRONT + "")) {
                            lienseCardUrl = s;
                        } else if (type.equals(REQUEST_CODE_DRIVING_LICENSE_BACK + "")) {
                            lienseCardBackUrl = s;
                        } else if (type.equals(REQUEST_CODE_TRANSPORT_CERTIFY + "")) {
                            certificateUrl = s;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, the label shows the failure text but the URL field keeps its
                        // previous value, so an earlier successful upload is still submitted.
                        textView.setTextColor(Application.getInstance().getResources().getColor(R.color.c_333333));
                        textView.setText(Html.fromHtml(uploadFail));
                    }
                });
        // Registered with the presenter's disposables, like the submit request.
        getPresenter().addDisposable(disposable);
    }

    /**
     * Builds the submit body from the current view text and the five URL fields. Null URLs go into
     * the map as they are, and the qualification dates are sent as shown, in yyyy-MM-dd form.
     */
    private void handleSubmit() {
        setLoading(false);
        try {
            // Identity and licence dates lose their dots, so 2030.06.30 becomes 20300630. The 长期
            // text contains no dots and is replaced by 99991231. drivingLicenseEnd holds the
            // identity-card end date, and weldInspectionEnd holds the licence end date.
            String drivingLicenseEnd = etCardEndDate.getText().toString().replace(".", "");
            String weldInspectionEnd = etLicenseEndDate.getText().toString().replace(".", "");
            String drivingLicenseEndResult = "长期".equals(drivingLicenseEnd) ? "99991231" : drivingLicenseEnd;
            String weldInspectionEndResult = "长期".equals(weldInspectionEnd) ? "99991231" : weldInspectionEnd;
            MapUtil.CustomerHashMap params = MapUtil.newMap()
                    .append("fullName", etName.getText().toString())
                    .append("idCardNo", etIdCard.getText().toString())
                    .append("address", etAddress.getText().toString())
                    .append("idCardValidTime", etCardBeginDate.getText().toString().replace(".", ""))
                    .append("idCardExpirationTime", drivingLicenseEndResult)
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
                    .append("drivingLicenseExpirationTime", weldInspectionEndResult)
                    .append("qualificationValidTime", tvQualificationBeginDate.getText().toString())
                    .append("qualificationExpirationTime", tvQualificationEndDate.getText().toString());

            // Posts the JSON on the io scheduler and handles the reply on the main thread. release
            // is called on both the success and the error path.
            Disposable disposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                    .postBody("v1/user/addBaseInfo", HttpMethods.mGson.toJson(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            Log.d(TAG, "accept: ...." + s);
                            // If the reply is not JSON, this constructor throws before release.
                            // RxJava then routes the exception to the error consumer below, which
                            // releases and reports it.
                            JSONObject jsonObject = new JSONObject(s);
                            release();
                            // Only code 10000 counts as success: a toast is shown, then the host
                            // is told changeData(false) and selectTab(1). Any other code goes to
                            // showMaintain and the server message is shown, while the form keeps
                            // its content.
                            if (jsonObject.getInt("code") == 10_000) {
                                Toast.makeText(getActivity(), getString(R.string.user_info_toast), Toast.LENGTH_LONG).show();

                                tabSelect.changeData(false);
                                tabSelect.selectTab(1);

                            } else {
                                getTopPageManager().showMaintain(jsonObject.getInt("code"));
                                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose views back the fields above.
        return R.layout.fragment_user_info;
    }
}
