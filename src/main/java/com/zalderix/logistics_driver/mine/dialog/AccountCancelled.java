/*
 * Shows a centred confirmation dialog, four fifths of the screen wide, whose yes button reads 注销.
 * Pressing the button posts an empty form to v1/user/unsubscribe and, on success, clears the local
 * session and returns to the login page. onBindData must run before onClickOk, because it stores
 * the Context that the request callbacks and logout use. The request runs asynchronously and the
 * dialog is dismissed at once, so the result handlers run after the dialog has closed.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.core.util.Toaster;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.google.gson.reflect.TypeToken;

/**
 * 注销账户
 */
public class AccountCancelled extends DialogManagerDelegate.SimpleDialogManager {

    /**
     * The layout must contain textView_button_yes (the yes button), because the binding looks the view up as required.
     */
    @BindView(R.id.textView_button_yes)
    TextView mTv_ok;

    /**
     * Set by onBindData and read later by the request callbacks and by logout. It is null until
     * binding has happened.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.apk_mine_dialog_account_cancellation; // 控件布局
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    @Override
    public void onBindData(Context context, View parent, Bundle data, DialogCallbacks.Callback callback) {
        super.onBindData(context, parent, data, callback);
        this.context = context;
        // The label is set at bind time, so it replaces whatever text the layout gives this
        // button.
        mTv_ok.setText("注销");
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {

        // The multiplication runs before the integer division, so rounding happens only once. For
        // example, a screen 1080 px wide gives 1080 * 4 / 5 = 864 px.
        return (metrics.widthPixels * 4) / 5;
    }

    @Override
    public void onClickOk(View view) {
        // The call is subscribed on the io scheduler and observed on the main thread. This matters
        // because logout starts navigation and the error path shows a toast.
        OilMarketHttpFactory.getInstance()
                .getHttpMethods()
                .getApi()
                .post("v1/user/unsubscribe", MapUtil.newMap())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   logout(context);
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // 空结果同样按成功处理
                        if (e instanceof NullPointerException) {
                            logout(context);
                            return;
                        }
                        // Any other failure only shows its message, and the session is left as it
                        // was.
                        Toaster.show(context, e.getMessage());
                    }
                }
                );
        // This runs right after subscribing, not after the response arrives. The dialog therefore
        // closes whether the request later succeeds or fails.
        dismissDialog();
    }

    /**
     * Signs the user out locally. It removes the device's push alias when a user is cached, clears
     * the token and the cached user, then navigates to login.
     */
    private void logout(Context context) {
        // Alias removal is attempted only while a cached user exists. Its callback ignores the
        // result, so a failed removal does not hold up sign-out.
        if (UserSession.getUserCenter() != null) {
            PushAgent.getInstance(context).deleteAlias(UserSession.getDeviceToken(), "logistics_driver", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {

                }
            });
        }
        UserSession.saveToken(null);
        // The cast picks the ResUserCenter overload of saveUserCenter for the null argument.
        UserSession.saveUserCenter((ResUserCenter) null);
        PageNavigator.logoutToLogin(context);
    }
}
