/*
 * Fetches the user's real-name certification detail from the server and stores it in UserSession,
 * and adds small certification helpers: id/name lookups over option lists, a pass check on the
 * cached user center, a verify dialog and a one-photo preview. loadCertificationDetail sends the
 * request on an IO thread and handles the result on the main thread. Its callback fires on success
 * and on failure alike, so callers must read UserSession to know whether new data arrived.
 */
package com.zalderix.logistics_driver.utils;

import android.app.Activity;
import android.content.Context;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.business.running.dialog.CarVerifyDialog;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.ActionCallback;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 实名认证服务工具类
 */

public class CertificationHelper {

    public static void loadCertificationDetail(Context context, ActionCallback callback) {
        // The anonymous TypeToken subclass keeps the full generic type, so HttpFunc can unwrap the
        // HttpResult envelope into a ResCertificationDetail.
        Type type = new TypeToken<HttpResult<ResCertificationDetail>>() {
        }.getType();
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCertificationDetail>() {
                    @Override
                    public void accept(ResCertificationDetail resCertificationDetail) throws Exception {
                        // The detail is saved before the callback runs, so onComplete handlers
                        // already see the fresh value in UserSession.
                        UserSession.saveCertification(resCertificationDetail);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The callback also runs on failure, so callers get one completion signal
                        // whatever the outcome.
                        if (callback != null) {
                            callback.onComplete();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Linear scan that returns the id of the first item whose name matches exactly. It returns an
     * empty string when nothing matches, including for an empty list.
     */
    public static String getIdByName(ArrayList<ResCommon.ItemBean> data, String name) {
        for (ResCommon.ItemBean item : data) {
            if (item.getName().equals(name)) {
                return item.getId();
            }
        }
        return "";
    }

    /**
     * Reverse of getIdByName: the first item with an equal id gives its name, and an empty string
     * means no match.
     */
    public static String getNameById(ArrayList<ResCommon.ItemBean> data, String id) {
        for (ResCommon.ItemBean item : data) {
            if (item.getId().equals(id)) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * 判断是否认证成功
     * @return  认证是否成功
     */
    public static boolean isCertificationPassed() {
        ResUserCenter userCenter = UserSession.getUserCenter();
        // With no cached user center, the user counts as not certified.
        if (userCenter == null) {
            return false;
        }
        ResUserCenter.CertBean cert = userCenter.getCert();

        // Passes only when type is 3 and status is 3 or 4. For example, type 3 with status 4 gives
        // true, type 3 with status 2 gives false, and type 1 gives false for any status.
        return cert.getType() != 0 && cert.getType() == 3 && cert.getStatus() != 0 && (cert.getStatus() == 3 || cert.getStatus() == 4);
    }

    public static CarVerifyDialog createCarVerifyDialog(String message) {
        CarVerifyDialog dialog = new CarVerifyDialog();
        dialog.setContent(message);
        // Marks the dialog as one that requires verification, not just an informational message.
        dialog.setNeedVerify(true);
        dialog.setContent(message);
        return dialog;
    }

    public static void showSinglePhotoPreview(Activity activity, String imagePath){
        // Wraps the single path in a one-element list, because openPhotoPreview takes a list of
        // photos.
        ArrayList<PrePhotoInfo> data = new ArrayList<>();
        PrePhotoInfo info = new PrePhotoInfo();
        info.setPath(imagePath);
        data.add(info);
        PageNavigator.openPhotoPreview(activity, data);
    }
}
