/*
 * Loads the user's certification details from the server and stores them, and turns the cached
 * user-center cert type and status into a yes/no answer or dialog settings. setCertInfo sends a
 * GET on an IO thread and maps the response through HttpFunc into ResCertificationDetail. Back on
 * the main thread it hands the result to DataManager.updateCertInfo before calling back. hasInfo
 * and getVerifiedDialog both read DataManager.getUserCenter, so they reflect whatever was last
 * cached there, and the remaining helpers preview one photo through ActivityUtil and look up names
 * and ids in ResCommon item lists.
 */
package com.zalderix.logistics_driver.utils;

import android.app.Activity;
import android.content.Context;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.business.running.dialog.CarVerifyDialog;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.CertInfoHandleCallBack;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CertifyUtil {

    //获取认证信息
    public static void setCertInfo(Context mContext, final CertInfoHandleCallBack callBack) {
        // The response is parsed with the full generic type HttpResult<ResCertificationDetail>,
        // which the anonymous TypeToken subclass captures so the payload class is known at
        // runtime.
        HttpFactory.getInstance()
                .getDefaultHttpMethods()
                .getApi()
                .get("v1/user/cert/info", MapUtil.newMap())
                .map(new HttpFunc<ResCertificationDetail>(new TypeToken<HttpResult<ResCertificationDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCertificationDetail>() {
                    @Override
                    public void accept(ResCertificationDetail certInfo) throws Exception {
                        // The cache is updated before the callback runs, so handleMessage can
                        // already read the new details from DataManager.
                        DataManager.updateCertInfo(certInfo);
                        if (callBack != null) callBack.handleMessage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The callback also runs on failure, so callers are notified either way;
                        // the cached data is not changed on this path.
                        if (callBack != null) callBack.handleMessage();
                        throwable.printStackTrace();
                    }
                });
    }

    public static boolean hasInfo() {
        ResUserCenter userCenter = DataManager.getUserCenter();
        if (userCenter != null) {
            ResUserCenter.CertBean cert = userCenter.getCert();
            int type = cert.getType();
            // Only cert type 3 gets past this check.
            if (type == 0 || type != 3) {
                return false;
            }
            int status = cert.getStatus();
            // Only status 3 or 4 returns true; e.g. type 3 with status 1 returns false, and so
            // does a missing user center.
            if (status == 0 || status != 3 && status != 4) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static CarVerifyDialog getVerifiedDialog(Activity mActivity, CarVerifyDialog dialog) {
        ResUserCenter userCenter = DataManager.getUserCenter();
        // Fills in the passed dialog from the cached cert; with no cached user center the dialog
        // comes back unchanged.
        if (userCenter != null) {
            ResUserCenter.CertBean cert = userCenter.getCert();
            int status = cert.getStatus();
            int type = cert.getType();
            // For type 3, statuses 0 and 3 share the rejected text, 4 gets the incomplete text, 1
            // gets the under-review text with a 确认 button and no verification, and any other
            // status falls back to the rejected text.
            if (type == 3) {
                switch (status) {
                    case 0://未认证
                    case 3://上传的信息不正确
                        dialog.setContent(mActivity.getString(R.string.notice_car_info_reject));
                        dialog.setNeedVerify(true);
                        break;
                    case 4://信息不全
                        dialog.setContent(mActivity.getString(R.string.notice_car_info_not_full));
                        dialog.setNeedVerify(true);
                        break;
                    case 1://审核中
                        dialog.setContent(mActivity.getString(R.string.notice_car_info_reviewing));
                        dialog.setOkButtonText("确认");
                        dialog.setNeedVerify(false);
                        break;

                    default:
                        dialog.setContent(mActivity.getString(R.string.notice_car_info_reject));
                        dialog.setNeedVerify(true);
                        break;
                }
            } else if (type == 0) {
                // Type 0 is treated like a rejected type 3; every other type gets the
                // no-permission text, a 确认 button and no verification.
                dialog.setContent(mActivity.getString(R.string.notice_car_info_reject));
                dialog.setNeedVerify(true);
            } else {
                dialog.setContent(mActivity.getString(R.string.notice_car_info_no_power));
                dialog.setOkButtonText("确认");
                dialog.setNeedVerify(false);
            }
        }
        return dialog;
    }

    public static CarVerifyDialog showVerifiedDialog(String context) {
        // Builds a new dialog that always needs verification, with the context string as its
        // content.
        CarVerifyDialog dialog = new CarVerifyDialog();
        dialog.setContent(context);
        dialog.setNeedVerify(true);
        dialog.setContent(context);
        return dialog;
    }

    public static void previewPhoto(Activity activity, String backCardPathPic) {
        // Wraps the single path in a one-item list so the shared preview screen can show it.
        ArrayList<PrePhotoInfo> data = new ArrayList<>();
        PrePhotoInfo photoInfo = new PrePhotoInfo();
        photoInfo.setPath(backCardPathPic);
        data.add(photoInfo);
        ActivityUtil.toPhotoPreview(activity, data);
    }

    // 根据id获取name
    public static String getNameById(ArrayList<ResCommon.ItemBean> itemBeen, String id) {
        // Returns the name of the first item whose id equals id, or an empty string when none
        // matches; itemBeen must not be null.
        for (ResCommon.ItemBean bean : itemBeen) {
            if (bean.getId().equals(id)) {
                return bean.getName();
            }
        }
        return "";
    }

    // 根据name获取id
    public static String getIdByName(ArrayList<ResCommon.ItemBean> itemBeen, String name) {
        // Mirror of getNameById: the first item whose name matches wins, and "" is returned when
        // none does.
        for (ResCommon.ItemBean bean : itemBeen) {
            if (bean.getName().equals(name)) {
                return bean.getId();
            }
        }
        return "";
    }
}
