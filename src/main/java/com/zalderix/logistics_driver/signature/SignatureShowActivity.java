/*
 * Displays the driver's current signature image, or an empty-state layout when there is none. Both
 * the empty state and the change button send the driver to the edit screen. The signature is
 * fetched each time the activity resumes, so returning from editing shows the new image. Fetch
 * errors go three ways: API errors go to the state view, a NullPointerException is shown as the
 * empty state, and everything else goes to ErrorHandler.
 */
package com.zalderix.logistics_driver.signature;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apierror.ApiErrorChecker;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResSign;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.bumptech.glide.Glide;

import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SignatureShowActivity extends BaseActivity {

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.ll_null)
    LinearLayout llNull;


    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_show;
    }

    @Override
    public void initView(Context mContext, Bundle savedInstanceState) {
        StatusBarUtil.setLightStatusBar(getWindow(), true);
    }

    /**
     * Requests the signature record from v1/agreement/signature and shows either the image or the
     * empty state.
     */
    private void unlockScreenOrientation() {
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/agreement/signature", MapUtil.newMap())
                .map(new HttpFunc<ResSign>(new TypeToken<HttpResult<ResSign>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResSign>() {
                    @Override
                    public void accept(ResSign sign) throws Exception {
                        // A missing record and a record with an empty URL both count as no
                        // signature.
                        if (sign == null || TextUtils.isEmpty(sign.getSignatureUrl())) {
                            llNull.setVisibility(View.VISIBLE);
                        } else {
                            llNull.setVisibility(View.GONE);
                            // Glide is bound to this activity, so the load follows the activity's
                            // lifecycle.
                            Glide.with(SignatureShowActivity.this)
                                    .load(sign.getSignatureUrl())
                                    .into(ivSignature);
                        }
                    }
                }, throwable -> {
                    if (ApiErrorChecker.isApiError(throwable)) {
                        getStateView().showError(throwable);
                    } else if (throwable instanceof NullPointerException) {
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        ErrorHandler.handle(this, throwable);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView refreshes the image after the edit screen
        // closes.
        unlockScreenOrientation();
    }

    // Repeated clicks within the annotation's duration are dropped by the single-click aspect
    @OnClick({R.id.ll_null, R.id.tv_change})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_null:
            // Both the empty state and the change button open the same edit screen.
            case R.id.tv_change:
                PageNavigator.openSignatureEdit(this);
                break;
            default:
                break;
        }
    }
}
