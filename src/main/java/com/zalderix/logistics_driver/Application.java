/*
 * Starts the driver app. It records the app instance and reads the first-launch flag to decide
 * whether the Umeng push and analytics SDKs, WeChat and Bugly start now or wait for initSdks. Only
 * in the main process does it set up downloads, the image picker, networking, the hybrid layer and
 * activity tracking. The token check in initNetwork and the push message handler both clear the
 * saved token and user data in UserSession and then call PageNavigator.logoutToLogin. onCreate and
 * initSdks both run initWeChatConfig before initUmeng and initWeChat, so the WeChat constants are
 * set before the WeChat SDK is configured.
 */
package com.zalderix.logistics_driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.ProcessUtil;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.driver2.impl.SimpleDialogDelegate;
import com.zalderix.driver2.utils.SobotConfig;
import com.zalderix.hybrid.HybridConfig;
import com.zalderix.hybrid.ui.HybridHeaderView;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.utils.AppInitializer;
import com.zalderix.logistics_driver.utils.EnvironmentHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.lorlatro.third.sdk.WechatConstants;
import com.lorlatro.third.sdk.bean.AuthResult;
import com.lorlatro.third.sdk.weixin.WeixinSdk;
import com.google.gson.Gson;
import com.quabevik.android.download.DownloadManager;
import com.quabevik.android.imagepick.pub.ImagePicker;
import com.quabevik.core.util.ImageUrlBuilder;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;

import callback.TokenCallback;

import com.quabevik.android.download.DownloadConfig;

import io.reactivex.schedulers.Schedulers;

import app.request.RequestHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class Application extends MultiDexApplication {
    
    private static final String TAG = Application.class.getName();
    /**
     * True until the first launch's agreement is accepted: the SDKs start only after that.
     */
    public static boolean releaseMode = true;
    /**
     * True when the app talks to the production servers (the environment EnvironmentHelper
     * reports); false points the base URLs at the test servers.
     */
    public static boolean productEnvironment = true;
    /**
     * Set in onCreate to whether EnvironmentHelper.getDevEnvironment returns 1, then passed to
     * NetworkConfig and to the in-app message debug mode.
     */
    public static boolean inAppMessageDebug = true;
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    /**
     * Assigned only in the main-process branch of onCreate, so getActivityTracker returns null in
     * any other process.
     */
    private ActivityStackManager activityTracker;

    /**
     * Configures the upgrade dialog's layout, button labels and small icon on Beta before calling
     * Bugly.init.
     */
    private void initBugly() {
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;
        Beta.strUpgradeDialogUpgradeBtn = "好的";
        Beta.strUpgradeDialogCancelBtn = "暂不更新";
        Beta.smallIconId = R.mipmap.ic_launcher;
        Bugly.init(getApplicationContext(), WebUrls.getPlaceholderUrl(), true);
    }

    /**
     * Registers two platform tables with NetworkConfig, each with a "purchase" and an "sso" entry:
     * one holds API base URLs with their PlatformCode values and the other holds H5 page base
     * URLs. "purchase" is also passed as the platform name. The method then installs the token
     * check, points the hybrid layer at the same "purchase" platform and sets the header's default
     * theme.
     */
    private void initNetwork() {
        PlatformWraper wraper = new PlatformWraper()
                .appendPlatform("purchase", WebUrls.getApiBaseUrl(), new PlatformWraper.PlatformCode(10000, 402, 401), true)
                .appendPlatform("sso", WebUrls.getSsoBaseUrl(), new PlatformWraper.PlatformCode(0, 1102, 3303), false);
        PlatformWraper h5 = new PlatformWraper()
                .appendPlatform("purchase", WebUrls.getH5BaseUrl(), true)
                .appendPlatform("sso", WebUrls.getWebBaseUrl(), false);
        NetworkConfig.initNetworkConfig(
                getApplicationContext(),
                wraper,
                h5 ,
                VersionUtil.getVersionName(this),
                "purchase",
                inAppMessageDebug);
        // Called with a key and an HTTP result. When the token is invalid, the token is cleared
        // from NetworkConfig and UserSession along with the saved user centre, and the user is
        // then sent to login.
        HttpFunc.init(new TokenCallback() {
            @Override
            public void onResult(String key, HttpResult result) {
                if (!result.isTokenValid()) {
                    NetworkConfig.setToken(null);
                    UserSession.saveToken(null);
                    UserSession.saveUserCenter((ResUserCenter) null);

                    // jump to login.
                    PageNavigator.logoutToLogin(getApplicationContext());
                }
            }
        });
        HybridConfig.configure("hybrid" , "com.zalderix.logistics_driver." , "purchase");
        // RequestHandler becomes the hybrid request interceptor, and the URL-override listener
        // returns true for every URL.
        HybridConfig.setCallbacks(new RequestHandler(), (callback, url) -> true);
        //保持灰色主题
        HybridHeaderView.setDefaultTheme("white");
    }

    /**
     * Falls back to the channel name "other" when Walle finds no channel, for both preInit and
     * init.
     */
    private void initUmeng() {
        String channel = WalleChannelReader.getChannel(this); //获取当前渠道名称
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", TextUtils.isEmpty(channel) ? "other" : channel);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", TextUtils.isEmpty(channel) ? "other" : channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false);
        HuaWeiRegister.register(this);
        InAppMessageManager.getInstance(this).setInAppMsgDebugMode(inAppMessageDebug);
        //获取消息推送代理
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setPushIntentServiceClass(null);
        // Custom messages are handled on the main looper; the click is tracked first, and any
        // exception thrown while reading the event is printed and then ignored.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, final UMessage uMessage) {
                new Handler(Application.this.getMainLooper()).post(() -> {
                    UTrack.getInstance(Application.this.getApplicationContext()).trackMsgClick(uMessage);
                    try {
                        //接收的json对象的event值
                        //当event值为1或2，则清除登录信息并跳转到登录页
                        String eventType = uMessage.extra.get("event");
                        if ("1".equals(eventType) || "2".equals(eventType)) {
                            UserSession.saveToken(null);
                            UserSession.saveUserCenter((ResUserCenter) null);

                            // jump to login.
                            PageNavigator.logoutToLogin(getApplicationContext());
                        } else {
                            final EventBus eventBus = EventBus.getDefault();
                            eventBus.post(new EventPush(eventType));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        //获取推送deviceToken
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                UserSession.saveDeviceToken(deviceToken);
                LogUtil.i(TAG, "deviceToken:" + deviceToken + "(用于添加测试设备)");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i(TAG, "fail:" + s + "(用于添加测试设备)" + s1);
            }
        });
        VivoRegister.register(this);
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    private void initWeChat() {
        // Thumbnails are fetched through an image URL sized to the width and height the WeChat SDK
        // asks for.
        WeixinSdk.getInstance(this).setThumbnailProvider((url, w, h) -> {
            return new ImageUrlBuilder(w, h).build(url);
        });

        // Auth requests are posted on the io scheduler and answered on the main thread. A response
        // that Gson cannot parse reaches the listener as error code 0, and request errors go
        // through ErrorForwarder.
        WeixinSdk.getInstance(this).setAuthRequester((url, params, listener) -> {
            HashMap<String, String> tempParams = new HashMap<>(params);
            HttpMethods.getInstance().getApi().post(url, tempParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        try {
                            AuthResult result = new Gson().fromJson(s, AuthResult.class);
                            listener.onSuccess(result);
                        } catch (Exception e) {
                            listener.onError(0, e);
                        }
                    }, new ErrorForwarder(this, listener));
        });

        // On the WeChat refresh broadcast, the app registers WechatConstants.appId again, so
        // initWeChatConfig must have set it first.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WeixinSdk.getInstance(context).getApi().registerApp(WechatConstants.appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void initWeChatConfig() {
        WechatConstants.appId = "YOUR_WECHAT_APP_ID";
        WechatConstants.appSecret = "YOUR_WECHAT_APP_SECRET";
        WechatConstants.thumbSize = 181;
    }

    private void initUtils() {
        AppInitializer.init(getApplicationContext());
    }

    public ActivityStackManager getActivityTracker() {
        return activityTracker;
    }


    /**
     * Starts the SDKs that onCreate skips while releaseMode is true, and also runs initUtils,
     * which onCreate does not call.
     */
    public void initSdks() {
        initWeChatConfig();
        initUmeng();
        initWeChat();
        // 初始化AppKey
        com.sobot.chat.b_2.a(this, "YOUR_SOBOT_APP_KEY", SobotConfig.buildInfo(this, null));
        initBugly();
        // utils
        initUtils();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // isFirstLaunch decides releaseMode, so on a first launch every step guarded by
        // !releaseMode below is skipped until initSdks is called.
        releaseMode = UserSession.isFirstLaunch();

        inAppMessageDebug = EnvironmentHelper.getDevEnvironment(this) == 1;

        if (!releaseMode) {
            initWeChatConfig();
            initUmeng();
            initWeChat();
            com.hdgq.locationlib.a_2.a(this);
        }

        // Everything in this block runs only in the main process, whose name equals the package
        // name; other processes of the app get only the steps above.
        String processName = ProcessUtil.getProcessName(this);
        if (processName.equals(this.getApplicationInfo().packageName)) {
            DownloadManager.init(this, DownloadConfig.create());
            UserSession.getToken();
            registerActivityLifecycleCallbacks(ForegroundWatcher.getInstance());
// 初始化SDK
            if (!releaseMode) {
                com.sobot.chat.b_2.a(this, "YOUR_SOBOT_APP_KEY", SobotConfig.buildInfo(this, null));
            }

            ImagePicker.getInstance().getConfig().setDialogDelegate(new SimpleDialogDelegate());

            initNetwork();
            if (!releaseMode) {
                initBugly();
            }
            registerActivityLifecycleCallbacks(activityTracker = new ActivityStackManager());
        }
    }
}
