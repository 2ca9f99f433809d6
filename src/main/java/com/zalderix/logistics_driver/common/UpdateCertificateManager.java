/*
 * Asks the server whether the driver's certificate needs attention and then, on the main thread,
 * either shows an update dialog or moves straight on. The request body is the map given to
 * setRequestMap, or MapUtil.get() if none was set. The dialog is shown when the certificate is
 * expired, or when it needs a pop-up and DataManager allows update info. Each outcome calls
 * DialogQueue.doNext(null) so the shared dialog queue continues: a dialog button, a reply needing
 * no dialog, an error, or onDestroy while a request is running.
 */
package com.zalderix.logistics_driver.common;

import android.support.annotation.NonNull;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ToastUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.common.dialog.DialogQueue;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.main.dialog.UpdateCertificateDialog;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public final class UpdateCertificateManager {
    private final BaseActivity mActivity;
    /**
     * Created once and reused for every request; onDestroy sets it to null.
     */
    UpdateCertificateDialog updateCertificateDialog;

    private Disposable updateCertificateDisposable; // 获取证书
    private HashMap<String, Object> requestMap;
    IUpdateCertificate updateCertificateListener;

    public UpdateCertificateManager(BaseActivity context) {
        mActivity = context;
        updateCertificateDialog = new UpdateCertificateDialog();
    }

    public void setUpdateCertificateListener(IUpdateCertificate updateCertificateListener) {
        this.updateCertificateListener = updateCertificateListener;
    }

    public void setRequestMap(@NonNull Map<String, Object> requestMap) {
        // Copies each entry into the map from MapUtil.get(), so later changes to the caller's map
        // are not sent; an empty input stops right after that map is obtained.
        this.requestMap = MapUtil.get();
        if (requestMap.isEmpty()) {
            return;
        }
        for (String key : requestMap.keySet()) {
            this.requestMap.put(key, requestMap.get(key));
        }
    }

    public HashMap<String, Object> getRequestMap() {
        // Before setRequestMap is called, the request is sent with the map from MapUtil.get().
        return requestMap == null ? MapUtil.get() : requestMap;
    }

    public void doRequestUpdateCertificate() {
        // Disposes a still-running earlier request so only the latest reply can show the dialog or
        // move the queue.
        if (updateCertificateDisposable != null && !updateCertificateDisposable.isDisposed()) {
            updateCertificateDisposable.dispose();
        }
        updateCertificateDisposable = HttpFactory.getInstance().getDefaultHttpMethods().getApi().postBody(
                "v1/user/getDriverCertificateValidVO", HttpMethods.mGson.toJson(getRequestMap()))
                .map(new HttpFunc<ResUserCertificate>(
                new TypeToken<HttpResult<ResUserCertificate>>() {
                }.getType())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(certificate -> {
                    // E.g. expired 1 shows the dialog whatever the other values are; expired 0
                    // with needPopUp 1 shows it only when DataManager.getShowUpdateInfo() is true;
                    // anything else takes the else branch.
                    if (certificate.getExpired() == 1 || (certificate.getNeedPopUp() == 1 && DataManager.getShowUpdateInfo())) {
                        // 证件过期或需要提醒时弹窗
                        updateCertificateDialog.setUpdateCertificate(certificate.getTip(), true, new UpdateCertificateDialog
                                .IUpdateCertificate() {
                            @Override
                            public void update() {
                                // The queue moves on before the listener runs; the dialog is
                                // dismissed here only when a listener is set.
                                DialogQueue.doNext(null);
                                if (updateCertificateListener != null) {
                                    updateCertificateListener.update(certificate);
                                    updateCertificateDialog.dismiss();
                                }
                            }

                            @Override
                            public void cancel() {
                                DialogQueue.doNext(null);
                                if (updateCertificateListener != null) {
                                    updateCertificateListener.cancel(certificate);
                                }
                            }
                        });
                        updateCertificateDialog.show(mActivity);
                    } else {
                        // No dialog is needed: the listener is told, any dialog still showing from
                        // an earlier reply is dismissed, and the queue moves on.
                        if (updateCertificateListener != null) {
                            updateCertificateListener.dismiss();
                        }
                        updateCertificateDialog.dismiss();
                        DialogQueue.doNext(null);
                    }
                }, e -> {
                    // A failed request still advances the queue so later dialogs are not held up,
                    // and it shows the error as a toast.
                    e.printStackTrace();
                    DialogQueue.doNext(null);
                    ToastUtil.error(mActivity.getApplicationContext(), e);
                });
    }

    public void onDestroy() {
        if (updateCertificateDisposable != null && !updateCertificateDisposable.isDisposed()) {
            updateCertificateDisposable.dispose();
            // The request's outcome would have moved the queue on, so this does instead.
            DialogQueue.doNext(null);
        }
        // The dialog is dismissed and released together with the owning screen.
        if (updateCertificateDialog != null) {
            updateCertificateDialog.dismiss();
            updateCertificateDialog = null;
        }
    }

    /**
     * Reports the user's choice in the dialog, update or cancel with the certificate, or that no
     * dialog was needed (dismiss).
     */
    public interface IUpdateCertificate {

        void update(@NonNull ResUserCertificate certificate);

        void cancel(@NonNull ResUserCertificate certificate);

        void dismiss();

    }
}
