/*
 * Builds the intents that open the app's screens, the phone dialer, the OCR camera and the photo
 * preview, and it can also shut down the whole app. Fragment screens are hosted by SimpleActivity:
 * openFragment and openSimplePage go through openSimplePageWithFlags, which puts the fragment name
 * and merged arguments into the intent, while openSimplePageForResult does the same through
 * startActivityForResult. H5 pages first resolve a base URL, then take either of those two paths.
 * Many Activity screens open through PassportRoute.toActivity, and others start an Intent
 * directly.
 */
package com.zalderix.logistics_driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.passport.core.PassportRoute;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.driver2.SimpleActivity;
import com.zalderix.driver2.business.FileWebViewActivity;
import com.zalderix.driver2.business.running.GoodRunningActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.common.H5Fragment;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.fund.AddCardFragment;
import com.zalderix.logistics_driver.fund.FundDeatilFragment;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.main.ProtocolActivity;
import com.zalderix.logistics_driver.market.MarketDetailFragment;
import com.zalderix.logistics_driver.mine.AccountSafeActivity;
import com.zalderix.logistics_driver.mine.AddCarActivity;
import com.zalderix.logistics_driver.mine.AddPwdActivity;
import com.zalderix.logistics_driver.mine.CertificationActivity;
import com.zalderix.logistics_driver.mine.CertificationSuccessActivity;
import com.zalderix.logistics_driver.mine.LoginFragment;
import com.zalderix.logistics_driver.mine.MineFragment;
import com.zalderix.logistics_driver.mine.ModifyPhoneActivity;
import com.zalderix.logistics_driver.mine.ModifyPwdActivity;
import com.zalderix.logistics_driver.mine.PhoneVerifyActivity;
import com.zalderix.logistics_driver.mine.SettleDetailFragment;
import com.zalderix.logistics_driver.mine.SignUpFragment;
import com.zalderix.logistics_driver.mine.UpdateCertificationActivity;
import com.zalderix.logistics_driver.mine.UserAuthenticationFragment;
import com.zalderix.logistics_driver.mine.WithDrawActivity;
import com.zalderix.logistics_driver.mine.member.MemberCenterActivity;
import com.zalderix.logistics_driver.mine.member.MemberPaymentResultActivity;
import com.zalderix.logistics_driver.mine.member.model.PaymentResultBundle;
import com.zalderix.logistics_driver.mine.wallet.MyWalletActivity;
import com.zalderix.logistics_driver.oilmarket.gasstation.PaymentResultActivity;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentResultModel;
import com.zalderix.logistics_driver.oilmarket.map.MapMarkerActivity;
import com.zalderix.logistics_driver.oilmarket.map.MapRouteActivity;
import com.zalderix.logistics_driver.oilmarket.map.MarkerMultiRouteActivity;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestParamsModel;
import com.zalderix.logistics_driver.quotation.QuotationMainFragment;
import com.zalderix.logistics_driver.setting.EnvironmentActivity;
import com.zalderix.logistics_driver.setting.FeedbackFragment;
import com.zalderix.logistics_driver.setting.SettingsFragment;
import com.zalderix.logistics_driver.signature.SignatureCertificationActivity;
import com.zalderix.logistics_driver.signature.SignatureEditActivity;
import com.zalderix.logistics_driver.signature.SignatureShowActivity;
import com.zalderix.logistics_driver.view.PhotoPreviewActivity;

import k1.CertificateViewHelper;
import app.request.RequestBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 页面导航，集中管理 activity 跳转
 */

public class PageNavigator extends RequestBase {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call immediately and needs the CALL_PHONE permission granted at
        // runtime; without it startActivity throws SecurityException.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开登录页面
     *
     * @param context: context
     */
    public static void logoutToLogin(Context context) {
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the login page becomes
        // its only screen and Back cannot return to logged-in pages.
        openSimplePageWithFlags(context, LoginFragment.class.getName(),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        // The caller is finished as well, so it does not linger after the task is cleared.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * app 退出
     */
    public static void exitApp() {
        List<Activity> activityList = getRunningActivities(Application.getInstance());
        // A null list means the reflection lookup failed; the process is still killed, just
        // without finishing activities first.
        if (activityList == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return;
        }
        // Finishes every tracked activity before killing the process. Null entries are skipped
        // because a client record's activity field may be unset.
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Reads private framework fields by reflection: Application.mLoadedApk, then its
     * mActivityThread, then that thread's mActivities map, whose records each hold an activity
     * field. It returns null on any exception, such as a field missing on some platform version,
     * and an empty list when mActivities is not a Map.
     */
    public static List<Activity> getRunningActivities(Application application) {
        List<Activity> activities = new ArrayList<>();
        try {
            Field mLoadedApk = android.app.Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object mLoadedApkObj = mLoadedApk.get(application);
            Field mActivityThread = mLoadedApkObj.getClass().getDeclaredField("mActivityThread");
            mActivityThread.setAccessible(true);
            Object mActivityThreadObj = mActivityThread.get(mLoadedApkObj);
            Field mActivitiesObj = mActivityThreadObj.getClass().getDeclaredField("mActivities");
            mActivitiesObj.setAccessible(true);
            Object mActivities = mActivitiesObj.get(mActivityThreadObj);
            if (mActivities instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) mActivities).entrySet()) {
                    Object activityClientRecord = entry.getValue();
                    Field activityField = activityClientRecord.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activities.add((Activity) activityField.get(activityClientRecord));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return activities;
    }

    /**
     * 打开注册页
     *
     * @param context: context
     */
    public static void openSignUp(Context context) {
        openFragment(context, SignUpFragment.class.getName());
    }

    /**
     * 打开主界面
     *
     * @param context: context
     */
    public static void openMain(Context context) {
        PassportRoute.toActivity(context, MainActivity.class);
    }

    /**
     * 打开用户认证界面
     *
     * @param context: context
     */
    public static void openUserAuthentication(Context context) {
        // The static MineFragment.authBlocked flag sends the user straight to the certification
        // page (isSetting false). Otherwise the authentication page opens with
        // MineFragment.certStatus passed as "arg1".
        if (MineFragment.authBlocked) {
            openCertification(context, false);
        } else {
            Bundle arguments = new Bundle();
            arguments.putInt("arg1", MineFragment.certStatus);
            openSimplePage(context, UserAuthenticationFragment.class.getName(), arguments);
        }
    }


    /**
     * 打开我的钱包
     *
     * @param context: context
     */
    public static void openWallet(Context context) {
        PassportRoute.toActivity(context, MyWalletActivity.class);
    }

    /**
     * 打开账户安全界面
     *
     * @param context: context
     */
    public static void openAccountSafe(Context context) {
        PassportRoute.toActivity(context, AccountSafeActivity.class);
    }

    /**
     * 打开提现界面
     *
     * @param context: context
     */
    public static void openWithDraw(Context context, String bankPwd, String cardNumber) {
        PassportRoute.toActivity(context, WithDrawActivity.class,
                WithDrawActivity.createArguments(bankPwd, cardNumber));
    }

    /**
     * 打开 -设置 -环境配置界面（测试用）
     *
     * @param context
     */
    public static void openEnvironmentSettings(Context context) {
        // No NEW_TASK flag is added here, so the context should be an Activity. Android rejects
        // such a start from most non-Activity contexts.
        context.startActivity(new Intent(context, EnvironmentActivity.class));
    }

    /**
     * 打开常用路线的地址标记界面
     *
     * @param context
     */
    public static void openMapMarker(Context context) {
        context.startActivity(new Intent(context, MapMarkerActivity.class));
    }

    /**
     * 打开常用路线页
     *
     * @param context: context
     */
    public static void openMapRoute(Context context) {
        context.startActivity(new Intent(context, MapRouteActivity.class));
    }

    /**
     * 打开常用路线多路线地址标记界面
     *
     * @param context
     */
    public static void openMarkerMultiRoute(Context context, List<MapMultilineModel> mapRecordList,
                                            LatLng latLng, RequestParamsModel requestParam) {
        Intent intent = new Intent(context, MarkerMultiRouteActivity.class);
        // The list is cast to ArrayList, so callers must pass an actual ArrayList or a
        // ClassCastException follows.
        intent.putExtras(MarkerMultiRouteActivity.newArguments((ArrayList<MapMultilineModel>) mapRecordList, latLng, requestParam));
        context.startActivity(intent);
    }

    /**
     * 会员中心
     *
     * @param context
     */
    public static void openMemberCenter(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    /**
     * 打开实名认证界面
     *
     * @param context
     */
    public static void openCertification(Context context, boolean isSetting) {
        PassportRoute.toActivity(context, CertificationActivity.class,
                CertificationActivity.createArguments(isSetting));
    }

    /**
     * 打开修改手机号界面
     *
     * @param context
     */
    public static void openModifyPhone(Context context) {
        PassportRoute.toActivity(context, ModifyPhoneActivity.class);
    }


    /**
     * 打开修改密码界面
     *
     * @param context
     */
    public static void openModifyPassword(Context context) {
        PassportRoute.toActivity(context, ModifyPwdActivity.class);
    }

    /**
     * 打开设置密码界面
     *
     * @param context
     */
    public static void openAddPassword(Context context) {
        PassportRoute.toActivity(context, AddPwdActivity.class);
    }


    /**
     * 打开添加银行卡界面
     *
     * @param context
     */
    public static void openAddCard(Context context, boolean isAddLicensePlate) {
        openSimplePage(context, AddCardFragment.class.getName(), AddCardFragment.createArguments(isAddLicensePlate));
    }

    /**
     * 打开设置手机号验证码界面
     *
     * @param context
     */
    public static void openPhoneVerify(Context context) {
        PassportRoute.toActivity(context, PhoneVerifyActivity.class);
    }

    /**
     * 打开带参数的手机号验证码界面
     *
     * @param context
     */
    public static void openPhoneVerify(Context context, String phone) {
        PassportRoute.toActivity(context, PhoneVerifyActivity.class, PhoneVerifyActivity.newArguments(phone));
    }


    /**
     * 打开行情界面
     *
     * @param context: context
     */
    public static void openQuotation(Context context) {
        openFragment(context, QuotationMainFragment.class.getName());
    }

    /**
     * 打开设置界面
     *
     * @param context: context
     */
    public static void openSettings(Context context) {
        openFragment(context, SettingsFragment.class.getName());
    }

    /**
     * 打开意见反馈界面
     *
     * @param context: context
     */
    public static void openFeedback(Context context) {
        openFragment(context, FeedbackFragment.class.getName());
    }


    /**
     * 打开签名认证界面
     *
     * @param context: context
     */
    public static void openSignatureCertification(Context context) {
        PassportRoute.toActivity(context, SignatureCertificationActivity.class);
    }

    /**
     * 打开签名显示界面
     *
     * @param context: context
     */
    public static void openSignatureShow(Context context) {
        PassportRoute.toActivity(context, SignatureShowActivity.class);
    }

    /**
     * 打开签名编辑界面
     *
     * @param context: context
     */
    public static void openSignatureEdit(Context context) {
        PassportRoute.toActivity(context, SignatureEditActivity.class);
    }

    /**
     * 打开签名认证成功界面
     *
     * @param context: context
     */
    public static void openCertificationSuccess(Context context) {
        PassportRoute.toActivity(context, CertificationSuccessActivity.class);
    }

    /**
     * 打开添加车辆界面
     *
     * @param context
     */
    public static void openAddCar(Context context) {
        // An empty car id with action "add" opens the page in create mode.
        Bundle arguments = AddCarActivity.createArguments("", "add");
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }


    /**
     * 打开添加车辆界面
     *
     * @param context
     */
    public static void openAddCarWithData(Context context, String carId, String actionType) {
        Bundle arguments = AddCarActivity.createArguments(carId, actionType);
        Intent intent = new Intent(context, AddCarActivity.class);
        // Unlike openAddCar, this also works from a non-Activity context because it adds NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    /**
     * 打开有参数的交易界面
     *
     * @param context
     */
    public static void openMainWithExtras(Context context, String recommendType, String recommendId) {
        PassportRoute.toActivity(context, MainActivity.class, MainActivity.createPushBundle(recommendType, recommendId));
    }

    /**
     * 打开交易界面
     *
     * @param context
     */
    public static void openMainWithTab(Context context, int tab) {
        PassportRoute.toActivity(context, MainActivity.class, MainActivity.createTabBundle(tab));
    }

    /**
     * 打开交易界面
     *
     * @param context
     */
    public static void openMainWithArgs(Context context, int tab, String feedEntityStr) {
        PassportRoute.toActivity(context, MainActivity.class, MainActivity.createTabDataBundle(tab, feedEntityStr));
    }

    /**
     * 打开常跑路线界面
     */
    public static void openRunning(Context context) {
        PassportRoute.toActivity(context, GoodRunningActivity.class);
    }

    /**
     * 打开结算详情界面
     */
    public static void openSettleDetail(Context context, String itemId) {
        openSimplePage(context, SettleDetailFragment.class.getName(), SettleDetailFragment.newArguments(itemId));
    }

    /**
     * 打开资金详情界面
     */
    public static void openFundDetail(Context context, String subType, boolean isSatus) {
        openSimplePage(context, FundDeatilFragment.class.getName(), FundDeatilFragment.newArguments(subType, isSatus));
    }

    /**
     * 打开h5界面
     */
    public static void openH5Page(Context context, String url) {
        // A request type of -1 means a plain start with no result expected.
        openH5PageForResult(context, url, -1);
    }

    /**
     * 客服电话
     */
    public static void callServiceHotline(Context context) {
        // Uses dialPhone, so the hotline opens in the dialer without needing call permission.
        dialPhone(context, "4001234567");
    }

    /**
     * 打开详情h5界面
     */
    public static void openFileWebView(Context context, Bundle bundle) {
        PassportRoute.toActivity(context, FileWebViewActivity.class, bundle);
    }

    /**
     * 打开行情详情界面
     */
    public static void openMarketDetail(Context context, String traderId, boolean filterSelf) {
        openSimplePage(context, MarketDetailFragment.class.getName(), MarketDetailFragment.newInstance(traderId, filterSelf));
    }

    public static void openH5PageForResult(Context context, String url, int requestType) {
        // Flags of -1 means no extra intent flags are added.
        openH5Internal(context, url, -1, requestType);
    }

    public static void openH5Internal(Context context, String url, int flags, int requestType) {

        // The URL chooses the base host: a path containing "/ssoHtml/" uses the "sso" base, and
        // any other uses "purchase". For example, "/ssoHtml/login" resolves against the sso base.
        String platformKey = url.contains("/ssoHtml/") ? "sso" : "purchase";

        String baseH5Url = NetworkConfig.getH5Url(platformKey);
        // Falls back to the default H5 URL when no base is configured for that key.
        if (TextUtils.isEmpty(baseH5Url)) {
            baseH5Url = NetworkConfig.getH5DefaultUrl();
        }

        // The H5Fragment instance is only used to build its arguments. Only its class name and
        // arguments travel in the intent, and SimpleActivity recreates the fragment from them.
        final Fragment fragment = H5Fragment.newInstance(StringUtil.buildUrl(baseH5Url, url));
        // -1 starts normally with the given flags. Any other value starts for a result, which
        // throws for a non-Activity context.
        if (-1 == requestType) {
            openSimplePageWithFlags(context, fragment.getClass().getName(), flags, fragment.getArguments());
        } else {
            openSimplePageForResult(context, fragment.getClass().getName(), fragment.getArguments(), requestType);
        }
    }

    public static void openUserCertificate(Context context, ResUserCertificate resUserCertificate) {
        new CertificateViewHelper().show(context, resUserCertificate);
    }


    /**
     * 打开修改认证信息界面
     */
    public static void openUpdateCertification(Context context, ResCertificateInfo resCertificationDetail) {
        Intent intent = new Intent(context, UpdateCertificationActivity.class);
        intent.putExtras(UpdateCertificationActivity.createArguments(resCertificationDetail));
        context.startActivity(intent);
    }

    /**
     * 打开支付结果界面
     *
     * @param context: context
     * @param model:   model
     */
    public static void openPaymentResult(Context context, PaymentResultModel model) {
        PassportRoute.toActivity(context, PaymentResultActivity.class, PaymentResultActivity.newArguments(model));
    }

    /**
     * 打开会员支付结果界面
     *
     * @param context: context
     * @param model:   model
     */
    public static void openMemberPaymentResult(Context context, PaymentResultBundle model) {
        Intent intent = new Intent(context, MemberPaymentResultActivity.class);
        intent.putExtras(MemberPaymentResultActivity.buildBundle(model));
        context.startActivity(intent);
    }


    /**
     * 打开Protocol界面
     *
     * @param context: context
     */
    public static void openProtocol(Context context, String title, String url) {
        PassportRoute.toActivity(
                context,
                ProtocolActivity.class,
                ProtocolActivity.buildArguments(title, url)
        );
    }

    /**
     * 打开图片预览
     *
     * @param activity:     activity
     * @param ImgIdCardUrl: ImgIdCardUrl
     */
    public static void openPhotoPreview(Activity activity, ArrayList<PrePhotoInfo> ImgIdCardUrl) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        Bundle bundle = new Bundle();
        // Position -1 and "tag" false are passed to the preview. The list is copied into a new
        // ArrayList before it goes into the bundle.
        bundle.putInt("EXTR_POSITION", -1);
        bundle.putParcelableArrayList("BUNDLE_VIP_LIST", new ArrayList<>(ImgIdCardUrl));
        bundle.putBoolean("tag", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 打开 Fragment 页面
     * @param context   context
     * @param fragmentName  fragmentName
     */
    public static void openFragment(Context context, String fragmentName) {
        openSimplePage(context, fragmentName, (Bundle) null);
    }

    public static void openSimplePage(Context context, String fragmentName, Bundle arguments) {
        // -1 tells openSimplePageWithFlags to add no extra flags.
        openSimplePageWithFlags(context, fragmentName, -1, arguments);
    }

    public static void openSimplePageForResult(Context context, String fragmentName, Bundle arguments, int requestCode) {
        // The bundle naming the fragment is created first and the caller's arguments are merged on
        // top, so a caller key equal to one from createArguments overwrites it.
        Bundle newArguments = SimpleActivity.createArguments(fragmentName);
        if (arguments != null) {
            newArguments.putAll(arguments);
        }
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtras(newArguments);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only an Activity can receive a result, so any other context ends in
        // IllegalArgumentException.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("context must be instance of activity.");
        }
    }

    public static void openSimplePageWithFlags(Context context, String fragmentName, int flags, Bundle arguments) {
        Bundle newArguments = SimpleActivity.createArguments(fragmentName);
        if (arguments != null) {
            newArguments.putAll(arguments);
        }
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtras(newArguments);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // -1 is the "no flags" sentinel; any other value is added on top of the NEW_TASK flag set
        // above.
        if (-1 != flags) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    public static void scanGeneralText(Activity activity, String path, int requestCode) {
        // Opens the OCR camera screen, which saves the captured image to the file
        // FileUtil.getSaveFile resolves for the given path; the content type selects general text
        // recognition.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(Application.getInstance(), path).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void scanIdCardFront(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(Application.getInstance(), path).getAbsolutePath());
        // Native scanning is enabled only for the two ID card sides, not for general text or bank
        // cards.
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // Selects front-side ID card recognition; scanIdCardBack differs only in asking for the
        // back side.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void scanIdCardBack(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(Application.getInstance(), path).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void scanBankCard(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(Application.getInstance(), path).getAbsolutePath());
        // Bank card recognition, with the same output-file handling as the other scans.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
        activity.startActivityForResult(intent, requestCode);
    }

}
