/*
 * Settings screen for the driver app: it shows logout only when a session is logged in, saves a
 * personalized-ads toggle and passes it to TTAdSdk, and sends each row click to an H5 page, an
 * account screen, an update check or an account-cancel dialog. initView must run once the view
 * exists, because it binds the views and creates the UpdateManager that onActivityResult and
 * onDestroy release. The logout and version-check requests go through OilMarketHttpFactory on the
 * io scheduler and deliver on the main thread, so their handlers can touch views, Toaster and the
 * updater.
 */
package com.zalderix.logistics_driver.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.PreferenceUtil;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UpdateManager;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.entity.ResVersionInfo;
import com.zalderix.logistics_driver.mine.dialog.AccountCancelled;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.EnvironmentHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quabevik.core.util.Toaster;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import dialog.DialogHelper;
import io.reactivex.functions.Consumer;
import aspect.SingleClick;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 设置
 */
public class SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.ll_ad_settings)
    LinearLayout llAdSettings;
    @BindView(R.id.ll_ad_check)
    AppCompatCheckBox llAdCheck;

    @BindView(R.id.ll_environment)
    LinearLayout llEnvironment;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;

    /**
     * Binding returned by ButterKnife.bind in initView; onDestroyView unbinds it, so initView must
     * have run before the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Created in initView with the host cast to BaseActivity, so the fragment must sit in a
     * BaseActivity; checkVersion hands it new version info and the lifecycle callbacks release it.
     */
    private UpdateManager updater;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered to this fragment releases the updater, whatever the request or
        // result code.
        updater.release();
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        updater = new UpdateManager((BaseActivity) getActivity(), true);
        tvLogout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        tvUpdate.setText("当前版本" + VersionUtil.getVersionName(getContext()));

        // Binding searches getView(), so it can only happen after the layout has been inflated.
        unbinder = ButterKnife.bind(this, getView());
        tvLogout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

        // With no stored value the ads preference defaults to true, so the checkbox starts checked
        // on first run.
        boolean adSettingsEnabled = PreferenceUtil.getBoolean(getContext(), "openAds", true);
        llAdCheck.setChecked(adSettingsEnabled);
        // setChecked above runs before this listener is attached, so restoring the saved state
        // does not trigger a save; only later user toggles are logged, saved and sent to the ad
        // SDK.
        llAdCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtil.d("changeChecked", isChecked + "");
            updateAdsSetting(isChecked);
        });

        // Both arguments are the same literal, so the comparison is true and the environment row
        // is set to GONE.
        llEnvironment.setVisibility(TextUtils.equals("release", "release") ? View.GONE : View.VISIBLE);
        tvEnvironment.setText(EnvironmentHelper.getEnvironmentName(Application.getInstance()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updater.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Asks the server for version info. A non-null result goes to the updater; a null result and
     * any request error both end in the same message to Toaster.show.
     */
    private void checkVersion() {
        // The path is relative; with version name 2.5.1 the builder yields
        // v1/version?project=wl-app-driver-android&version=2.5.1, and since the query carries
        // every parameter, the map passed to get stays empty.
        Uri uri = Uri.parse("v1/version");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("project", "wl-app-driver-android");
        builder.appendQueryParameter("version", VersionUtil.getVersionName(getContext()));
        String requestUrl = builder.toString();
        Map<String, String> map = MapUtil.newHashMap();
        // The request runs on the io scheduler and results arrive on the main thread, so
        // startUpdate and Toaster both run on the UI thread.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get(requestUrl, map)
                .map(new HttpFunc<ResVersionInfo>(new com.google.gson.reflect.TypeToken<HttpResult<ResVersionInfo>>() {
                }.getType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResVersionInfo>() {
                    @Override
                    public void accept(ResVersionInfo value) throws Exception {
                        if (value != null) {
                            updater.startUpdate(value);
                        } else {
                            Toaster.show(getContext(), "已经是最新版本了");
                        }
                    }
                }, e -> Toaster.show(getContext(), "已经是最新版本了"));
    }

    /**
     * Ends the session locally: the push alias tied to the device token is removed only when a
     * user center is stored, then the token and user center are cleared and the login page opens.
     * The alias callback ignores its result, so navigation does not wait for it.
     */
    private void clearUserSession() {
        if (UserSession.getUserCenter() != null) {
            PushAgent.getInstance(getContext()).deleteAlias(
                    UserSession.getDeviceToken(), "logistics_driver", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                        }
                    });
        }
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        PageNavigator.logoutToLogin(getContext());
    }

    @SingleClick
    @OnClick({R.id.tv_logout, R.id.ll_disclaimer, R.id.ll_about, R.id.ll_privacy_agreement,
            R.id.ll_registration_agreement, R.id.ll_check_update, R.id.ll_cancel_account,
            R.id.ll_safe, R.id.ll_feedback, R.id.ll_environment})
    public void onClick(View view) {
        Context context = getContext();
        switch (view.getId()) {
            case R.id.tv_logout:
                setLoading(false);
                // Success and error both run release() and clearUserSession(), so the local
                // session is cleared and the login page opened whether or not the server accepted
                // the logout.
                OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post("v1/user/logout", MapUtil.newMap())
                        .map(new HttpFunc<>(new com.google.gson.reflect.TypeToken<HttpResult<String>>() {
                        }.getType()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(input -> {
                            release();
                            clearUserSession();
                        }, input -> {
                            release();
                            clearUserSession();
                        });
                break;
            case R.id.ll_disclaimer:
                PageNavigator.openH5Page(context, WebUrls.disclaimerUrl);
                break;
            case R.id.ll_safe:
                PageNavigator.openAccountSafe(context);
                break;
            case R.id.ll_about:
                PageNavigator.openH5Page(context, WebUrls.aboutUrl);
                break;
            case R.id.ll_privacy_agreement:
                PageNavigator.openH5Page(context, WebUrls.legalUrl);
                break;
            case R.id.ll_registration_agreement:
                PageNavigator.openH5Page(context, WebUrls.registerAgreementUrl);
                break;
            case R.id.ll_feedback:
                PageNavigator.openFeedback(context);
                break;
            case R.id.ll_check_update:
                checkVersion();
                break;
            case R.id.ll_cancel_account:
                // This case only shows an AccountCancelled dialog through the page's DialogHelper
                // builder.
                AccountCancelled cancelled = new AccountCancelled();
                DialogHelper.DialogBuilder helper = getPageHelper();
                helper.setDialog(cancelled);
                helper.show();
                break;
            case R.id.ll_environment:
                PageNavigator.openEnvironmentSettings(getContext());
                break;
        }
    }

    /**
     * Wraps the ads flag in the JSON array that updateAdsSetting passes to TTAdConfig.data:
     * adsType 1 gives [{"name":"personal_ads_type","value":"1"}]. If building the JSON throws, the
     * trace is printed and an empty string is returned.
     */
    private String buildAdsConfigData(String adsType) {
        try {
            JSONArray array = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("name", "personal_ads_type");
            item.put("value", adsType);
            array.put(item);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Saves the choice under openAds, which initView reads back, then builds a TTAdConfig whose
     * data carries 1 for enabled and 0 for disabled.
     */
    private void updateAdsSetting(boolean enable) {
        PreferenceUtil.putBoolean(getContext(), "openAds", enable);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildAdsConfigData(enable ? "1" : "0")).build());
    }

}
