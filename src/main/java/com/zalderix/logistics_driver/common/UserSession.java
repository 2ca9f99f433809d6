/*
 * Keeps the logged-in driver's session in static fields backed by PermissionStore. Token, user
 * center, certification, common info and device token are read from the store on first get and
 * cached; each save writes the store and the cache together. Map history, POI history, member info
 * and the update-info flag use keys ending in "-" plus the user's phone. Their save methods return
 * silently without a phone, while their get and clear methods call getUserCenter().getPhone()
 * directly. getToken also hands the token to NetworkConfig on every call.
 */
package com.zalderix.logistics_driver.common;

import android.text.TextUtils;

import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.member.model.ResMemberInfo;
import com.zalderix.logistics_driver.oilmarket.map.model.DataHistory;

public class UserSession {

    private static String token;
    private static ResUserCenter userCenter;
    private static ResCertificationDetail certification;
    private static String deviceToken;
    /**
     * Public, so other code can assign it directly without writing the store that getCommonInfo
     * falls back to.
     */
    public static ResCommon commonInfo;

    public static void saveSignature(String Signature) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("Signature", Signature);
    }

    public static ResCertificationDetail getCertification() {
        // A null from the store is not remembered, so each call reads the store again until a
        // value exists.
        if (certification != null)
            return certification;
        certification = (ResCertificationDetail) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("certInfo");
        return certification;
    }

    public static ResCommon getCommonInfo() {
        if (commonInfo != null)
            return commonInfo;
        commonInfo = (ResCommon) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("Common");
        return commonInfo;
    }

    /**
     * Only an empty cache triggers a store read; getToken works the same way.
     */
    public static String getDeviceToken() {
        if (TextUtils.isEmpty(deviceToken))
            deviceToken = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("deviceToken");
        return deviceToken;
    }

    public static DataHistory getMapHistory() {
        // Requires a saved user center: if getUserCenter returns null, building the key throws
        // NullPointerException.
        return (DataHistory) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("mapHistory" +
                "-" + getUserCenter().getPhone());
    }

    public static DataHistory getMapPoiHistory() {
        return (DataHistory) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("mapPoiHistory" +
                "-" + getUserCenter().getPhone());
    }

    public static ResMemberInfo getMemberInfo() {
        return (ResMemberInfo) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("member" +
                "-" + getUserCenter().getPhone());
    }

    /**
     * Logged in means a non-empty token and a stored user center. Because this goes through
     * getToken, it also refreshes NetworkConfig's token.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && getUserCenter() != null;
    }


    public static String getSignature() {
        return PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("Signature");
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token))
            token = PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("token");
        // Runs on every call, even with an empty token, so the network layer always follows what
        // the store holds.
        NetworkConfig.setToken(token);
        return token;
    }

    public static ResUserCenter getUserCenter() {
        if (userCenter != null)
            return userCenter;
        userCenter = (ResUserCenter) PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("UserCenter");
        return userCenter;
    }

    public static boolean isFirstLaunch() {
        // True until setLauncherShown stores any value. Only null is checked, so a stored false
        // also counts as launched.
        return PermissionStore.get(Application.getInstance().getBaseContext()).getAsObject("launcher") == null;
    }


    /**
     * Returns true when there is no user, no phone or no stored flag, and the stored boolean
     * otherwise. CertificateChecker uses it to decide whether a popup request shows the dialog.
     */
    public static boolean needUpdateInfo() {
        PermissionStore mPermissionStore = PermissionStore.get(Application.getInstance().getBaseContext());
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return true;
        } else {
            Object obj = mPermissionStore.getAsObject("updateInfo" +
                    "-" + getUserCenter().getPhone());
            if (obj == null) {
                return true;
            } else {
                return (boolean) obj;
            }
        }
    }

    public static void saveToken(String token) {
        // Updates NetworkConfig, the store and the cache together. An empty token makes getToken
        // read the store again on each call.
        NetworkConfig.setToken(token);
        PermissionStore.get(Application.getInstance().getBaseContext()).put("token", token);
        UserSession.token = token;
    }

    public static void saveUserCenter(ResUserCenter userCenter) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("UserCenter", userCenter);
        UserSession.userCenter = userCenter;
    }

    public static void saveCommonInfo(ResCommon commonInfo) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("Common", commonInfo);
        UserSession.commonInfo = commonInfo;
    }

    public static void saveMapPoiHistory(DataHistory result) {
        PermissionStore mPermissionStore =
                PermissionStore.get(Application.getInstance().getBaseContext());
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return;
        }
        mPermissionStore.put("mapPoiHistory-" + getUserCenter().getPhone(), result);
    }

    public static void saveDeviceToken(String token) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("deviceToken", token);
        UserSession.deviceToken = token;
    }

    public static void clearMapPoiHistory() {
            // Unlike the save methods, there is no phone check here, so this needs a saved user
            // center.
            PermissionStore.get(Application.getInstance().getBaseContext()).remove("mapPoiHistory" +
                    "-" + getUserCenter().getPhone());
    }

    public static void clearMapHistory() {
        PermissionStore.get(Application.getInstance().getBaseContext()).remove("mapHistory" +
                "-" + getUserCenter().getPhone());
    }

    public static void saveCertification(ResCertificationDetail certification) {
        PermissionStore.get(Application.getInstance().getBaseContext()).put("certInfo", certification);
        UserSession.certification = certification;
    }

    public static void setLauncherShown(boolean isShow) {
        // Any stored value, true or false, makes isFirstLaunch return false.
        PermissionStore.get(Application.getInstance().getBaseContext()).put("launcher", isShow);
    }

    public static void saveUpdateInfoFlag(boolean isNeed, int day) {
        PermissionStore mPermissionStore = PermissionStore.get(Application.getInstance().getBaseContext());
        // Without a phone nothing is stored, so needUpdateInfo keeps returning true. The day value
        // is passed to PermissionStore.put along with the flag.
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return;
        }
        mPermissionStore.put("updateInfo" +
                "-" + getUserCenter().getPhone(), isNeed, day);
    }

    public static void saveMapHistory(DataHistory result) {
        PermissionStore mPermissionStore =
                PermissionStore.get(Application.getInstance().getBaseContext());
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return;
        }
        mPermissionStore.put("mapHistory-" + getUserCenter().getPhone(), result);
    }

    public static void saveMemberInfo(ResMemberInfo result) {
        PermissionStore mPermissionStore =
                PermissionStore.get(Application.getInstance().getBaseContext());
        if (getUserCenter() == null || TextUtils.isEmpty(getUserCenter().getPhone())) {
            return;
        }
        mPermissionStore.put("member-" + getUserCenter().getPhone(), result);
    }
}
