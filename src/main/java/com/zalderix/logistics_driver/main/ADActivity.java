/*
 * Splash screen that runs a fixed chain of startup steps and then opens the next page. initView
 * may show the agreement dialog. The chain then runs the version request, the theme request and
 * the dictionary request, and a two-second timer ends it by opening the guide, main or login page
 * and finishing this activity. Each step starts the next one on both success and failure, so one
 * failing request does not stall the chain; cancelling the agreement is the only way to end it
 * early. Each async step keeps its own Disposable field, and onDestroy disposes all of them so no
 * step fires after the screen is gone.
 */
package com.zalderix.logistics_driver.main;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.common.dialog.AgreeTipDialog;
import com.zalderix.driver2.home.MainGuideActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResAppTheme;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResVersionInfo;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;
import com.quabevik.android.util2.LauncherIntent;
import com.zalderix.common.utils.PreferenceUtil;
import com.zalderix.common.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import analytics.PageAnalytics;

import java.util.concurrent.TimeUnit;

public class ADActivity extends BaseActivity {
    /**
     * Filled in by ADActivity_ViewBinding when ButterKnife.bind runs in initView. ivAd is the only
     * one of these views this class uses, as the target for the theme image.
     */
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.layout_logo)
    ConstraintLayout mLayoutLogo;

    /**
     * One slot per async step. Each step disposes its old subscription before storing a new one,
     * so a step that runs twice never leaves two subscriptions running.
     */
    private Disposable timerDisposable;
    private Disposable versionDisposable;
    private Disposable dictDisposable;
    private Disposable themeDisposable;

    /**
     * First step of the startup chain. On first launch the agreement dialog decides: cancel
     * finishes the activity and nothing else runs. OK turns off release mode, resets the
     * launcher-shown flag and initialises the SDKs, then starts the version check. Later launches
     * go straight to the version check.
     */
    private void isWindowTranslucent() {
        final boolean firstLaunch = UserSession.isFirstLaunch();
        if (firstLaunch) {
            new AgreeTipDialog() {
                @Override
                public void onClickCancel(View v) {
                    dismissDialog();
                    ADActivity.this.finish();
                }

                @Override
                public void onClickOk(View v) {
                    dismissDialog();
                    // SDK setup on this path waits for consent, since initSdks is reached here
                    // only after OK is clicked.
                    Application.releaseMode = false;
                    UserSession.setLauncherShown(false);
                    Application.getInstance().initSdks();
                    unlockScreenOrientation();
                }
            }.show(this);
        } else {
            unlockScreenOrientation();
        }
    }


    /**
     * Waits about two seconds and then calls enterMain once. interval with take(2) emits 0 after
     * one second and 1 after two, then completes; only the value 1 acts, so the first tick does
     * nothing.
     */
    private void scheduleEnter() {
        disposeIfActive(timerDisposable);

        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(2L)
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (aLong == 1L) {
                            enterMain();
                        }
                    }
                });
    }


    /**
     * Chooses the next page. The guide opens while the first_login preference is true, which is
     * its default when it was never written; MainActivity clears it. Otherwise the main page opens
     * when logged in, else the login page. finish runs in every case, so back does not return to
     * the splash.
     */
    private void enterMain() {
        if (PreferenceUtil.getBoolean(this, "first_login", true)) {
            LauncherIntent.Builder builder = new LauncherIntent.Builder();
            builder.setClass(this, MainGuideActivity.class);
            builder.build().startActivity();
        } else if (UserSession.isLoggedIn()) {
            PageNavigator.openMain(this);
        } else {
            PageNavigator.logoutToLogin(this);
        }
        finish();
    }


    /**
     * Fetches v1/dict and saves it through UserSession.saveCommonInfo. The timer starts whether
     * the request succeeds or fails, so a dictionary error only skips the save.
     */
    private void initPointcuts() {
        disposeIfActive(dictDisposable);

        dictDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/dict", MapUtil.newMap())
                .map(new HttpFunc<ResCommon>(new com.google.gson.reflect.TypeToken<HttpResult<ResCommon>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCommon>() {
                    @Override
                    public void accept(ResCommon bean) throws Exception {
                        UserSession.saveCommonInfo(bean);
                        scheduleEnter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        scheduleEnter();
                    }
                });
    }

    /**
     * Builds the version URL with the fixed project name and this app's version name as query
     * parameters. On a reply, VersionChecker gets checkAppVersion as its continuation, so the
     * chain continues only when VersionChecker calls it back. On a network or parse error the
     * chain continues directly.
     */
    private void unlockScreenOrientation() {
        disposeIfActive(versionDisposable);

        String url = Uri.parse("v1/version").buildUpon()
                .appendQueryParameter("project", "wl-app-driver-android").
                        appendQueryParameter("version", VersionUtil.getVersionName(this)).toString();
        versionDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get(url, MapUtil.newMap())
                .map(new HttpFunc<ResVersionInfo>(new com.google.gson.reflect.TypeToken<HttpResult<ResVersionInfo>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(versionInfo -> VersionChecker.checkVersion(this, versionInfo, () -> checkAppVersion()),
                        throwable -> checkAppVersion());
    }

    /**
     * Requests the latest theme for the given platform and parses the raw string here with Gson
     * instead of HttpFunc. In RxJava 2 a null returned from map becomes a NullPointerException. An
     * empty result therefore goes to the error consumer, which skips ErrorHandler for that case.
     * Both paths go on to initPointcuts.
     */
    private void checkAppVersion() {
        disposeIfActive(themeDisposable);

        themeDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get(WebUrls.getNewsBaseUrl() + "/api/v1/system/cms/theme/latestAppTheme"
                , new MapUtil.CustomerHashMap().append("platform", "LOGISTICS_DRIVER_APP"))
                .map(new Function<String, ResAppTheme>() {
                    @Override
                    public ResAppTheme apply(String s) throws Exception {
                        return (ResAppTheme) ((HttpResult) IHttpMethods.mGson.fromJson(s, new com.google.gson.reflect.TypeToken<HttpResult<ResAppTheme>>() {
                        }.getType())).getResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResAppTheme>() {
                    @Override
                    public void accept(ResAppTheme resAppTheme) throws Exception {
                        if (resAppTheme != null) {
                            // An empty theme image leaves ivAd showing whatever the layout gave
                            // it.
                            if (!TextUtils.isEmpty(resAppTheme.getThemeImage())) {
                                String themeImage = resAppTheme.getThemeImage();
                                Glide.with(ADActivity.this).load(themeImage).into(ivAd);
                            }
                        }
                        initPointcuts();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(self, throwable);
                        }
                        initPointcuts();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    /**
     * Back only finishes this screen. Once the activity is destroyed, onDestroy has disposed the
     * timer, so enterMain does not open another page.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VersionChecker.release pairs with the checkVersion call made in the version step. After
        // it, every request and the timer are disposed.
        VersionChecker.release();

        disposeIfActive(timerDisposable);
        disposeIfActive(versionDisposable);
        disposeIfActive(dictDisposable);
        disposeIfActive(themeDisposable);
    }

    /**
     * Runs once at creation. A launch carrying intent data is tracked, and it also makes the app's
     * activity tracker finish every activity it holds before the startup chain begins.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        PageAnalytics.trackLaunch(uri);
        if (uri != null) {
            Application.getInstance().getActivityTracker().finishAll();
        }
        isWindowTranslucent();
    }

    /**
     * Null-safe cancel used for every slot. A field that was never assigned is null, and a
     * subscription that is already disposed is skipped.
     */
    private void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
