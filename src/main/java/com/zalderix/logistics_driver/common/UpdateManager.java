package com.zalderix.logistics_driver.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.zalderix.common.utils.FileUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.common.dialog.UpgradeDialog;
import com.zalderix.logistics_driver.entity.ResVersionInfo;
import com.zalderix.logistics_driver.main.ADActivity;
import com.zalderix.logistics_driver.utils.FileUriHelper;
import com.quabevik.android.download.a_2;
import com.quabevik.android.download.c_2;
import com.quabevik.android.download.d_2;
import com.quabevik.android.download.i_2;
import com.quabevik.core.util.Logger;
import android.text.TextUtils;

import com.quabevik.android.download.DownloadConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 更新apk的管理器
 */
public final class UpdateManager {

    private UpgradeDialog upgradeDialog;
    private a_2 installer;
    private final BaseActivity activity;
    private final boolean showDialog;
    private final c_2 downloader;
    private String downloadedPath;

    public UpdateManager(BaseActivity activity, boolean showDialog) {
        this.showDialog = showDialog;
        this.activity = activity;
        this.downloader = new c_2(activity, DownloadConfig.get());
        downloader.c();
    }

    private void dismissDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.dismissDialog();
            upgradeDialog = null;
        }
    }

    public void release() {
        downloader.f();
        dismissDialog();
        if (installer != null) {
            installer.a();
        }
    }

    public void startUpdate(final ResVersionInfo info) {
        startUpdate(info, null);
    }

    /**
     * start update apk
     *
     * @param info   the version info
     * @param cancel the runnable which will called if cancelled or the download fails
     */
    public void startUpdate(final ResVersionInfo info, final Runnable cancel) {
        if (installer == null) {
            installer = new a_2(activity, ADActivity.class) {
                @Override
                protected void b() {
                    release();
                    Intent intent2 = new Intent(activity, ADActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("finish_pre_acs", true);
                    activity.startActivity(intent2);
                }
            };
        }
        if (showDialog) {
            if (upgradeDialog == null) {
                upgradeDialog = new UpgradeDialog() {
                    @Override
                    public void onClickOk(View view) {
                        if (!TextUtils.isEmpty(downloadedPath)) {
                            installDownloadedApk();
                        } else {
                            setUpdateEnabled(false);
                            downloadApk((Application) activity.getApplication(), info.getDownloadUrl(), info.isForceUpdate(), cancel, false);
                        }
                    }

                    @Override
                    public void onClickDelete(View view) {
                        super.onClickDelete(view);
                        if (cancel != null) {
                            cancel.run();
                        }
                    }
                }
                ;
            }
            upgradeDialog.setForceUpdate(info.isForceUpdate());
            upgradeDialog.setContent(info.getDescription());
            if (!upgradeDialog.isShowing()) {
                upgradeDialog.show(activity);
            }
        } else {
            downloadApk((Application) activity.getApplication(), info.getDownloadUrl(), false, cancel, false);
        }
    }

    /**
     * Forwards the activity result to the installer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (installer != null) {
            installer.a(requestCode, resultCode, data);
        }
    }

    private void downloadApk(final Application application, final String downloadUrl, final boolean forceUpdate, final Runnable cancel, final boolean exitOnFail) {
        final File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), com.quabevik.java.base.util.d_2.c(downloadUrl));
        if (FileUtils.isFileExists(apkFile)) {
            Logger.d("UpdateManager", "delete File", apkFile.delete() + "");
        }
        d_2 task = new d_2();
        task.b(apkFile.getAbsolutePath());
        task.c(downloadUrl);
        downloader.a(task, new i_2(downloader) {
            @Override
            public void a(Context context, d_2 task, DownloadManager.Request request) {
                super.a(context, task, request);
            }

            @Override//with progress
            protected void g(Context context, d_2 task) {
                float progress = task.a() * 1f / task.e();
                Logger.d("UpdateManager", "onDownloadRunning", "update val = " + progress);
                updateProgress(progress);
            }

            @Override
            protected void h(Context context, d_2 task) {
                Logger.d("UpdateManager", "onDownloadSuccess", task.f());
                makeExecutable(task.c());
                updateProgress(1f);
                a().f();
                //自动安装
                downloadedPath = task.c();
                if (!showDialog) {
                    Uri uri = FileUriHelper.getUriForPath(context, task.c());
                    Logger.d("UpdateManager", "onDownloadSuccess uriForFile", uri.toString());
                    installer.a(uri, 0x2148);
                }
            }

            @Override
            protected void i(Context context, d_2 task) {
                d(context, task);
            }

            @Override
            protected void d(Context context, d_2 task) {
                Logger.d("UpdateManager", "onDownloadFailed", task.f());
                if (!forceUpdate) {
                    a().a(task.b());
                    dismissDialog();
                    if (cancel != null) {
                        cancel.run();
                    }
                } else {
                    a().a(task.b());
                    if (exitOnFail) {
                        dismissDialog();
                        a().f();
                        application.getActivityTracker().finishAll();
                    } else {
                        downloadApk(application, downloadUrl, true, cancel, true);
                    }
                }
            }

            @Override
            protected void f(Context context, d_2 task) {
                super.f(context, task);
                Logger.d("UpdateManager", "onDownloadPending", task.f());
            }

            @Override
            protected com.quabevik.java.base.util.c_2 a(Runnable runnable, long delay) {
                final Disposable disposable = Schedulers.io().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
                com.quabevik.java.base.util.c_2 dis2 = new com.quabevik.java.base.util.c_2() {
                    @Override
                    public void dispose() {
                        disposable.dispose();
                    }
                };
                activity.getPresenter().addDisposable(disposable);
                return dis2;
            }
        });
    }

    private void makeExecutable(String path) {
        String command;
        command = "chmod 777 " + path;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(final float progress) {
        if (upgradeDialog != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final UpgradeDialog dialog = upgradeDialog;
                    if (dialog != null) {
                        dialog.updateProgress(progress);
                    }
                }
            });
        }
    }

    /**
     * install the downloaded app.
     */
    public void installDownloadedApk() {
        if (showDialog && !TextUtils.isEmpty(downloadedPath)) {
            Uri uri = FileUriHelper.getUriForPath(((Application) activity.getApplication()), downloadedPath);
            Logger.d("UpdateManager", "onDownloadSuccess uriForFile", uri.toString());
            installer.a(uri, 0x2148);
        }
    }
}
