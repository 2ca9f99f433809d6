/*
 * Shows a titled agreement page with a checkbox and an OK button. buildArguments packs the title
 * and content, and initView reads them back from the intent extras. initView also whitens the
 * status bar and renders the "url" value in the WebView. Pressing OK reports the popup as read to
 * v1/indexPopup/read when the checkbox is ticked, then closes the page either way.
 */
package com.zalderix.logistics_driver.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import app.map.DisplayUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;
import com.zalderix.logistics_driver.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.cb_portocal)
    AppCompatCheckBox cbPortocal;
    private String title;
    private String url;

    /**
     * The keys must match the ones initView reads back from the intent: "title" and "url".
     */
    public static Bundle buildArguments(String title, String url) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("url", url);
        return arguments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtil.setLightStatusBar(getWindow(), true);
        ((LinearLayout.LayoutParams) tvTitle.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(this) + DisplayUtils.dpToPx(this, 10.0F);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        WebSettings settings = wvContent.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // The "url" string is passed as page markup with UTF-8, not fetched as an address. The
        // null encoding means the data is not base64.
        wvContent.loadData(url, "text/html; charset=UTF-8", null);
        tvTitle.setText(title);
    }

    /*阅读后上报结果*/
    private void unlockScreenOrientation() {
        // Sends isPrompt 0 and the popup id from the session's common info as a JSON body. Success
        // does nothing, and a failure shows the error in the state view.
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("isPrompt", 0)
                .append("identification", UserSession.getCommonInfo().getPopupId());
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("v1/indexPopup/read", IHttpMethods.mGson.toJson(map))
                .map(new HttpFunc<String>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getStateView().showError(throwable);
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.cb_portocal, R.id.ok})
    public void onClick(View view) {
        // Checkbox clicks also arrive here but match no case, so only OK acts.
        switch (view.getId()) {
            case R.id.ok:
                if (cbPortocal.isChecked()) {
                    unlockScreenOrientation();
                }
                // Closes at once, without waiting for the read report to finish.
                finish();
                break;
        }
    }
}
