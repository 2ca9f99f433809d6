/*
 * Main tabbed screen: five tabs are built from three parallel arrays, and each tab title also
 * serves as the tag used to find that tab's fragment. initView clears the first_login flag that
 * the splash checks, sets up OCR, builds the tabs and fires the startup requests. The certificate
 * check and the sign check are handed to DialogQueue.enqueue, and the sign check calls
 * DialogQueue.schedule(null) when it is finished with the queue. Later routing comes from intent
 * extras: position and param pick a tab and pass data to its fragment through LoadCallback, while
 * pushType sends the intent to MainPushHelper instead.
 */
package com.zalderix.logistics_driver.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.ui.LoadCallback;
import com.zalderix.common.utils.DeviceInfo;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.PreferenceUtil;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.TransportBillFragment;
import com.zalderix.driver2.home.FindGoodsFragment;
import com.zalderix.driver2.home.HomeFragment;
import com.zalderix.driver2.utils.BusManager;
import com.zalderix.driver2.utils.PermissionHelper;
import com.zalderix.logistics_driver.base.TabFragmentHost;
import com.zalderix.logistics_driver.common.AppConstants;
import com.zalderix.logistics_driver.common.CertificateChecker;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.dialog.DialogQueue;
import com.zalderix.logistics_driver.entity.ResProtocol;
import com.zalderix.logistics_driver.main.dialog.ConfirmDialog;
import com.zalderix.logistics_driver.mine.MineMainFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationListFragment;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.CenterDialog;
import com.zalderix.passport.rx.HttpFunc;
import com.zalderix.logistics_driver.R;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationSdk;
import com.quabevik.core.util.BundleBuilder;
import com.quabevik.core.util.MainThreadRunner;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.PermissionManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import analytics.PageAnalytics;

import callback.LocationCallback;

import dialog.DialogHelper;

import model.LocationInfo;

import app.map.TokenStore;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String TAG = MainActivity.class.getName();

    private TabFragmentHost tabHost;
    private View tabContainer;

    private LayoutInflater inflater;

    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Requests runtime permissions and receives the results forwarded from
     * onRequestPermissionsResult. permissionTipHelper shows the explanation message while a
     * request is open.
     */
    private final PermissionManager permissionHelper3 = new PermissionManager(this);
    private final PermissionHelper permissionTipHelper = new PermissionHelper(this);
    private final MainPushHelper pushRouter = new MainPushHelper(this);
    private Disposable signDisposable;
    private Disposable popupDisposable;
    /**
     * Kept so onDestroy can close the checker's dialog. It stays null until the queued certificate
     * task runs.
     */
    private CertificateChecker locationClient;

    /**
     * fragmentClasses, tabIcons and tabTitles are read by the same index, so they must keep the
     * same length and order. Index 2 is the waybill tab that onActivityResult and onNewIntent
     * target. Every fragment here is cast to LoadCallback, so each must implement it.
     */
    private final Class[] fragmentClasses = {
            HomeFragment.class,
            FindGoodsFragment.class, //找货
            TransportBillFragment.class,
            StationListFragment.class,
            MineMainFragment.class};
    private final int[] tabIcons = {
            R.drawable.tab_home,
            R.drawable.tab_find_good,
            R.drawable.tab_waybill,
            R.drawable.tab_oil_station_selector,
            R.drawable.tab_mine};
    private final String[] tabTitles = {"首页", "找货", "运单", "油站", "我的"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Order matters here: inflater and tabHost must be assigned before setupTabs, because
     * setupTabs inflates tab views into the host. The first_login flag is cleared first so the
     * next splash skips the guide.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // 进入主页后清除首次登录标志
        PreferenceUtil.putBoolean(this, "first_login", false);
        ButterKnife.bind(this);
        initOcr();
        inflater = LayoutInflater.from(this);
        tabHost = (TabFragmentHost) this.findViewById(android.R.id.tabhost);
        tabContainer = this.findViewById(R.id.main_bg);
        loadPopupProtocol();
        setupTabs();
        loginOil();
        startLocation();
        checkLufeitongSign();
        initLocationSdk();
    }

    /**
     * Shows the tip, then asks for fine location with request code 42. The result comes back
     * through onRequestPermissionsResult into PermissionResultCallback, which hides the tip.
     */
    private void isWindowTranslucent() {
        permissionTipHelper.setMessage("获取附近油站信息需授予位置信息权限");
        permissionTipHelper.show();
        permissionHelper3.setAutoRequest(true);
        permissionHelper3.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{42}, new PermissionResultCallback());
    }

    /*检测签约状态*/
    private void checkLufeitongSign() {
        // The check runs only when DialogQueue starts this task. Code 10000 releases the queue.
        // Code 22222 carries a signing URL in data and opens a dialog that cannot be cancelled.
        // Any other code shows the server message as a toast. If JSON parsing throws inside
        // onNext, RxJava 2 routes the exception to the error consumer, which also releases the
        // queue.
        DialogQueue.enqueue(() -> {
            disposeSignRequest();
            signDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                    .post("v1/user/checklufeitongSign", MapUtil.newMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(json -> {
                        JSONObject jsonObj = new JSONObject(json);
                        int code = jsonObj.getInt("code");
                        if (code == 10000) {
                            DialogQueue.schedule(null);
                        } else if (code == 22222) {
                            String url = jsonObj.getString("data");
                            if (!TextUtils.isEmpty(url)) {
                                Dialog dialog = createCenterDialog(url);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(MainActivity.this.self, jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> {
                                DialogQueue.schedule(null);
                                getStateView().showError(throwable);
                                Log.e(TAG, "handleLFTSign", throwable);
                            }
                    );
        });
    }

    private void startLocation() {
        // The checker is created only when DialogQueue runs this task, and MainCertificateListener
        // receives its result.
        DialogQueue.enqueue(() -> {
            locationClient = new CertificateChecker(MainActivity.this);
            locationClient.setCallback(new MainCertificateListener(MainActivity.this));
            locationClient.checkCertificate();
        });
    }

    /*初始化OCR*/
    private void initOcr() {
        // Stores the OCR access token under ocr_token in PermissionStore, or an empty string on
        // error, so the key is set either way once initialisation finishes.
        PermissionStore store = PermissionStore.get(getBaseContext());
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.a();
                store.put("ocr_token", token);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                store.put("ocr_token", "");
            }
        }, "aip.license", this);
    }


    /**
     * Runs at most once while preferences persist. The showPermission flag is set before the
     * dialog shows, so later taps on the gas station tab with location still denied show nothing.
     * When the dialog closes, the permission is requested and the location SDK is initialised
     * again.
     */
    private void showPermissionExplanation() {
        if (!PreferenceUtil.getBoolean(this, "showPermission", false)) {
            PreferenceUtil.putBoolean(this, "showPermission", true);

            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setDismissListener(() -> {
                isWindowTranslucent();
                initLocationSdk();
            });

            DialogHelper.DialogBuilder builder = getPageHelper();
            builder.setDialog(dialog);
            builder.show();
        }
    }

    private void setupTabs() {
        // realtabcontent is the container the host places tab fragments in. Each indicator view is
        // tagged with its title, and the click listener reads that tag back.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        final int size = fragmentClasses.length;
        for (int i = 0; i < size; i++) {
            View tabIndicator = createTabView(i);
            tabIndicator.setTag(tabTitles[i]);
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(tabIndicator);

            Bundle arg = null;
            // Only the find-goods tab gets an argument bundle, with arg1 set to false; the other
            // tabs get null.
            if (fragmentClasses[i] == FindGoodsFragment.class) {
                BundleBuilder bb = new BundleBuilder();
                bb.put("arg1", false);
                arg = bb.build();
            }

            tabHost.addTab(tabSpec, fragmentClasses[i], arg);
            TabWidget tw = tabHost.getTabWidget();
            tw.getChildAt(i).setBackgroundResource(R.color.white);
            tw.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

            // Replaces the default tab click. A tap on the gas station tab first checks the
            // location permission. Any tap on a known tab calls onRetry on that tab's fragment if
            // it exists, so tapping the current tab reloads it. The host switches only when the
            // tag differs from the current one.
            tabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener((view) -> {
                String tag = (String) view.getTag();
                Log.d(TAG, "onClick: " + tag);
                if ("油站".equals(tag)) {
                    boolean needLocation;
                    if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                        needLocation = true;
                    } else {
                        needLocation = false;
                    }
                    Log.d(TAG, "onClick: " + needLocation);
                    if (needLocation) {
                        showPermissionExplanation();
                    }
                }

                // A linear scan over the titles: only a tag that matches a title reaches
                // findFragmentByTag, and the first match ends the loop.
                for (int j = 0; j < tabTitles.length; j++) {
                    if (tabTitles[j].equals(tag)) {
                        LoadCallback fragment = (LoadCallback) getSupportFragmentManager().findFragmentByTag(tag);
                        if (fragment != null) {
                            fragment.onRetry();
                        }
                        break;
                    }
                }

                if (!tag.equals(tabHost.getCurrentTabTag())) {
                    tabHost.setCurrentTabByTag(tag);
                }
            });
        }

        // The starting tab comes from the position extra, or 0 (home) when it is absent.
        if (getIntent() != null) {
            tabHost.setCurrentTab(getIntent().getIntExtra("position", 0));
        }
    }

    /**
     * 登录加油
     */
    private void loginOil() {
        // Logs into the oil service and saves the returned string through TokenStore.saveToken.
        // Unlike the other requests, this subscription has no field of its own; it goes to the
        // presenter through addDisposable.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("oilmanager/login", new HashMap<>())
                .map(new HttpFunc<String>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(TokenStore::saveToken,
                        throwable -> {
                            getStateView().showError(throwable);
                            Log.e(TAG, "loginOil", throwable);
                        });
        getPresenter().addDisposable(disposable);
    }

    /**
     * 初始化定位SDK
     */
    private void initLocationSdk() {
        // Called from initView and again after the permission explanation closes, so it can run
        // twice. Its callbacks only log the outcome.
        LocationSdk.init(
                getApplicationContext(),
                "com.zalderix.logistics_driver",
                "YOUR_APP_SECURITY",
                AppConstants.appId,
                AppConstants.buildType,
                new LocationCallback() {
                    @Override
                    public void onSuccess(List<LocationInfo> success) {
                        Log.d(TAG, "onSuccess: init .......");
                        Log.d(TAG, "onSuccess: " + new Gson().toJson(success));
                    }

                    @Override
                    public void onFailure(String msg, String openUrl) {
                        Log.d(TAG, "onFailure: init.......onFailure " + msg);
                    }
                });
    }

    /**
     * Sends the device id as identification. On a reply, the popup id is saved into UserSession's
     * common info, and the protocol page opens only when isOpen is 1. Errors show on the page's
     * state view.
     */
    private void loadPopupProtocol() {
        disposePopupRequest();
        MapUtil.CustomerHashMap param = MapUtil.newMap().append("identification", DeviceInfo.getDeviceId(this));
        popupDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/indexPopup/info", param)
                .map(new HttpFunc<ResProtocol>(new com.google.gson.reflect.TypeToken<HttpResult<ResProtocol>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        protocol -> {
                            UserSession.getCommonInfo().setPopupId(protocol.getId());
                            //首页弹框 1 开启
                            if (protocol.getIsOpen() == 1) {
                                PageNavigator.openProtocol(MainActivity.this, protocol.getArticleTitle(), protocol.getContent());
                            }
                        },
                        throwable -> {
                            getStateView().showError(throwable);
                            Log.e(TAG, "showProtocol", throwable);
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current tab's fragment receives every result first, whatever the request code.
        Fragment f = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }

        // For request codes 1, 2 and 3 with RESULT_OK, an arg1 extra of 1 opens the waybill tab at
        // index 2 and hands it the arg2 string. data is read without a check, so these results
        // must carry an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    int arg1 = data.getIntExtra("arg1", -1);
                    String param3 = data.getStringExtra("arg2");
                    if (arg1 == 1) {
                        switchTabWithData(2, param3);
                    }
                    // 无 break，继续执行下一分支
                case 2:
                case 3:
                    int arg11 = data.getIntExtra("arg1", -1);
                    String param11 = data.getStringExtra("arg2");
                    if (arg11 == 1) {
                        switchTabWithData(2, param11);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        // The page handles back first: a dialog that shows is closed.
        if (f instanceof PageView && ((PageView) f).getDialogHelper().isShowing()) {
            ((PageView) f).getDialogHelper().dismiss();
            return;
        }
        // Double press to exit. A press more than 3000 ms after the recorded time shows the toast
        // and records the new time; a press within 3000 ms exits. Example: toast at t=10000 and a
        // press at t=12500 gives 2500, not over 3000, so super.onBackPressed runs. A press at
        // t=14000 instead gives 4000, which shows the toast again.
        long current = System.currentTimeMillis();
        if (current - lastBackPressTime > 3000) {
            Toast.makeText(this, "再点一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = current;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR instance whose token initOcr requested.
        if (OCR.getInstance(this) != null) {
            OCR.getInstance(this).release();
        }
        disposePopupRequest();
        // A sign check still running holds DialogQueue: it is dropped and the queue moves on.
        if (signDisposable != null && !signDisposable.isDisposed()) {
            disposeSignRequest();
            DialogQueue.schedule(null);
        }
        // Pairs with the BusManager start in PermissionResultCallback, which runs only when
        // location is granted.
        BusManager.getInstance().stop();
        if (locationClient != null) {
            locationClient.dismissDialog();
        }
        permissionTipHelper.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the reads below and any later ones
        // see these extras.
        setIntent(intent);
        int index = getIntent().getIntExtra("position", 0);
        String param = getIntent().getStringExtra("param");
        String pushType = getIntent().getStringExtra("pushType");
        String paramId = getIntent().getStringExtra("paramId");
        // No pushType means a tab switch. Index 2 waits 1000 ms and then passes param through
        // switchTabWithData; other indexes only change the tab and ignore param. With a pushType,
        // MainPushHelper routes by type and paramId, and position is not used.
        if (TextUtils.isEmpty(pushType)) {
            if (index == 2) {
                MainThreadRunner.postDelayed(1000, () -> switchTabWithData(index, param));
            } else {
                tabHost.setCurrentTab(index);
            }
        } else {
            pushRouter.handlePush(pushType, paramId);
        }
    }

    private void disposePopupRequest() {
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
    }

    private void disposeSignRequest() {
        if (signDisposable != null && !signDisposable.isDisposed()) {
            signDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper3.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageAnalytics.trackResume(this);
    }

    /**
     * Builds the extras read by onNewIntent: position chooses the tab, and param reaches that
     * tab's fragment only when position is 2.
     */
    public static Bundle createTabDataBundle(int selectedIndex, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", selectedIndex);
        bundle.putString("param", data);
        return bundle;
    }

    public static Bundle createTabBundle(int selectedIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", selectedIndex);
        return bundle;
    }

    /**
     * position is fixed at 0, but onNewIntent ignores it once pushType is present and routes the
     * push instead.
     */
    public static Bundle createPushBundle(String pushType, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("pushType", pushType);
        bundle.putString("paramId", id);
        return bundle;
    }

    /**
     * The tag set here is the title that the click listener in setupTabs reads back.
     */
    private View createTabView(final int position) {
        View view = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        imageView.setImageResource(tabIcons[position]);
        textView.setText(tabTitles[position]);
        view.setTag(tabTitles[position]);
        return view;
    }


    /**
     * Looks the fragment up before switching. If it already exists, it gets the data at once. If
     * not, the switch creates it, and a task posted 10 ms later finds it by the current tab tag
     * and delivers the data then. position indexes tabTitles, so it must be 0 to 4.
     */
    public void switchTabWithData(int position, Object data) {
        final String tag = tabTitles[position];
        LoadCallback fragment = (LoadCallback) getSupportFragmentManager().findFragmentByTag(tag);
        tabHost.setCurrentTab(position);
        if (fragment != null) {
            fragment.onLoaded(data);
        } else {
            MainThreadRunner.postDelayed(10, new Runnable() {
                @Override
                public void run() {
                    LoadCallback fragment = (LoadCallback) getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
                    if (fragment != null) {
                        fragment.onLoaded(data);
                    }
                }
            });
        }
    }

    /**
     * Sign prompt dialog: the ok button opens url in an ACTION_VIEW activity and closes the
     * dialog, and every other tag gets a null listener.
     */
    private CenterDialog createCenterDialog(final String url) {
        CenterDialog dialog = new CenterDialog(MainActivity.this);
        dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
            @Override
            public String getTitle() {
                return MainActivity.this.getString(R.string.warm_prompt);
            }

            @Override
            public String getNegativeText() {
                return MainActivity.this.getString(R.string.back);
            }

            @Override
            public String getPositiveText() {
                return MainActivity.this.getString(R.string.go_electronic);
            }

            @Override
            public String getContent() {
                return MainActivity.this.getString(R.string.electronic_signature_prompt);
            }

            @Override
            public View.OnClickListener getClickListener(String tag) {
                switch (tag) {
                    case "ok":
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                MainActivity.this.self.startActivity(intent);
                                dialog.dismiss();
                            }
                        };
                    default:
                        return null;
                }
            }
        });
        return dialog;
    }

    /**
     * Receives results for the location request, hides the tip, and on success starts BusManager
     * with the application context. onPermissionRefused returns false and never runs retry.
     */
    private class PermissionResultCallback implements PermissionManager.Callback {

        @Override
        public void onPermissionResult(String permission, int requestCode, boolean success) {
            Logger.d("MainActivity", "onRequestPermissionResult", "permission = " + permission + " ,success = " + success);
            permissionTipHelper.dismiss();
            if (success) {
                BusManager.getInstance().start(getApplicationContext());
            }
        }

        @Override
        public boolean onPermissionRefused(String permission, int requestCode, Runnable retry) {
            Logger.d("MainActivity", "handlePermissionHadRefused", "" + permission);
            return false;
        }
    }
}
