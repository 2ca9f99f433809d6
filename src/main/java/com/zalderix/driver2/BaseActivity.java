/*
 * Base class for the app's activities. The final onCreate builds the component owner, sets the
 * content from getLayoutId(), binds views, and then calls the hooks in a fixed order:
 * initBeforeContent, initViews, then initView. Helpers such as the dialog helper, state view,
 * navigator, lifecycle component and component observer are created only when first requested, and
 * onDestroy releases the ones that exist. Touch events pass through a TouchHandler first, resume
 * and stop toggle the components' stopped flag, and permission results reach the shared
 * PermissionRequester and then each fragment from the support fragment manager. execute() starts a
 * version check and hands any forced update to the UpdateManager.
 */
package com.zalderix.driver2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.maps.MapsInitializer;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.driver2.utils.PermissionRequester;
import com.zalderix.driver2.utils.StopHelper;
import com.zalderix.logistics_driver.common.UpdateManager;
import com.zalderix.logistics_driver.entity.ResVersionInfo;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.android.component.AppComponentOwner;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import aspect.SingleClick;
import component.ActivityComponent;
import core.ComponentObserver;
import lifecycle.LifecycleComponent;
import loading.Navigator;
import core.TouchHandler;
import dialog.DialogFactory;
import dialog.DialogHelper;
import dialog.DialogHelper2;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import state.StateView;
import imagepicker.ImagePicker;
import window.DefaultWindowHost;
import window.WindowHost;

public abstract class BaseActivity extends AppCompatActivity implements PageView , Navigator.NavigatorListener, StateView.StateViewOwner, ContentHost {

    /**
     * Used as the log tag when the version check fails.
     */
    private static final String className = BaseActivity.class.getName();

    @OnClick(R.id.toolbar)
    @Optional
    @SingleClick
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Set to this activity in onCreate and cleared in onDestroy.
     */
    protected Activity self;
    /**
     * Sees each touch first in dispatchTouchEvent and onTouchEvent, and onCreate also registers it
     * as an observer of the component owner.
     */
    private final TouchHandler touchHandler = new TouchHandler(this);
    private final ImagePicker pageTracker = new ImagePicker();
    protected final PermissionRequester permissionHelper = new PermissionRequester(this);
    private DialogHelper2 dialogHelper;

    AppComponentOwner componentOwner;
    private StateView stateView;
    private ComponentObserver componentObserver;

    private boolean destroyed;
    private LifecycleComponent lifecycleComponent;
    private Navigator navigator;
    /**
     * Created in onCreate just before initView, so it is still null inside initBeforeContent and
     * initViews; onActivityResult, onDestroy and the version check all use it.
     */
    public UpdateManager activityResultHandler;

    @Override
    public DialogHelper2 getDialogHelper() {
        // Created on first use; onBackPressed and onDestroy read the field directly, so an
        // activity that never asked for the helper skips both the dismissal and the destroy.
        DialogHelper2 helper = this.dialogHelper;
        if (helper == null) {
            helper = this.dialogHelper = DialogHelper2.create(this);
        }
        return helper;
    }

    /**
     * 检查app更新
     */
    private void checkAppVersion() {
        // Builds a relative request path with two query parameters, the fixed project name and the
        // installed version name from VersionUtil.
        String path = Uri.parse("v1/version").buildUpon()
                .appendQueryParameter("project", "wl-app-driver-android")
                .appendQueryParameter("version", VersionUtil.getVersionName(this))
                .toString();
        // The request and the map step run on the IO scheduler, and only the result is delivered
        // on the main thread. The raw response is mapped using the HttpResult<ResVersionInfo>
        // type; only a forced update starts the update flow, other results are ignored, and errors
        // are only logged.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get(path, MapUtil.newMap())
                .map(new HttpFunc<ResVersionInfo>(new TypeToken<HttpResult<ResVersionInfo>>() {}.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfo -> {
                    if (versionInfo.isForceUpdate()) {
                        activityResultHandler.startUpdate(versionInfo);
                    }
                }, throwable -> LogUtil.d(className, throwable.getMessage()));
        // Hands the subscription to the lifecycle component returned by getPresenter().
        getPresenter().addDisposable(disposable);
    }

    @Override
    public void execute() {
        // The only entry point for the version check; it uses activityResultHandler, so it must
        // run after onCreate has created it, for example from initView or later.
        checkAppVersion();
    }

    /**
     * 取消固定的屏幕方向
     * @return true 成功
     */
    private boolean unlockScreenOrientation(){
        // Uses reflection on Activity's private mActivityInfo to reset the requested orientation
        // to unspecified. Any failure is printed and returned as false, which leaves the declared
        // orientation in place.
        try {
            Field f=Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);
            ActivityInfo activityInfo=(ActivityInfo) f.get(this);
            activityInfo.screenOrientation=ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            f.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断window是否透明
     */
    private boolean isWindowTranslucent() {
        // Starts as false, so any reflection failure is treated as an opaque window.
        boolean translucent = false;
        try {
            // Reads the internal Window styleable array by reflection, resolves it against this
            // activity's theme, and passes the result to ActivityInfo.isTranslucentOrFloating; the
            // typed array is recycled only when no exception occurs.
            Class<?> styleableRClass=Class.forName("com.android.internal.R$styleable");
            Field WindowField=styleableRClass.getField("Window");
            TypedArray typedArray = obtainStyledAttributes((int[]) WindowField.get(null));

            Method getWindowIsTranslucent=ActivityInfo.class.getMethod("isTranslucentOrFloating",TypedArray.class);
            getWindowIsTranslucent.setAccessible(true);
            translucent=(boolean)getWindowIsTranslucent.invoke(null, typedArray);
            typedArray.recycle();
            getWindowIsTranslucent.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return translucent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the TouchHandler consumes the event, normal dispatch never reaches any view.
        if (touchHandler.handleDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public ActivityComponent getAppComponents() {
        return getComponentOwner().getActivityComponent();
    }

    @Override
    protected void finalize() throws Throwable {
        // Logs when the garbage collector finalizes the instance, which shows that a closed page
        // is no longer referenced.
        com.quabevik.core.util.Logger.w("BaseActivity", "finalize", getClass().getName() + "  is released now .");
        super.finalize();
    }

    @Override
    public WindowHost getWindowHost() {
        // Returns a new DefaultWindowHost around the decor view on each call; getWindowHolder
        // builds the same kind of object.
        return new DefaultWindowHost((ViewGroup)getWindow().getDecorView());
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, which forces a font scale of 1.0.
        // Example: with the system font scale at 1.3, text is still sized with a scale of 1.0.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public LifecycleComponent getPresenter() {
        // Created on first request and registered with the component owner, so it needs onCreate
        // to have set componentOwner first.
        LifecycleComponent component = this.lifecycleComponent;
        if (component == null) {
            component = this.lifecycleComponent = new LifecycleComponent();
            getComponentOwner().addComponent(component);
        }
        return component;
    }

    @Override
    public boolean isDestroyed() {
        // From API 17 the platform answers; older versions fall back to the flag that onDestroy
        // sets after super.onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        }
        return destroyed;
    }

    public Navigator getNavigator() {
        Navigator n = navigator;
        if (n == null) {
            n = navigator = new Navigator(this, this);
        }
        return n;
    }

    @Override
    public ImagePicker getLoader() {
        return pageTracker;
    }

    public ComponentObserver getComponentLifecycle() {
        ComponentObserver observer = this.componentObserver;
        if (observer == null) {
            observer = this.componentObserver = new ComponentObserver();
            getComponentOwner().addObserver(observer);
        }
        return observer;
    }

    public StateView getStateView() {
        StateView sv = this.stateView;
        if (sv == null) {
            this.stateView = sv = new StateView(this, this);
        }
        return sv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UpdateManager receives every result after the platform has dispatched it.
        activityResultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        DialogHelper2 helper2 = this.dialogHelper;
        // An open dialog only gets dismissed by the back press; otherwise a subclass can consume
        // the press through interceptBackPressed before the default behaviour runs.
        if (helper2 != null && helper2.isShowing()) {
            helper2.dismiss();
        } else {
            if (!interceptBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Subclasses return true to swallow the back press.
     */
    protected boolean interceptBackPressed() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 字体缩放变化时重新套用默认配置
        if (newConfig.fontScale != 1.0F) {
            // Calling getResources re-applies the default configuration, so a new system font
            // scale such as 1.15 is undone before the framework handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // 8.0 透明窗口时取消固定的屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            // Applies only on API 26 exactly, where the platform rejects a fixed orientation for
            // translucent or floating windows, so the lock is cleared before super.onCreate runs.
            if(isWindowTranslucent()){
                unlockScreenOrientation();
            }
        }
        self = this;
        // The owner must exist before super.onCreate so that fragments restored during that call
        // can share it from their onAttach.
        componentOwner = new AppComponentOwner(this, new ActivityComponentFactory() {});
        componentOwner.addObserver(touchHandler);
        super.onCreate(savedInstanceState);
        initBeforeContent();
        // The content view is set before ButterKnife.bind so the bound views, such as the optional
        // toolbar, can be found.
        setContentView(getLayoutId());
        StatusBarUtil.setup(this);
        ButterKnife.bind(this);
        initViews();
        activityResultHandler = new UpdateManager(this, true);
        initView(this, savedInstanceState);
        // Records that the AMap privacy notice was shown and accepted.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }

    @Override
    protected void onDestroy() {
        // Only helpers that were actually created are torn down; activityResultHandler is released
        // unconditionally because onCreate always creates it.
        DialogHelper2 helper = this.dialogHelper;
        if (helper != null) {
            helper.destroy();
        }
        if (this.stateView != null) {
            this.stateView.release();
        }
        activityResultHandler.release();
        super.onDestroy();
        // Set after super.onDestroy, for the pre-API 17 isDestroyed path.
        destroyed = true;
        self = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getAppComponents().getMemoryHandler(this).onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity's helper is notified first, then each fragment, so fragments with their own
        // PermissionRequester also receive the result.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (!com.quabevik.java.base.util.Predicates.isEmpty(list)) {
            for (Fragment fragment : list) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Cleared here and set again in onStop, before StopHelper runs.
        getAppComponents().setStopped(false);
    }
    @Override
    protected void onStop() {
        getAppComponents().setStopped(true);
        if (StopHelper.shouldHandle(this)){
            StopHelper.handle(this);
        }
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHandler.handleTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getAppComponents().getMemoryHandler(this).onTrimMemory(level);
    }

    /**
     * Runs after super.onCreate and before setContentView.
     */
    protected void initBeforeContent() {
    }

    /**
     * Runs after views are bound but before activityResultHandler exists.
     */
    protected void initViews() {
    }

    @Override
    public WindowHost getWindowHolder() {
        return new DefaultWindowHost((ViewGroup)getWindow().getDecorView());
    }

    @Override
    public AppComponentOwner getComponentOwner() {
        return componentOwner;
    }

    @Override
    public DialogHelper.DialogBuilder getPageHelper() {
        return DialogFactory.newBuilder(this);
    }

    /**
     * request the storage permission.
     * @param action the action to run.
     */
    public void requestStoragePermission(Runnable action){
        // Sets the rationale text on the shared helper, then requests WRITE_EXTERNAL_STORAGE with
        // the given action.
        permissionHelper.setRationale("使用相册功能需授予存储权限");
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, action);
    }

    public void requestPermission(String per, Runnable action){
        requestPermissions(new String[]{per}, action);
    }

    /**
     * request much permissions by given runnable.
     * @param pers the permissions.
     * @param action the action to run.
     */
    public void requestPermissions(String[] pers, Runnable action){
       // Every permission request in this class goes through the same PermissionRequester.
       permissionHelper.request(pers, action);
    }

    @Override
    public void setLoading(boolean loading) {
        LoadingController.showLoading(this, loading);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void release() {
        // Hides any loading indicator that setLoading showed.
        LoadingController.hideLoading(this);
    }
}
