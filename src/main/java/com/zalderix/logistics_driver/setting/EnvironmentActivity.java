/*
 * Screen that lets the user pick one of two server environments and, when the switch goes through,
 * logs out and closes the app. Each row calls EnvironmentHelper.switchEnvironment with its own
 * code: the ll_product_environment row passes 1 and the ll_dev_environment row passes 2. A true
 * result runs initPointcuts, which removes the push alias, clears the stored token and user
 * record, then exits.
 */
package com.zalderix.logistics_driver.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.utils.EnvironmentHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.umeng.message.PushAgent;
import com.zalderix.logistics_driver.R;

public class EnvironmentActivity extends BaseActivity {
    @BindView(R.id.ll_product_environment)
    LinearLayout llProductEnvironment;
    @BindView(R.id.ll_dev_environment)
    LinearLayout llDevEnvironment;
    @BindView(R.id.action_bar)
    Actionbar actionbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_environment;
    }

    /**
     * 退出登录
     */
    private void initPointcuts() {
        // The push alias is removed only when a user record is stored; the callback ignores the
        // result, so a failed removal does not stop the logout steps below.
        ResUserCenter userCenter = UserSession.getUserCenter();
        if (userCenter != null) {
            PushAgent.getInstance(this).deleteAlias(UserSession.getDeviceToken(), "logistics_driver", (isSuccess, message) -> {
            });
        }
        // 注销登录
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        // Exit runs only after both the token and the user record have been set to null.
        PageNavigator.exitApp();
    }

    @Override
    public void initView(Context context, Bundle args) {
        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
        actionbar.setTheme("white");
        actionbar.setTitle(getResources().getString(R.string.environment));
        llProductEnvironment.setOnClickListener(view -> {
            // A false result leaves the session untouched and the screen open.
            if (EnvironmentHelper.switchEnvironment(EnvironmentActivity.this, 1))
            initPointcuts();
        });
        llDevEnvironment.setOnClickListener(view -> {
            if (EnvironmentHelper.switchEnvironment(EnvironmentActivity.this, 2))
            initPointcuts();
        });
    }
}
