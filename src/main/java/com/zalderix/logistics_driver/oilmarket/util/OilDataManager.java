/*
 * Stores and reads the oil-market user token in PermissionStore under the key oilUser, wrapping it
 * as a JSON-serialised UserDefault.
 */
package com.zalderix.logistics_driver.oilmarket.util;

import android.text.TextUtils;

import com.zalderix.common.utils.PermissionStore;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.oilmarket.entity.UserDefault;
import com.google.gson.Gson;

public class OilDataManager {
    public static String getOilUser() {
        // Returns the stored JSON text written by setOilUser, not the bare token, so callers must
        // parse it as a UserDefault.
        return PermissionStore.get(Application.getInstance()
                .getBaseContext()).getAsString("oilUser");
    }

    /**
     * 将token包装为UserDefault后以json缓存，空值不保存
     */
    public static void setOilUser(String oilUser) {
        // Null or empty input is ignored, so any token stored earlier stays in place.
        if (!TextUtils.isEmpty(oilUser)) {
            UserDefault userDefault = new UserDefault();
            userDefault.setToken(oilUser);
            PermissionStore.get(Application.getInstance().getBaseContext()).put("oilUser", new Gson().toJson(userDefault));
        }
    }
}
