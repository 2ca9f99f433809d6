/*
 * Replaces the driver's saved signature, gated by an SMS verification. Saving the drawing opens a
 * SafetyVerifyDialog. When the dialog reports a code, the stored signature image is uploaded, and
 * the returned value is sent with the phone number and the code to the signature endpoint. Each
 * failure along the way re-enables the dialog's confirm button so another attempt can be made,
 * while success dismisses the dialog and closes the screen. The dialog is kept in a field because
 * updateSignature reaches it there rather than through a parameter.
 */
package com.zalderix.logistics_driver.signature;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.mine.dialog.SafetyVerifyDialog;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.signature.view.SignatureView;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;
import com.quabevik.core.util.Toaster;

import dialog.DialogHelper;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SignatureEditActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.sv_signature)
    SignatureView svSignature;

    /**
     * Created on the first save and reused afterwards. updateSignature dismisses or re-enables the
     * dialog through this field.
     */
    private SafetyVerifyDialog safetyVerifyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_edit;
    }

    private void initPointcuts() {
        // The listener reads UserSession.getSignature() when a code is confirmed, not when it is
        // set, so it uploads whichever signature was saved last.
        if (null == safetyVerifyDialog) {
            safetyVerifyDialog = new SafetyVerifyDialog("6");
        }
        safetyVerifyDialog.setListener((smsCode, dialog) -> {
            setLoading(false);
            uploadSignature(smsCode, UserSession.getSignature(), dialog);
        });
        // The page helper shows the dialog. Nothing here waits for it; the flow continues in the
        // listener above.
        DialogHelper.DialogBuilder dialogBuilder = getPageHelper();
        dialogBuilder.setDialog(safetyVerifyDialog);
        dialogBuilder.show();
    }

    @Override
    public void initView(Context mContext, Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        actionbar.removeStatusBarHeight();

        TextView clear = actionbar.getmViewActionbarMenu2();
        clear.setBackgroundResource(R.drawable.background_ffb549_4);
        clear.setTextColor(getResources().getColor(R.color.white));
        TextView save = actionbar.getmViewActionbarMenu1();
        save.setBackgroundResource(R.drawable.background_2d8fff_4);
        save.setTextColor(getResources().getColor(R.color.white));

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svSignature.clear();
            }
        });
        save.setOnClickListener(v -> {
            if (svSignature.isEmpty()) {
                Toaster.show(self, "请输入您的签名");
                return;
            }
            // Store the drawn signature before the SMS verification and upload
            svSignature.saveSignature();
            initPointcuts();
        });
    }
    private void uploadSignature(String smsCode, String path, SafetyVerifyDialog dialog) {
        // Without a stored path the flow stops with a failure toast before any upload.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(self, "保存签名失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setLoading(false);

        PhotoUtils.uploadImage2(path)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // An empty upload result is handled like an upload failure, and no server
                        // update is attempted.
                        if (!TextUtils.isEmpty(s)) {
                            updateSignature(smsCode, s);
                        } else {
                            dialog.updateConfirmState();
                            SignatureEditActivity.this.release();
                            Toast.makeText(SignatureEditActivity.this, "上传电子签名失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog's confirm button is restored on every failure path, upload or
                        // update, before the error is shown, so the code can be entered again.
                        dialog.updateConfirmState();
                        SignatureEditActivity.this.release();
                        Toast.makeText(SignatureEditActivity.this, "上传电子签名失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateSignature(String smsCode, String path) {
        // Falls back to an empty phone when no user-center record is loaded, so the request is
        // still sent.
        String phone = UserSession.getUserCenter() != null ? UserSession.getUserCenter().getPhone() : "";
        // The request body holds signatureKey (the uploaded value), phone and smsCode, serialised
        // with the shared Gson instance.
        MapUtil.CustomerHashMap map = MapUtil.newMap().append("signatureKey", path).append("phone", phone).append("smsCode", smsCode);
        // The network call runs on the io scheduler, and results are delivered on the main thread,
        // where the toasts and dialog calls below must run.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/agreement/config/signature", IHttpMethods.mGson.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The response is read as raw JSON. If it is not JSON or has no code
                        // field, the exception thrown here is passed by RxJava to the error
                        // consumer below, which restores the dialog.
                        JSONObject jsonObject = new JSONObject(s);
                        SignatureEditActivity.this.release();
                        // 10000 is the only code treated as success. Any other code shows the
                        // server's message and leaves the dialog open for another try.
                        if (jsonObject.getInt("code") == 10000) {
                            SignatureEditActivity.this.safetyVerifyDialog.dismissDialog();
                            Toast.makeText(self, "签名修改成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            SignatureEditActivity.this.safetyVerifyDialog.updateConfirmState();
                            Toast.makeText(self, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors are shown on the state view and passed to
                        // ErrorHandler, with the dialog's confirm button re-enabled in between.
                        getStateView().showError(throwable);
                        SignatureEditActivity.this.release();
                        SignatureEditActivity.this.safetyVerifyDialog.updateConfirmState();
                        ErrorHandler.handle(self, throwable);
                        throwable.printStackTrace();
                    }
                });
    }
}
