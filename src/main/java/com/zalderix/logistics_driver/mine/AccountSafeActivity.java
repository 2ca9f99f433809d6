/*
 * Shows the signed-in user's phone number and offers links to change the phone number and the
 * password. initView reads the cached user center once, and onClick sends each of the two bound
 * buttons to its own screen.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.utils.PageNavigator;

/**
 * 我的-账号与安全.
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView phoneText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account_safe;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        ResUserCenter userCenter = UserSession.getUserCenter();
        // When no user center is cached, the phone text keeps its layout default.
        if (userCenter != null) {
            phoneText.setText(userCenter.getPhone());
        }
    }

    @SingleClick()
    @OnClick({R.id.tv_phone_modify, R.id.tv_pwd_modify})
    public void onClick(View view) {
        // These ids must match the ones the binding class attaches listeners to.
        switch (view.getId()) {
            case R.id.tv_phone_modify:
                PageNavigator.openModifyPhone(AccountSafeActivity.this);
                break;
            case R.id.tv_pwd_modify:
                PageNavigator.openModifyPassword(AccountSafeActivity.this);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
