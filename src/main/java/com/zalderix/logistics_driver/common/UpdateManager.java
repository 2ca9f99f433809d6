/*
 * Downloads an APK update and hands it to an ApkInstaller, with or without an UpgradeDialog.
 * startUpdate creates the installer. In dialog mode it shows the dialog, whose OK button starts
 * downloadApk; without the dialog the download starts at once and the APK is installed as soon as
 * it finishes. The Downloader is started in the constructor, and its callback feeds progress to
 * the dialog, records downloadedPath and handles failure. release cancels downloads, closes the
 * dialog and stops the installer.
 */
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
import com.quabevik.android.download.ApkInstaller;
import com.quabevik.android.download.Downloader;
import com.quabevik.android.download.DownloadTask;
import com.quabevik.android.download.DownloadCallback;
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
    private ApkInstaller installer;
    private final BaseActivity activity;
    /**
     * When false, no dialog is shown, a failure never counts as forced, and the APK is installed
     * as soon as it is downloaded.
     */
    private final boolean showDialog;
    private final Downloader downloader;
    /**
     * Set only after a successful download; a non-empty value makes the dialog's OK button install
     * instead of downloading again.
     */
    private String downloadedPath;

    public UpdateManager(BaseActivity activity, boolean showDialog) {
        this.showDialog = showDialog;
        this.activity = activity;
        // The downloader is started here, so each UpdateManager needs a matching release call to
        // cancel its downloads.
        this.downloader = new Downloader(activity, DownloadConfig.get());
        downloader.start();
    }

    private void dismissDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.dismissDialog();
            upgradeDialog = null;
        }
    }

    /**
     * Cancels every download, closes the dialog and cancels the installer; the installer's
     * restartApp also calls it.
     */
    public void release() {
        downloader.cancelAll();
        dismissDialog();
        if (installer != null) {
            installer.cancel();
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
            // Created once and reused; on restart it releases this manager and opens ADActivity in
            // a new task with the finish_pre_acs extra set.
            installer = new ApkInstaller(activity, ADActivity.class) {
                @Override
                protected void restartApp() {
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
                        // Pressing OK after the download has finished installs the stored file.
                        // Otherwise the button is disabled until updateProgress(1f) enables it
                        // again, and a forced update gets one automatic retry.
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
            // The force flag and text are applied again on each call, so a reused dialog shows the
            // latest version info.
            upgradeDialog.setForceUpdate(info.isForceUpdate());
            upgradeDialog.setContent(info.getDescription());
            if (!upgradeDialog.isShowing()) {
                upgradeDialog.show(activity);
            }
        } else {
            // forceUpdate is false here, so a failed download without the dialog only runs cancel.
            downloadApk((Application) activity.getApplication(), info.getDownloadUrl(), false, cancel, false);
        }
    }

    /**
     * Forwards the activity result to the installer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the installer react to the result of the install request it started.
        if (installer != null) {
            installer.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void downloadApk(final Application application, final String downloadUrl, final boolean forceUpdate, final Runnable cancel, final boolean exitOnFail) {
        // The file goes in the app's external Downloads directory under a name taken from the URL;
        // any older copy is deleted first, so the download does not reuse it.
        final File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), com.quabevik.java.base.util.FileNameUtils.getFileNameFromUrl(downloadUrl));
        if (FileUtils.isFileExists(apkFile)) {
            Logger.d("UpdateManager", "delete File", apkFile.delete() + "");
        }
        DownloadTask task = new DownloadTask();
        task.setPath(apkFile.getAbsolutePath());
        task.setUrl(downloadUrl);
        downloader.download(task, new DownloadCallback(downloader) {
            @Override
            public void onPrepareRequest(Context context, DownloadTask task, DownloadManager.Request request) {
                super.onPrepareRequest(context, task, request);
            }

            @Override//with progress
            protected void onDownloadRunning(Context context, DownloadTask task) {
                // Fraction of bytes received; for example, 2,500,000 of 10,000,000 bytes gives
                // 0.25.
                float progress = task.getDownloadedBytes() * 1f / task.getTotalBytes();
                Logger.d("UpdateManager", "onDownloadRunning", "update val = " + progress);
                updateProgress(progress);
            }

            @Override
            protected void onDownloadSuccess(Context context, DownloadTask task) {
                Logger.d("UpdateManager", "onDownloadSuccess", task.getUrl());
                makeExecutable(task.getPath());
                // A value of 1 switches the dialog's button to the install label and enables it.
                updateProgress(1f);
                getDownloader().cancelAll();
                //自动安装
                downloadedPath = task.getPath();
                if (!showDialog) {
                    Uri uri = FileUriHelper.getUriForPath(context, task.getPath());
                    Logger.d("UpdateManager", "onDownloadSuccess uriForFile", uri.toString());
                    // Without the dialog the APK is installed right away; with the dialog the code
                    // waits for OK and installDownloadedApk, which uses the same request code.
                    installer.install(uri, 0x2148);
                }
            }

            @Override
            protected void onDownloadInterrupted(Context context, DownloadTask task) {
                // An interrupted download takes the same path as a failed one.
                onDownloadFailed(context, task);
            }

            @Override
            protected void onDownloadFailed(Context context, DownloadTask task) {
                Logger.d("UpdateManager", "onDownloadFailed", task.getUrl());
                // Optional update: stop, close the dialog and run cancel. Forced update: the first
                // failure retries once with exitOnFail true; a second failure closes the dialog,
                // cancels all downloads and finishes every tracked activity.
                if (!forceUpdate) {
                    getDownloader().cancel(task.getId());
                    dismissDialog();
                    if (cancel != null) {
                        cancel.run();
                    }
                } else {
                    getDownloader().cancel(task.getId());
                    if (exitOnFail) {
                        dismissDialog();
                        getDownloader().cancelAll();
                        application.getActivityTracker().finishAll();
                    } else {
                        downloadApk(application, downloadUrl, true, cancel, true);
                    }
                }
            }

            @Override
            protected void onDownloadPending(Context context, DownloadTask task) {
                super.onDownloadPending(context, task);
                Logger.d("UpdateManager", "onDownloadPending", task.getUrl());
            }

            @Override
            protected com.quabevik.java.base.util.Disposable schedule(Runnable runnable, long delay) {
                // Runs delayed downloader work on RxJava's io scheduler and registers it with the
                // activity's presenter, so it can be disposed along with the presenter; the
                // returned wrapper only forwards dispose.
                final Disposable disposable = Schedulers.io().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
                com.quabevik.java.base.util.Disposable dis2 = new com.quabevik.java.base.util.Disposable() {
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
        // Sets mode 777 on the downloaded file through a shell command; an IOException is only
        // printed, and the success handling goes on.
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
            // Views must be changed on the UI thread. The field is read again inside the runnable
            // because dismissDialog may clear it before the posted code runs.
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
        // Does nothing when there is no dialog or before a download has finished.
        if (showDialog && !TextUtils.isEmpty(downloadedPath)) {
            Uri uri = FileUriHelper.getUriForPath(((Application) activity.getApplication()), downloadedPath);
            Logger.d("UpdateManager", "onDownloadSuccess uriForFile", uri.toString());
            installer.install(uri, 0x2148);
        }
    }
}
