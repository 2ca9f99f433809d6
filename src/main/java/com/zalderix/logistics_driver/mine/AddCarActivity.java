/*
 * Hosts the add-car or edit-car flow as two tab fragments inside fl_content. initView sets the
 * title, then loadCarDetail picks the submit endpoint from the "type" extra and, when editing,
 * fetches the car before running a callback. That callback builds both fragments with the same
 * arguments and shows the current tab. Tab changes arrive as EventChangeTab posts over EventBus
 * and go through selectTab, which restyles the header and swaps fragments. The fragments map,
 * currentTab and previousTab are shared by switchFragment, selectTab and onActivityResult.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.eventbus.EventChangeTab;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;

import apierror.ApiErrorChecker;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-添加或编辑车辆
 */
public class AddCarActivity extends BaseActivity {

    @BindView(R.id.ab_root_view)
    Actionbar actionbar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNum;
    @BindView(R.id.tv_car_info_text)
    TextView tvCarInfoText;
    @BindView(R.id.line_other_info)
    View lineOtherInfo;
    @BindView(R.id.line_other_car_info)
    View lineOtherCarInfo;
    @BindView(R.id.tv_other_info_number)
    TextView tvOtherInfoNumber;
    @BindView(R.id.tv_other_info_text)
    TextView tvOtherInfoText;

    /**
     * Filled only after a successful fetch in edit mode and stays null when adding.
     */
    private ResCarDetail carDetail;

    /**
     * The endpoint passed to both fragments: addCar when type is "add", otherwise updateCar.
     */
    private String requestUrl;
    /**
     * Keyed by tab id 1 and 2, and empty until loadCarDetail's callback runs.
     */
    private final Map<Integer, FragmentItem> fragments = new HashMap<>();
    /**
     * Both start at 1, so the first selectTab call opens the first fragment.
     */
    private int currentTab = 1;
    private int previousTab = 1;

    /**
     * Builds the extras that initView and loadCarDetail read back under the keys carId and type.
     */
    public static Bundle createArguments(String carId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    private void loadCarDetail(final Runnable runnable) {
        // 获取extra数据
        Intent intent = getIntent();
        // Without extras the runnable never runs, so no fragments are created.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        final String carId = intent.getExtras().getString("carId");
        String type = intent.getExtras().getString("type");
        // Any type other than "add", including null, is treated as an edit and triggers a fetch.
        if ("add".equals(type)) {
            requestUrl = "v1/user/addCar";
            runnable.run();
            return;
        }
        setLoading(false);
        requestUrl = "v1/user/updateCar";
        // The request is subscribed on the computation scheduler and its results are delivered on
        // the main thread, so both callbacks can touch views and fragments.
        Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/user/queryCarById",
                        MapUtil.newMap()
                                .append("carId", carId)
                )
                .map(new HttpFunc<ResCarDetail>(new TypeToken<HttpResult<ResCarDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCarDetail>() {
                    @Override
                    public void accept(ResCarDetail resCarDetail) {
                        carDetail = resCarDetail;
                        // The id is set from the extra, so the detail handed to the fragments
                        // carries the carId that was requested.
                        carDetail.setId(carId);
                        runnable.run();
                        release();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // API errors go to the state view and the fragments are never built. Any
                        // other error still builds them with carDetail unchanged (null on a first
                        // load), so the form opens without prefilled data. A NullPointerException
                        // skips error reporting but otherwise follows that same path.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            if (!(throwable instanceof NullPointerException)) {
                                ErrorHandler.handle(AddCarActivity.this, throwable);
                            }
                            runnable.run();
                            release();
                        }
                    }
                });
        // Registered with the presenter alongside its other disposables.
        getPresenter().addDisposable(disposable);
    }

    private void switchFragment(int newTab) {
        // previousTab takes the old value before currentTab changes. Selecting the tab already
        // shown makes both point at the same item, which is then hidden and shown again in one
        // transaction.
        previousTab = currentTab;
        currentTab = newTab;
        FragmentItem bottomFragmentItem = fragments.get(newTab);
        FragmentItem lastBottomFragmentItem = fragments.get(previousTab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only an item already marked checked, and so already added, is hidden. Going from tab 1
        // to tab 2 the first time hides fragment 1 and adds fragment 2 tagged with its class name.
        // Going back from 2 to 1 hides 2 and shows 1, since both are then checked.
        if (null != lastBottomFragmentItem && lastBottomFragmentItem.isChecked()) {
            transaction.hide(lastBottomFragmentItem.getFragment());
        }
        // 创建新fragment或显示fragment
        if (bottomFragmentItem != null) {
            // The checked flag records whether the fragment was already added to the transaction
            // manager, choosing between show and add.
            if (bottomFragmentItem.isChecked()) {
                transaction.show(bottomFragmentItem.getFragment());
            } else {
                bottomFragmentItem.setChecked(true);
                transaction.add(R.id.fl_content, bottomFragmentItem.getFragment(),
                        bottomFragmentItem.getFragment().getClass().getName());
            }
        }
        transaction.commit();
    }

    //	 初始化fragment
    public void selectTab(int tabId) {
        // Tab 1 enables the first header, marks its line red and greys out the second. Tab 2 only
        // enables the second header and marks its line, leaving the first header's state
        // untouched. Any other id skips styling but still reaches switchFragment, where no
        // fragment matches and at most the previous one is hidden.
        if (tabId == 1) {
            tvCarNum.setEnabled(true);
            tvCarInfoText.setEnabled(true);
            lineOtherInfo.setBackgroundColor(getResources().getColor(R.color.red_light));

            tvOtherInfoNumber.setEnabled(false);
            tvOtherInfoText.setEnabled(false);
            lineOtherCarInfo.setBackgroundColor(getResources().getColor(R.color.grey_line));
        } else if (tabId == 2) {
            lineOtherCarInfo.setBackgroundColor(getResources().getColor(R.color.red_light));
            tvOtherInfoNumber.setEnabled(true);
            tvOtherInfoText.setEnabled(true);
        }
        switchFragment(tabId);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void changeTabEvent(EventChangeTab changeTab) {
        if (changeTab != null) {
            selectTab(changeTab.getTabFlag());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the fragments to exist already: requireNonNull throws if the current tab has no
        // entry in the map.
        Fragment childFragment = Objects.requireNonNull(fragments.get(currentTab)).getFragment();
        if (childFragment != null) {
            childFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Registered before loading so that tab-change events can be received later.
        EventBus.getDefault().register(this);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);

        actionbar.setTheme("white");
        if (getIntent() != null && getIntent().getExtras() != null) {
            // An empty or missing carId picks the add-car title, otherwise the modify title. The
            // title follows carId while loadCarDetail follows type.
            String title = getString(TextUtils.isEmpty(getIntent().getExtras().getString("carId")) ? R.string.titile_add_car : R.string.titile_mod_currecnt_car);
            actionbar.setTitle(title);
        }
        loadCarDetail(new Runnable() {
            @Override
            public void run() {
                // 将车辆标签写入数据
                Bundle bundle = new Bundle();
                // In add mode only "url" is put, so the fragments receive no "data".
                if (carDetail != null) {
                    bundle.putSerializable("data", carDetail);
                }
                bundle.putString("url", requestUrl);
                // Both fragments are instantiated from the same bundle, and both are marked
                // unchecked so neither is added until switchFragment runs.
                fragments.put(1, new FragmentItem(
                        Fragment.instantiate(AddCarActivity.this, CarAuthenticationFragment.class.getName(), bundle)
                        , false));
                fragments.put(2, new FragmentItem(
                        Fragment.instantiate(AddCarActivity.this, CarAuthenticationCompleteFragment.class.getName(), bundle)
                        , false));
                // Shows currentTab, which is 1 unless a tab event already changed it.
                selectTab(currentTab);
            }
        });
    }

}
