/*
 * Opens app screens by building Intents and argument Bundles. It also handles phone dialing,
 * camera scanning, photo preview and H5 pages, and can finish every live Activity or end the
 * process. Most screens go either through the inherited toActivity with an Activity class, or
 * through toSimpleActivity, which hosts a fragment named by its class name inside SimpleActivity.
 * toH5 and toSimpleActivityForResult build on that same SimpleActivity path. toStation and exitApp
 * first collect live activities with getActivitiesByApplication, which reads framework fields by
 * reflection, while toUserInfo branches on static state held in MineFragment.
 */
package com.zalderix.logistics_driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.driver2.SimpleActivity;
import com.zalderix.driver2.business.FileWebViewActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.common.H5Fragment;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;
import com.zalderix.logistics_driver.fund.AddCardFragment;
import com.zalderix.logistics_driver.fund.FundDeatilFragment;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.main.ProtocolActivity;
import com.zalderix.logistics_driver.market.MarketDetailFragment;
import com.zalderix.logistics_driver.mine.AccountSafeActivity;
import com.zalderix.logistics_driver.mine.AddCarActivity;
import com.zalderix.logistics_driver.mine.AddPwdActivity;
import com.zalderix.logistics_driver.mine.CarDetailFragment;
import com.zalderix.logistics_driver.mine.CertificationActivity;
import com.zalderix.logistics_driver.mine.LoginFragment;
import com.zalderix.logistics_driver.mine.MineFragment;
import com.zalderix.logistics_driver.mine.ModifyPhoneActivity;
import com.zalderix.logistics_driver.mine.ModifyPwdActivity;
import com.zalderix.logistics_driver.mine.PhoneVerifyActivity;
import com.zalderix.logistics_driver.mine.SettleDetailFragment;
import com.zalderix.logistics_driver.mine.SettleFragment;
import com.zalderix.logistics_driver.mine.SignUpFragment;
import com.zalderix.logistics_driver.mine.UpdateCertificationActivity;
import com.zalderix.logistics_driver.mine.UserAuthenticationFragment;
import com.zalderix.logistics_driver.mine.WalletActivity;
import com.zalderix.logistics_driver.mine.WithDrawActivity;
import com.zalderix.logistics_driver.mine.wallet.MyWalletActivity;
import com.zalderix.logistics_driver.oilmarket.gasstation.PaymentResultActivity;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.PaymentResultModel;
import com.zalderix.logistics_driver.quotation.QuotationMainFragment;
import com.zalderix.logistics_driver.setting.EnvironmentActivity;
import com.zalderix.logistics_driver.setting.FeedbackFragment;
import com.zalderix.logistics_driver.setting.SettingsFragment;
import com.zalderix.logistics_driver.signature.SignatureCertificationActivity;
import com.zalderix.logistics_driver.signature.SignatureEditActivity;
import com.zalderix.logistics_driver.signature.SignatureShowActivity;
import com.zalderix.logistics_driver.view.PhotoPreviewActivity;
import com.zalderix.passport.core.PassportRoute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转封装
 */
public class ActivityUtil extends PassportRoute {

    public static void toFileWebViewActivity(Context context, Bundle bundle) {
        toActivity(context, FileWebViewActivity.class, bundle);
    }

    public static void toSettings(Context context) {
        toSimpleActivity(context, SettingsFragment.class.getName());
    }

    public static void toSignature(Context context) {
        toActivity(context, SignatureShowActivity.class);
    }

    public static void toSignCertification(Context context) {
        toActivity(context, SignatureCertificationActivity.class);
    }

    public static void toSigntureEdit(Context context) {
        toActivity(context, SignatureEditActivity.class);
    }

    // 修改密码
    public static void toModifyPwd(Context context) {
        toActivity(context, ModifyPwdActivity.class);
    }

    //修改手机号
    public static void toModifyPhone(Context context) {
        toActivity(context, ModifyPhoneActivity.class);
    }

    // 账户安全
    public static void toAccountSafe(Context context) {
        toActivity(context, AccountSafeActivity.class);
    }

    public static void toFeedback(Context context) {
        toSimpleActivity(context, FeedbackFragment.class.getName());
    }

    //用户认证
    public static void toUserInfo(Context context) {
        // When MineFragment.authBlocked is set, CertificationActivity opens with isRestart false.
        // Otherwise, the authentication fragment gets MineFragment.certStatus as "arg1".
        if (MineFragment.authBlocked) {
            toUserInfo(context, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("arg1", MineFragment.certStatus);
            toSimpleActivity(context, UserAuthenticationFragment.class.getName(), bundle);
        }
    }

    /**
     * Packs isRestart into the CertificationActivity arguments; the one-argument toUserInfo calls
     * this with false when authentication is blocked.
     */
    public static void toUserInfo(Context context, boolean isRestart) {
        toActivity(context, CertificationActivity.class, CertificationActivity.createArguments(isRestart));
    }

    //钱包提现
    public static void toWithDraw(Context context, String code, String money) {
        toActivity(context, WithDrawActivity.class, WithDrawActivity.createArguments(code, money));
    }

    // 跳某个市场详情
    public static void toMarketDetail(Context context, String code, boolean hasApplyed) {
        toSimpleActivity(context, MarketDetailFragment.class.getName(), MarketDetailFragment.newInstance(code, hasApplyed));
    }

    public static void toAddPwd(Context context) {
        toActivity(context, AddPwdActivity.class);
    }

    public static void toStation(Context context) {
        // Collects every live activity found through reflection, across all tasks of the process.
        List<Activity> list = getActivitiesByApplication(Application.getInstance());
        // A null result means the reflection lookup failed, so the loop runs over an empty list
        // and nothing is finished; MainActivity instances are skipped so only other screens close
        // before toMain runs.
        for (Activity activity : list == null ? new ArrayList<Activity>() : list) {
            if (activity != null && !(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
        // Opens MainActivity with the bundle that MainActivity.createTabBundle builds from index
        // 3.
        toMain(context, 3);
    }

    public static void toMain(Context context) {
        toActivity(context, MainActivity.class);
    }

    public static void toMain(Context context, int index) {
        // The index is handed to MainActivity.createTabBundle; the three-argument overload below
        // also carries cardNo through createTabDataBundle.
        toActivity(context, MainActivity.class, MainActivity.createTabBundle(index));
    }

    public static void toMain(Context context, int index, String cardNo) {
        toActivity(context, MainActivity.class, MainActivity.createTabDataBundle(index, cardNo));
    }

    public static void to400Call(Context context) {
        toCall(context, "4001234567");
    }

    public static void toCall(Context context, String phone) {
        Intent intent = new Intent();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call, so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toEnvironment(Context context) {
        context.startActivity(new Intent(context, EnvironmentActivity.class));
    }

    // 车辆详情
    public static void toCarDetail(Context context) {
        toSimpleActivity(context, CarDetailFragment.class.getName());
    }

    // 余额明细
    public static void toWallet(Context context) {
        toActivity(context, WalletActivity.class);
    }

    // 我的钱包
    public static void toMyWallet(Context context, String walletNo) {
        toActivity(context, MyWalletActivity.class);
    }

    // 资金账户添加银行卡
    public static void toFundAddCard(Context context, boolean isSpecial) {
        toSimpleActivity(context, AddCardFragment.class.getName(), AddCardFragment.createArguments(isSpecial));
    }

    // 忘记密码
    public static void toPhoneVerify(Context context) {
        toActivity(context, PhoneVerifyActivity.class);
    }

    // 忘记支付密码
    public static void toPhoneVerify(Context context, String number) {
        toActivity(context, PhoneVerifyActivity.class, PhoneVerifyActivity.newArguments(number));
    }

    // 去报名页面
    public static void toSignUp(Context context) {
        toSimpleActivity(context, SignUpFragment.class.getName());
    }

    // 物流委托
    public static void toQuotation(Context context) {
        toSimpleActivity(context, QuotationMainFragment.class.getName());
    }

    // 账单列表
    public static void toSettle(Context context) {
        toSimpleActivity(context, SettleFragment.class.getName());
    }

    // 账单详情
    public static void toSettleDetail(Context context, String id) {
        toSimpleActivity(context, SettleDetailFragment.class.getName(), SettleDetailFragment.newArguments(id));
    }

    // 登录，清空任务栈后打开登录页
    public static void toLogin(Context context) {
        // NEW_TASK combined with CLEAR_TASK removes every activity in the target task before the
        // login screen opens, so back cannot return to screens shown while logged in.
        toSimpleActivity(context, LoginFragment.class.getName(), Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        // When called from an Activity, that Activity is also finished after the start request.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp() {
        // Finishes each activity found by reflection; if the lookup returns null, nothing is
        // finished here and the process is still ended below.
        List<Activity> activityList = getActivitiesByApplication(Application.getInstance());
        for (Activity activity : activityList == null ? new ArrayList<Activity>() : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Kills the current process by its own PID; System.exit(0) on the next line only runs if
        // that kill has not yet taken effect.
        android.os.Process.killProcess(android.os.Process.myPid());//获取PID
        System.exit(0);
    }

    // 修改登录密码
    public static void toChangePwd(Context context, int requestCode) {
        // Builds a relative URL such as
        // /ssoHtml/html/changePwd.html?title=...&hasback=true&theme=white, with Uri.Builder
        // percent-encoding the Chinese title; because the path contains /ssoHtml/, toH5 resolves
        // it against the sso base URL.
        String url = Uri.parse("/ssoHtml/html/changePwd.html")
                .buildUpon()
                .appendQueryParameter("title", "修改登录密码")
                .appendQueryParameter("hasback", String.valueOf(true))
                .appendQueryParameter("theme", "white")
                .toString();
        toH5(context, url, requestCode);
    }

    public static void toH5(Context context, String url) {
        // requestCode -1 means the page is started without expecting a result.
        toH5(context, url, -1);
    }

    public static void toH5(Context context, String url, int requestCode) {
        // Passes flag -1, which toSimpleActivity treats as no extra Intent flags.
        toH5(context, url, -1, requestCode);
    }

    public static void toH5(Context context, String url, int flag, int requestCode) {
        String sso = "sso";
        String purchase = "purchase";
        // Any url containing /ssoHtml/ takes the "sso" base from NetworkConfig, and every other
        // url takes the "purchase" base; url must not be null because contains is called on it.
        String h5Url = NetworkConfig.getH5Url(url.contains("/ssoHtml/") ? sso : purchase);
        // When no base is configured for the chosen key, the default H5 base is used instead, and
        // StringUtil.buildUrl joins base and relative url; the fragment instance is used here only
        // for its class name and arguments, which are passed on in the Intent.
        H5Fragment h5Fragment = H5Fragment.newInstance(StringUtil.buildUrl(TextUtils.isEmpty(h5Url) ? NetworkConfig.getH5DefaultUrl() : h5Url, url));
        // requestCode -1 starts the page normally with flag applied; any other value starts it for
        // result, and that path does not use flag.
        if (-1 == requestCode) {
            toSimpleActivity(context, h5Fragment.getClass().getName(), flag, h5Fragment.getArguments());
        } else {
            toSimpleActivityForResult(context, h5Fragment.getClass().getName(), h5Fragment.getArguments(), requestCode);
        }
    }

    // 跳转至身份证正面扫描
    public static void toScanIdcarFront(Activity activity, String filePatch, int requestCode) {
        // The camera screen writes its image to the absolute path of the file that FileUtil
        // resolves under the application context; the result returns to activity's
        // onActivityResult with requestCode.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(Application.getInstance(), filePatch).getAbsolutePath());
        // nativeEnable is set only for the two ID card scans; the general and bank card scans
        // leave it out.
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("contentType",
                "IDCardFront");
        activity.startActivityForResult(intent, requestCode);
    }

    // 跳转至身份证背面扫描
    public static void toScanIdCardBack(Activity activity, String filePath, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(Application.getInstance(), filePath).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("contentType",
                "IDCardBack");
        activity.startActivityForResult(intent, requestCode);
    }

    // 通用卡片扫描
    public static void toScanGeneralCard(Activity activity, String filePath, int requestCode) {
        // Same setup as the ID card scans, but with contentType general and without nativeEnable.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(Application.getInstance(), filePath).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        activity.startActivityForResult(intent, requestCode);

    }

    // 扫描银行卡
    public static void toScanBankCard(Activity activity, String filePath, int requestCode) {
        // Differs from the general scan only in the contentType value bankCard.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(Application.getInstance(), filePath).getAbsolutePath());
        intent.putExtra("contentType",
                "bankCard");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toPhotoPreview(Activity activity, ArrayList<PrePhotoInfo> infos) {
        // infos must not be null, because the ArrayList copy constructor iterates it; the copy,
        // not the caller's list, goes into the Bundle.
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EXTR_POSITION", -1);
        bundle.putParcelableArrayList("BUNDLE_VIP_LIST", new ArrayList<>(infos));
        //标识只显示传入的
        bundle.putBoolean("tag", false);
        intent.putExtras(bundle);
        // Started as a plain activity, so nothing comes back to the caller.
        activity.startActivity(intent);
    }

    public static void toFundDeatil(Context context, String id, boolean isEnd) {
        toSimpleActivity(context, FundDeatilFragment.class.getName(), FundDeatilFragment.newArguments(id, isEnd));
    }

    public static void toUpdateCertification(Activity activity, ResCertificateInfo info) {
        Intent intent = new Intent(activity, UpdateCertificationActivity.class);
        // The certificate info reaches the screen only through the Bundle that
        // UpdateCertificationActivity.createArguments builds.
        intent.putExtras(UpdateCertificationActivity.createArguments(info));
        activity.startActivity(intent);
    }

    public static void toProtocol(Context context, String title, String url) {
        toActivity(context, ProtocolActivity.class, ProtocolActivity.buildArguments(title, url));
    }

    public static void toPaymentResult(Context context, PaymentResultModel model) {
        toActivity(context, PaymentResultActivity.class, PaymentResultActivity.newArguments(model));
    }

    /**
     * 跳转到添加车辆
     *
     * @param context
     */
    public static void toAddCarActivity(Context context) {
        // Uses an empty plate number and type "add"; the overload below takes both values from the
        // caller.
        Bundle bundle = AddCarActivity.createArguments("", "add");
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到车辆编辑
     *
     * @param context
     * @param plateNumber 车牌号
     */
    public static void toAddCarActivity(Context context, String plateNumber, String type) {
        Bundle bundle = AddCarActivity.createArguments(plateNumber, type);
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开单Activity，外壳
     */
    public static void toSimpleActivity(Context context, String className) {
        // Shorthand with no extra arguments and no extra flags.
        toSimpleActivity(context, className, null);
    }

    /**
     * 打开单Activity，外壳
     *
     * @param context
     * @param className Fragment的Name
     * @param bundle
     */
    public static void toSimpleActivity(Context context, String className, Bundle bundle) {
        // flag -1 means no extra Intent flags are added.
        toSimpleActivity(context, className, -1, bundle);
    }

    /**
     * 打开单Activity，外壳
     *
     * @param context
     * @param className  Fragment的Name
     * @param flag       Intent的Flag
     * @param bundle
     */
    public static void toSimpleActivity(Context context, String className, int flag, Bundle bundle) {
        // The fragment class name goes into a fresh Bundle from SimpleActivity.createArguments,
        // and the caller's bundle is merged on top, so a caller key with the same name replaces
        // the created one.
        Bundle bundle0 = SimpleActivity.createArguments(className);
        if (null != bundle) {
            bundle0.putAll(bundle);
        }
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtras(bundle0);
        // Same rule as in toCall: a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // -1 is the sentinel for no flag; any other value is OR-ed in, e.g. toLogin passes
        // CLEAR_TOP, NEW_TASK and CLEAR_TASK combined.
        if (-1 != flag) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * 打开单Activity，外壳
     *
     * @param context
     * @param className   Fragment的Name
     * @param bundle
     * @param requestCode 跳转Code
     */
    public static void toSimpleActivityForResult(Context context, String className, Bundle bundle, int requestCode) {
        // Builds the same Intent as toSimpleActivity but takes no flag argument; the result comes
        // back to the calling Activity's onActivityResult with requestCode.
        Bundle bundle0 = SimpleActivity.createArguments(className);
        if (null != bundle) {
            bundle0.putAll(bundle);
        }
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtras(bundle0);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only an Activity can start another for result, so any other context ends in
        // IllegalArgumentException and nothing is started.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be instance of activity.");
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 获取所有存活Activity
     * 通过反射ActivityThread获取当前所有已创建的Activity
     *
     * @param application
     * @return List<Activity>，反射失败时为null
     */
    public static List<Activity> getActivitiesByApplication(Application application) {
        // Walks Application.mLoadedApk, then its mActivityThread, then that thread's mActivities
        // map, and reads each record's activity field into the list.
        List<Activity> list = new ArrayList<>();
        try {
            // The field is looked up on android.app.Application itself because getDeclaredField
            // does not see fields inherited from a superclass, and application is a subclass.
            Field loadedApkField = android.app.Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object o = loadedApkField.get(application);
            Field activityThreadField = o.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object currentActivityThread = activityThreadField.get(o);
            Field activitiesField = currentActivityThread.getClass().getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Object activities = activitiesField.get(currentActivityThread);
            // If mActivities is not a Map, the list is returned empty rather than null.
            if (activities instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) activities).entrySet()) {
                    Object activityRecord = entry.getValue();
                    Class activityRecordClass = activityRecord.getClass();
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // A record whose activity field is null adds a null element, which is why the
                    // callers check each element before finishing it.
                    Activity activity = (Activity) activityField.get(activityRecord);
                    list.add(activity);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a field missing on a given platform build, discards partial
            // results and returns null.
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
