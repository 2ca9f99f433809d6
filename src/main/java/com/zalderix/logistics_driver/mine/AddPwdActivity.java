/*
 * Lets the driver set a new password on a screen with two password fields, a submit button and a
 * cancel button. The submit button is enabled only while both fields have text. On submit,
 * matching fields are sent to the server, and a success reply closes this screen and opens the
 * main page. A failure shows a toast or an error state, and cancel goes straight to the main page.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AddPwdActivity extends BaseActivity {

    /**
     * Assigned by AddPwdActivity_ViewBinding from the layout; only this field's text is sent to
     * the server.
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.tv_pwd_submit)
    TextView tvPwdSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pwd;
    }

    @Override
    public void initView(final Context context, Bundle savedInstanceState) {
        StatusBarUtil.setLightStatusBar(getWindow(), true);
        // the submit button is enabled only while both password fields are filled in
        Observable<CharSequence> etPwdMerge = RxTextView.textChanges(etPwd);
        Observable<CharSequence> etRePwdMerge = RxTextView.textChanges(etRePwd);
        // combineLatest waits until both sources have emitted once, and textChanges emits the
        // current text on subscribe, so the button state is set as soon as the view is built (both
        // empty gives disabled).
        Observable.combineLatest(etPwdMerge, etRePwdMerge,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2)
                            throws Exception {
                        // For example "abc" and "" gives false, and "abc" and "x" gives true;
                        // whether the two texts match is checked later in onClick.
                        return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty
                                (charSequence2);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean it) throws Exception {
                        tvPwdSubmit.setEnabled(it);
                    }
                });
    }

    /**
     * Both buttons land here through the binding class's debounced listeners, so the switch tells
     * them apart by view id.
     */
    @OnClick({R.id.textView_button_no, R.id.tv_pwd_submit})
    @SingleClick
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.textView_button_no:
               PageNavigator.openMain(this);
               finish();
               break;
           case R.id.tv_pwd_submit:
               // Exact string comparison, so "abc" and "abc " count as different and only the
               // toast is shown.
               if (etPwd.getText().toString().equals(etRePwd.getText().toString())) {
                   setLoading(false);
                   initPointcuts();
               } else {
                   Toast.makeText(this, "两次密码不一致，请确认", Toast.LENGTH_SHORT).show();
               }
       }
    }

    // sends the new password to the server
    private void initPointcuts() {
        // The body has two keys, password and modifyFlag set to false, and is turned into JSON by
        // the shared Gson instance.
        MapUtil.CustomerHashMap hashMap = MapUtil.newMap().append("password", etPwd.getText()
                .toString()).append("modifyFlag", false);
        OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi().postBody("v1/user/editPassoword", IHttpMethods.mGson.toJson(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // If the reply is not valid JSON or lacks a key, the exception thrown here
                        // goes to the error consumer below instead of this one.
                        JSONObject json = new JSONObject(s);
                        release();
                        // Only code 10000 counts as success; any other code shows the server's
                        // message field and leaves the user on this screen to retry.
                        if (json.getInt("code") == 10000) {
                            finish();
                            PageNavigator.openMain(self);
                        } else {
                            Toast.makeText(self, json.getString("message"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getStateView().showError(throwable);
                        release();
                        // A NullPointerException still reaches the state view above but is not
                        // passed to ErrorHandler.
                        if (!(throwable instanceof NullPointerException)) {
                            ErrorHandler.handle(self, throwable);
                        }
                    }
                });
    }
}
