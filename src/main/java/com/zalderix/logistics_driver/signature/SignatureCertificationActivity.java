/*
 * Lets the driver draw a signature, stores it locally and uploads the image, then reports the
 * result through an EventBus event and closes. The clear button wipes the drawing. The save button
 * refuses an empty drawing, has SignatureView save it, and reads the stored path back from
 * UserSession before uploadSignature sends it. When the upload result is non-empty, an
 * EventSignature carrying the returned value and the local path is posted.
 */
package com.zalderix.logistics_driver.signature;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.eventbus.EventSignature;
import com.zalderix.logistics_driver.signature.view.SignatureView;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;
import com.quabevik.core.util.Toaster;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SignatureCertificationActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.sv_signature)
    SignatureView svSignature;

    @Override
    public int getLayoutId() {
        return  R.layout.activity_signature_edit;
    }

    @Override
    public void initView(Context mContext, Bundle savedInstanceState) {
        // Full-screen window; the action bar's status-bar padding is removed to match.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        actionbar.removeStatusBarHeight();
        // Menu item 2 of the action bar serves as the clear button and item 1 as the save button.
        TextView clear = actionbar.getmViewActionbarMenu2();
        clear.setBackgroundResource(R.drawable.background_ffb549_4);
        clear.setTextColor(getResources().getColor(R.color.white));
        TextView save = actionbar.getmViewActionbarMenu1();
        save.setBackgroundResource(R.drawable.background_2d8fff_4);
        save.setTextColor(getResources().getColor(R.color.white));

        clear.setOnClickListener(v -> {
            svSignature.clear();
        });
        save.setOnClickListener(v -> {
            if (svSignature.isEmpty()) {
                Toaster.show(self, "请输入您的签名");
                return;
            }
            // Store the drawn signature before its saved path is uploaded
            svSignature.saveSignature();
            uploadSignature(UserSession.getSignature());
        });
    }
    private void uploadSignature(String path) {
        // An empty path means no stored signature was found, so the upload is skipped and a
        // failure toast is shown.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(self, "保存签名失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setLoading(false);

        Disposable disposable = PhotoUtils.uploadImage2(path)
                .subscribe(s -> {
                    release();
                    // An empty result leaves the screen open with no message. Only a non-empty
                    // result is posted, and only then does the screen close.
                    if (!TextUtils.isEmpty(s)) {
                        EventBus.getDefault().post(new EventSignature(s, path));
                        finish();
                    }
                }, throwable -> {
                    release();
                    Toast.makeText(this, "上传电子签名失败，请重试！", Toast.LENGTH_SHORT).show();
                });
        // The subscription is handed to the presenter's disposable collection rather than kept
        // here.
        getPresenter().addDisposable(disposable);
    }


}
