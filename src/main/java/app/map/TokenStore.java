/*
 * Reads and writes the "oilUser" entry in PermissionStore through the application's base context.
 * saveToken wraps a non-empty token in a UserDefault and stores its Gson JSON, so getToken returns
 * that raw JSON string rather than the bare token.
 */
package app.map;

import android.text.TextUtils;

import com.zalderix.common.utils.PermissionStore;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.oilmarket.entity.UserDefault;
import com.google.gson.Gson;

public class TokenStore {
    public static String getToken() {
        return PermissionStore.get(Application.getInstance().getBaseContext()).getAsString("oilUser");
    }

    public static void saveToken(String token) {
        // Null or empty tokens are ignored, and any earlier value stays in place.
        if (!TextUtils.isEmpty(token)) {
            UserDefault user = new UserDefault();
            user.setToken(token);
            PermissionStore.get(Application.getInstance().getBaseContext()).put("oilUser", new Gson().toJson(user));
        }
    }
}
