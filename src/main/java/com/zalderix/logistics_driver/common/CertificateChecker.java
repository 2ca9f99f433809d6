/*
 * Checks whether the driver's certificates are still valid and, when they are not, shows
 * UpdateCertificateDialog. checkCertificate posts the stored params plus the app version as a JSON
 * body to the certificate-validity endpoint, and the response is handled on the main thread. The
 * dialog's buttons report through CertificateDialogListener, which reads this checker's callback,
 * dialog and dismissLoading fields. setParams and setCallback belong before checkCertificate: the
 * request body is built at call time, and the callback is read when the result arrives.
 * dismissDialog nulls the dialog, so a response that arrives later only advances DialogQueue.
 */
package com.zalderix.logistics_driver.common;

import androidx.fragment.app.FragmentActivity;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.logistics_driver.common.dialog.DialogQueue;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.entity.ResUserCertificateExtension;
import com.zalderix.logistics_driver.main.dialog.UpdateCertificateDialog;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public final class CertificateChecker {
    private final FragmentActivity activity;
    UpdateCertificateDialog certificateDialog;
    private HashMap<String, Object> params;
    /**
     * When true, each path that ends the check calls DialogQueue.schedule with a null task: no
     * dialog needed, an error, or the dialog's confirm or cancel. False leaves the queue alone.
     */
    final boolean dismissLoading;
    CertificateCallback callback;

    /**
     * Defaults dismissLoading to true.
     */
    public CertificateChecker(FragmentActivity activity) {
        this(activity, true);
    }

    public CertificateChecker(FragmentActivity activity, boolean dismissLoading) {
        this.activity = activity;
        this.dismissLoading = dismissLoading;
        // One dialog per checker. The response handler treats a null dialog as a checker that has
        // been released.
        certificateDialog = new UpdateCertificateDialog();
    }

    public void setCallback(CertificateCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns a new empty map while params is still null, so callers never get null. That empty
     * map is not stored.
     */
    public HashMap<String, Object> getParams() {
        return params == null ? MapUtil.newHashMap() : params;
    }

    public interface CertificateCallback {
        void onConfirm(ResUserCertificate certificateExtension);

        void onCancel(ResUserCertificate certificateExtension);

        void dismiss();
    }

    public void dismissDialog() {
        if (certificateDialog != null) {
            certificateDialog.dismissDialog();
            certificateDialog = null;
        }
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach the
     * request. An empty argument still replaces any earlier params with an empty map, and a null
     * argument throws at isEmpty.
     */
    public void setParams(Map<String, Object> params) {
        this.params = MapUtil.newHashMap();
        if (params.isEmpty()) {
            return;
        }
        for (String key : params.keySet()) {
            this.params.put(key, params.get(key));
        }
    }

    public void checkCertificate() {
        if (params == null) {
            params = MapUtil.newHashMap();
        }
        // The version entry is put after the caller's entries, so it overwrites any "version"
        // passed to setParams. Repeated calls keep writing into the same map.
        params.put("version", VersionUtil.getVersionName(activity.getApplicationContext()));
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/user/getDriverCertificateValidVO",
                IHttpMethods.mGson.toJson(getParams()))
                .map(new HttpFunc<ResUserCertificateExtension>(
                        new TypeToken<HttpResult<ResUserCertificateExtension>>
                                () {
                        }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResUserCertificateExtension>() {
                    @Override
                    public void accept(ResUserCertificateExtension certificateExtension) {
                        // After dismissDialog the owner is gone: only the queue moves on.
                        if (certificateDialog == null) {
                            if (dismissLoading) {
                                DialogQueue.schedule((DialogQueue.QueuedTask) null);
                            }
                            return;
                        }
                        // The dialog shows if the certificate has expired, or if the server asks
                        // for a popup and needUpdateInfo is true. For example, expired 0 and
                        // needPopUp 1 with a stored false flag skips the dialog.
                        if (certificateExtension.getExpired() == 1 || (certificateExtension.getNeedPopUp()
                                == 1
                                && UserSession.needUpdateInfo())) {
                            certificateDialog.setCertificateData(certificateExtension.getTipTitle(),
                                    certificateExtension.getNotPassedMessage(),
                                    certificateExtension.getMatchList(), true, new CertificateDialogListener
                                            (CertificateChecker.this, certificateExtension));
                            certificateDialog.show(activity);
                        } else {
                            // No dialog is needed, so the callback hears dismiss rather than
                            // onConfirm or onCancel.
                            if (callback != null) {
                                callback.dismiss();
                            }
                            certificateDialog.dismissDialog();
                            if (dismissLoading) {
                                DialogQueue.schedule((DialogQueue.QueuedTask) null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors never reach the callback; only DialogQueue and ErrorHandler hear
                        // about them.
                        throwable.printStackTrace();
                        if (dismissLoading) {
                            DialogQueue.schedule((DialogQueue.QueuedTask) null);
                        }
                        ErrorHandler.handle(activity.getApplicationContext(), throwable);
                    }
                });
    }

}
