/*
 * Holds session state in static fields backed by PermissionStore: the login token, device token,
 * user center, common data and certification detail. A getter reads the store only while its
 * static copy is null, or empty in the case of the strings. The signature, the first-launch marker
 * and the per-phone update-prompt flag live in the store only. Every call reaches the store
 * through Application.getInstance().getBaseContext(), so the Application must exist first.
 */
package com.zalderix.logistics_driver.common;

import android.text.TextUtils;

import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResUserCenter;

/**
 * Data Manager 存放数据，内存缓存并持久化到 PermissionStore
 */
public class DataManager {

    /**
     * Static in-memory copies of PermissionStore entries. Each getter falls back to the cache while its
     * field is empty, and each update writes both the cache and the field.
     */
    private static String token;
    private static String deviceToken;
    //用户信息
    private static ResUserCenter userCenter;
    /**
     * Public, so it can be assigned directly. Doing that changes only the memory copy and skips
     * the store, unlike updateCommon.
     */
    public static ResCommon common;
    private static ResCertificationDetail certInfo;

    public static boolean checkLoginState() {
        // getToken also pushes the token to NetworkConfig, so this check refreshes the network
        // token as a side effect.
        return !TextUtils.isEmpty(getToken()) && getUserCenter() != null;
    }

    //当前用户是否已认证（类型为3且状态为2）
    public static boolean isVerified() {
        final ResUserCenter userCenter = DataManager.getUserCenter();
        if (userCenter == null) {
            return false;
        }
        final ResUserCenter.CertBean cert = userCenter.getCert();
        if (cert == null) {
            return false;
        }
        if (cert.getType() != 3) {
            return false;
        }
        return cert.getStatus() == 2;
    }

    /**
     * Returns null without calling the performer when the user center or its cert is missing. If R
     * is a boxed type, unboxing that null at the call site throws NullPointerException.
     */
    public static <R> R performUserState(UserStatePerformer<R> performer) {
        final ResUserCenter userCenter = DataManager.getUserCenter();
        if (userCenter == null) {
            return null;
        }
        final ResUserCenter.CertBean cert = userCenter.getCert();
        if (cert == null) {
            return null;
        }
        return performer.perform(cert.getType(), cert.getStatus());
    }

    public static void updateUserCenter(ResUserCenter userCenter) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("UserCenter", userCenter);
        DataManager.userCenter = userCenter;
    }

    public static ResUserCenter getUserCenter() {
        // A null result leaves the field null, so the store is read again on each call until
        // something is stored.
        if (userCenter != null) {
            return userCenter;
        }
        userCenter = (ResUserCenter) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("UserCenter");
        return userCenter;
    }


    public static String getToken() {
        // An empty string counts as missing, so the store is consulted again.
        if (TextUtils.isEmpty(token)) {
            token = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("token");
        }
        // Runs on every call, even with a null token, so NetworkConfig always matches what this
        // method returns.
        NetworkConfig.setToken(token);
        return token;
    }


    public static void updateToken(String token) {
        // Updates the network config first, then the store, then the cached field.
        NetworkConfig.setToken(token);
        PermissionStore.get(Application.getInstance().getBaseContext()).put("token", token);
        DataManager.token = token;
    }


    public static void updateCommon(ResCommon common) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("Common", common);
        DataManager.common = common;
    }


    public static ResCommon getCommon() {
        if (common != null) {
            return common;
        }
        common = (ResCommon) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("Common");
        return common;
    }


    public static String getDeviceToken() {
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("deviceToken");
        }
        return deviceToken;
    }

    public static void updateDeviceToken(String deviceToken) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("deviceToken", deviceToken);
        DataManager.deviceToken = deviceToken;
    }

    //更新认证相关数据
    public static void updateCertInfo(ResCertificationDetail certInfo) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("certInfo", certInfo);
        DataManager.certInfo = certInfo;
    }

    //获取认证数据
    public static ResCertificationDetail getCertInfo() {
        if (certInfo != null) {
            return certInfo;
        }
        certInfo = (ResCertificationDetail) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("certInfo");
        return certInfo;
    }

    //更新和获取签名
    public static void updateSignature(String signture) {
        // Not cached in memory, so getSignature reads the store on each call.
        PermissionStore.get(Application.getInstance().getBaseContext()).put("Signature", signture);
    }

    public static String getSignature() {
        return PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("Signature");
    }


    public static boolean isFirst() {
        // True only while nothing is stored under "launcher". After any setFirst call, whether
        // with true or false, the stored Boolean is non-null and this returns false.
        return PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("launcher") == null;
    }


    public static void setFirst(boolean isFirst) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("launcher", Boolean.valueOf(isFirst));
    }

    public static boolean getShowUpdateInfo() {

        PermissionStore cacheUtil = PermissionStore.get(Application.getInstance().getBaseContext());
        // Without a user center or phone there is no key to look up, so the prompt defaults to
        // shown.
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return true;
        }
        // The key is per phone, so each account keeps its own flag. For example, phone 123 gives
        // "updateInfo-123". A missing entry also means show.
        Object obj = cacheUtil.getAsObject("updateInfo-" + getUserCenter().getPhone());
        if (obj == null) {
            return true;
        }
        return (Boolean) obj;
    }

    public static void setShowUpdateInfo(boolean isShow, int cacheTime) {
        PermissionStore cacheUtil = PermissionStore.get(Application.getInstance().getBaseContext());
        // Skips saving without any signal when there is no user or phone. Otherwise cacheTime is
        // handed to the store along with the value.
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return;
        }
        cacheUtil.put("updateInfo-" + getUserCenter().getPhone(), Boolean.valueOf(isShow), cacheTime);
    }


}
