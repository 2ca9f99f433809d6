/*
 * Hosts the "mine" screen: a swipe-to-refresh container whose content frame is filled with a
 * MineFragment once the user center is fetched. onRetry requests v1/user/center off the main
 * thread and saves the result in UserSession. It then calls addEmptyView, which either replaces
 * the child content or calls logoutToLogin. onRetry runs on each resume, on pull to refresh, and
 * on an EventPush with action "11" or "12". bindViews sets the fields onRetry uses and registers
 * with EventBus; onDestroyView undoes both. Each resume also fetches an OCR access token into
 * PermissionStore when none is cached.
 */
package com.zalderix.logistics_driver.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zalderix.logistics_driver.R;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.OCR;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import aspect.SingleClick;

public class MineMainFragment extends ActionbarFragment {
  @BindView(R.id.main_content)
  FrameLayout mainContent;
  @BindView(R.id.iv_settings)
  ImageView ivSettings;

  @BindView(R.id.action_bar)
  FrameLayout actionBarLayout;

  Unbinder unbinder;
  /**
   * Set by bindViews, not by ButterKnife, and returned by getContentView. It stays null until
   * bindViews runs.
   */
  SwipeRefreshLayout swipeRefreshLayout;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine_main;
  }

  @Override
  protected int getContainerId() {
    return R.id.emptymask;
  }

  @Override
  protected void setupActionbar(Actionbar actionbar) {
    actionbar.setVisibility(View.GONE);
  }

  @Override
  protected void bindViews() {
    // requireNonNull makes binding fail fast if the fragment has no view yet. The next line relies
    // on getView being non-null again.
    unbinder = ButterKnife.bind(this, Objects.requireNonNull(getView()));
    swipeRefreshLayout = getView().findViewById(R.id.swiperecyclerview);
    swipeRefreshLayout.setOnRefreshListener(this::onRetry);
    // This registration is paired with the unregister in onDestroyView. EventBus throws if the
    // same object registers twice, so the two calls must stay balanced.
    EventBus.getDefault().register(this);
  }

  @Override
  protected View getContentView() {
    return swipeRefreshLayout;
  }

  private void setSettingsVisible(boolean isVisible) {
    ivSettings.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    actionBarLayout.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
  }

  public void addEmptyView() {
    // The MineFragment content is shown only when a session exists and a user center is cached. If
    // either is missing, logoutToLogin is called.
    if (UserSession.isLoggedIn()) {
      if (UserSession.getUserCenter() != null) {
        String contentClz = MineFragment.class.getName();
        setSettingsVisible(false);
        replaceContent(contentClz);
      } else {
        PageNavigator.logoutToLogin(getContext());
      }
    } else {
      PageNavigator.logoutToLogin(getContext());
    }
  }

  /**
   * Every call creates a new fragment instance, which replaces the shown one (no back stack
   * entry), so the page shows the user center just saved.
   */
  private void replaceContent(String contentClz) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    Fragment contentFragment = Fragment.instantiate(getContext(), contentClz);
    transaction.replace(R.id.main_content, contentFragment, "mine_main_content");
    // commitAllowingStateLoss lets this run from the network callback even after the fragment's
    // state has been saved, where a plain commit would throw.
    transaction.commitAllowingStateLoss();
  }

  private void fetchOcrToken() {
    PermissionStore header = PermissionStore.get(getContext());
    String ocr_token = header.getAsString("ocr_token");
    // A token is requested only when none is cached. onError stores an empty one, so the next
    // resume tries again.
    if (TextUtils.isEmpty(ocr_token)) {
      OCR.getInstance(getContext()).initAccessToken(new OnResultListener<AccessToken>() {
        @Override
        public void onResult(AccessToken result) {
          // 调用成功，返回AccessToken对象
          String token = result.a();
          header.put("ocr_token", token);
        }

        @Override
        public void onError(OCRError error) {
          error.printStackTrace();
          // 调用失败，清空token
          header.put("ocr_token", "");
        }
      }, "aip.license", getContext());
    }
  }

  @Override
  public void onRetry() {
    // 获取个人信息
    Log.d("MineMainFragment", "refresh");
    // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so the
    // callbacks below never run on a dead fragment. The network call runs on the io scheduler, and
    // results are delivered on the main thread, where the views are touched.
    OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/center", MapUtil.newMap())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .map(new HttpFunc<ResUserCenter>(new TypeToken<HttpResult<ResUserCenter>>() {
        }.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResUserCenter>() {
          @Override
          public void accept(ResUserCenter resUserCenter) throws Exception {
            // The user center is saved before addEmptyView because addEmptyView reads it back from
            // UserSession to choose between showing MineFragment and logging out.
            showContent();
            swipeRefreshLayout.setRefreshing(false);
            UserSession.saveUserCenter(resUserCenter);
            addEmptyView();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // On failure the spinner is stopped and the error is shown. The previous user center
            // and child content are left as they were.
            swipeRefreshLayout.setRefreshing(false);
            showError(throwable);
            emptyView.setTopVisibility(0);
          }
        });
  }

  @SingleClick
  @OnClick({R.id.iv_settings})
  public void onClick() {
    PageNavigator.openSettings(getContext());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEventMainThread(EventPush event) {
    if (event == null) {
      return;
    }
    String action = event.getAction();
    // Only actions "11" and "12" trigger a refresh; any other action is ignored.
    if ("11".equals(action) || "12".equals(action)) {
      onRetry();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the result on to each MineFragment child, so a child that asked for a permission gets
    // its answer through this host.
    for (Fragment fragment : getChildFragmentManager().getFragments()) {
      if (fragment instanceof MineFragment) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume refetches the user center, and each success swaps in a fresh MineFragment. The
    // OCR token is checked on the same schedule.
    onRetry();
    fetchOcrToken();
  }
}
