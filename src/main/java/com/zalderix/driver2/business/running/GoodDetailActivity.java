/*
 * Shows one freight listing, online or offline as the launching intent chooses, and runs the rob
 * or sign-up action from it. initView reads the intent extras, attaches the detail parts and
 * requests the matching detail endpoint. The response is stored in dataStore and passed to the
 * parts, and only then does the share button become clickable. A rob tap goes through the
 * single-click guard, a location permission check and a certification request. After that an
 * offline listing is enrolled in place, while an online one opens GoodRobActivity, whose OK result
 * closes this screen.
 */
package com.zalderix.driver2.business.running;

import com.zalderix.logistics_driver.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import aspect.SingleClickAspect;
import aspect.SingleClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.business.bill.dialog.SignDialog;
import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.business.running.bean.GoodOfflineData;
import com.zalderix.driver2.business.running.bean.RobInfo;
import com.zalderix.driver2.business.running.dialog.CarVerifyDialog;
import com.zalderix.driver2.business.running.part.GoodDetailBasePart;
import com.zalderix.driver2.business.running.part.GoodDetailOfflineBasePart;
import com.zalderix.driver2.business.running.part.GoodDetailOfflineDeliveryPart;
import com.zalderix.driver2.business.running.part.GoodDetailOfflineSourcePart;
import com.zalderix.driver2.business.running.part.GoodDetailOwnerPart;
import com.zalderix.driver2.business.running.part.GoodDetailSourcePart;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.common.dialog.EnterShareDialog;
import com.zalderix.driver2.common.dialog.ShareDialog;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.PermissionHelper;
import com.zalderix.driver2.utils.PermissionRequest;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResBase;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.WeChatShare;
import com.zalderix.logistics_driver.view.Actionbar;
import com.lorlatro.third.sdk.bean.WechatShareParam;
import com.lorlatro.third.sdk.weixin.WeixinSdk;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.Logger;
import app.map.DisplayUtils;
import com.quabevik.core.util.PermissionManager;
import com.quabevik.core.util.Toaster;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONObject;

import pagepart.PartManager;

import com.google.gson.reflect.TypeToken;

import org.aspectj.runtime.reflect.Factory;

public class GoodDetailActivity extends BaseActivity {

  @BindView(R.id.actionbar)
  Actionbar mActionBar;
  @BindView(R.id.tv_rob)
  TextView mTv_rob;

  @BindView(R.id.vg_content)
  ViewGroup mVg_content;
  @BindView(R.id.vg_online)
  ViewGroup mVg_online;
  @BindView(R.id.vg_offline)
  ViewGroup mVg_offline;
  @BindView(R.id.vg_signup)
  ViewGroup mVg_signup;

  /**
   * Extras 'arg1' to 'arg5' are read once in initView. If the caller omits them, isOnline defaults
   * to true, isWayBill and hideRob to false, and sourceType to -1.
   */
  private String goodId;
  private boolean isOnline;
  private boolean isWayBill;
  private int sourceType;
  private boolean hideRob;
  /**
   * Made unclickable in initViews2 and only made clickable by the data callbacks, so the share
   * dialog cannot open before a detail response has been stored.
   */
  private View shareButton;

  private final PartManager parts = new PartManager();
  /**
   * permissionHelper2 issues the location request and needs the forwarded
   * onRequestPermissionsResult. progressHelper only shows and dismisses the explanatory message
   * around that request.
   */
  private final PermissionManager permissionHelper2 = new PermissionManager(this);
  private final PermissionHelper progressHelper = new PermissionHelper(this);
  /**
   * Holds the last online or offline response. The rob flow and the share classes read listing
   * fields from it rather than from the views.
   */
  private final GoodRobHelper dataStore = new GoodRobHelper();

  @Override
  public int getLayoutId() {
    return R.layout.activity_good_detail;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    goodId = getIntent().getStringExtra("arg1");
    isOnline = getIntent().getBooleanExtra("arg2", true);
    isWayBill = getIntent().getBooleanExtra("arg3", false);
    sourceType = getIntent().getIntExtra("arg4", -1);
    hideRob = getIntent().getBooleanExtra("arg5", false);

    // Parts are attached before dispatchSourceType and initViews2, because both of those hand
    // values to the parts through visit.
    parts.addParts(
        new GoodDetailBasePart(),
        new GoodDetailSourcePart(),
        new GoodDetailOwnerPart(),
        new GoodDetailOfflineDeliveryPart(),
        new GoodDetailOfflineBasePart(),
        new GoodDetailOfflineSourcePart()
    );
    parts.attach(this);
    dispatchSourceType();

    initViews2();
    getNavigator().showPageLoading();
    // The same request is repeated by onStateChanged and after a successful enrollment.
    loadGoodDetail();
  }

  private void dispatchSourceType() {
    //指定source type
    parts.visit((part, index) -> {
      part.setIndex(sourceType);
      return null;
    });
  }

  private void initViews2() {
    // The share menu opens the entry dialog backed by WechatDefaultImageShare, which shares a web
    // page and can switch to the generated-image share.
    shareButton = mActionBar.addMenuButton(R.drawable.ic_share_p, v -> {
      DialogManagerDelegate.SimpleDialogManager manager = new EnterShareDialog(new WechatDefaultImageShare());
      manager.show(checkAppVersion());
    });
    shareButton.setClickable(false);
    if (isOnline) {
      mVg_online.setVisibility(View.VISIBLE);
      mVg_offline.setVisibility(View.GONE);
    } else {
      mVg_online.setVisibility(View.GONE);
      mVg_offline.setVisibility(View.VISIBLE);
      // hideRob only takes effect for offline listings; in online mode the rob button keeps its
      // layout visibility.
      if (hideRob) {
        mTv_rob.setVisibility(View.GONE);
      } else {
        mTv_rob.setVisibility(View.VISIBLE);
      }
    }
    // In online mode every part is told it is visible and refreshed now. In offline mode the first
    // refresh waits for onOfflineDataLoaded.
    if (isOnline) {
      parts.visit((part, position) -> {
        part.onVisibilityChanged(isOnline);
        part.refreshView();
        return null;
      });
    }
  }

  /**
   * Passes the click to aroundSingleClick with the static join point and the SingleClick
   * annotation. The annotation is looked up by reflection on the first click and cached in
   * clickAnnotation4. A throwable that escapes, such as a failed method lookup, is rethrown
   * unchanged through sneakyThrow.
   */
  @SingleClick
  @OnClick(R.id.tv_rob)
  public void onClickRob(View view) {
    // woven single-click advice: builds the join point and runs the debounce check before the click body
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickRobJoinPoint, this, this, view);
      SingleClickAspect tracker = SingleClickAspect.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
      Annotation annotation = clickAnnotation4;
      if (annotation == null) {
        annotation = GoodDetailActivity.class.getDeclaredMethod("onClickRob", View.class)
            .getAnnotation(SingleClick.class);
        clickAnnotation4 = annotation;
      }
      aroundSingleClick(this, view, joinPoint, tracker, proceedingJoinPoint, (SingleClick) annotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * When location is already granted, the flow goes straight to certification. Otherwise it takes
   * the prompt path, which reaches checkCertification only through LocationPermissionListener.
   */
  private void checkLocationPermission() {
    int ret = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    if (ret == PackageManager.PERMISSION_GRANTED) {
      checkCertification();
    } else {
      unlockScreenOrientation();
    }
  }

  /**
   * Shows the explanation, then requests fine location with request code 42. The answer comes back
   * through onRequestPermissionsResult into permissionHelper2, which hands it to
   * LocationPermissionListener.
   */
  private void unlockScreenOrientation() {
    permissionHelper2.setAutoRequest(true);
    progressHelper.setMessage("货源抢单功能需授予位置权限");
    progressHelper.show();
    permissionHelper2.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{42},
        new LocationPermissionListener());
  }

  private void checkCertification() {
    // The raw body is parsed by hand so that each code picks a path. 10000 continues the rob flow;
    // 21004 and 21005 show a car verification dialog with the server message; 21007 shows a sign
    // dialog; any other code is shown as a toast.
    getPresenter().request(WebUrls.buildApiUrl("v1/user/cert/valid"), MapUtil.newMap())
        .onRawSuccess(body -> {
          JSONObject result = new JSONObject(body);
          int code = result.getInt("code");
          String message = result.getString("message");
          if (code == 10000) {
            isWindowTranslucent();
          } else if (code == 21004 || code == 21005) {
            CarVerifyDialog dialog = CertificationHelper.createCarVerifyDialog(message);
            getPageHelper().setDialog(dialog).show();
          } else if (code == 21007) {
            SignDialog dialog = new SignDialog();
            dialog.setContent(result.getString("message"));
            getPageHelper().setDialog(dialog).show();
          } else {
            Toaster.show(getApplication(), message);
          }
        })
        .onError(throwable -> {
          getStateView().showError(throwable);
          throwable.printStackTrace();
          ErrorHandler.handle(self, throwable);
        })
        .execute();
  }

  /**
   * Picks the rob action from dataStore. Stored offline data means enroll in place. Otherwise, and
   * only if online detail is stored, GoodRobActivity opens with a RobInfo under 'arg1' and request
   * code 10. With neither, nothing happens.
   */
  private void isWindowTranslucent() {
    if (dataStore.hasOffline()) {
      enrollCar();
    } else {
      if (dataStore.hasDetail()) {
        RobInfo robInfo = dataStore.buildRobInfo();
        LauncherIntent.Builder intent = new LauncherIntent.Builder();
        intent.setClass(this, GoodRobActivity.class);
        intent.putExtra("arg1", robInfo);
        intent.build().startActivityForResult(10);
      }
    }
  }

  private void enrollCar() {
    getNavigator().showLoading(false);
    // The listing id is appended as a path segment, so id 88 gives the enroll URL followed by
    // '/88'. The request body is an empty map.
    getPresenter().request(WebUrls.buildApiUrl("v1/findcar/enroll") + "/" + dataStore.getId(),
        (Map) MapUtil.newMap())
        .onSuccess(new TypeToken<HttpResult<ResBase>>() {
        }, new Consumer<ResBase>() {
          @Override
          public void accept(ResBase resultBase) throws Exception {
            // The reload makes onOfflineDataLoaded redraw the rob button, which shows the enrolled
            // label and becomes disabled if the new response reports enrollment.
            loadGoodDetail();
            Toaster.show(getApplication(), "报名成功");
          }
        })
        .onError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getStateView().showError(throwable);
            throwable.printStackTrace();
            ErrorHandler.handle(self, throwable);
          }
        })
        .onComplete(new Runnable() {
          @Override
          public void run() {
            getNavigator().hideLoading();
          }
        })
        .execute();
  }

  private void loadGoodDetail() {
    // Online and offline listings use different endpoints and response types, and the offline
    // request also sends isWayBill. Both branches hide the loader before handing the parsed data
    // on, and on error both report it to the state view twice, once plain and once with 0.
    if (isOnline) {
      getPresenter()
          .request(WebUrls.buildApiUrl("v1/source/online/detail"), MapUtil.newMap().append("id", goodId))
          .onSuccess(new TypeToken<HttpResult<GoodDetailData>>() {
          }, data -> {
            getNavigator().hideLoading();
            onOnlineDataLoaded(data);
          })
          .onError(th -> {
            getStateView().showError(th);
            getNavigator().hideLoading();
            th.printStackTrace();
            getStateView().showError(0, th);
          })
          .execute();
    } else {
      getPresenter()
          .request(WebUrls.buildApiUrl("v1/source/offline/detail"),
              MapUtil.newMap().append("id", goodId).append("isWayBill", isWayBill))
          .onSuccess(new TypeToken<HttpResult<GoodOfflineData>>() {
          }, data -> {
            getNavigator().hideLoading();
            onOfflineDataLoaded(data);
          })
          .onError(th -> {
            getStateView().showError(th);
            getNavigator().hideLoading();
            th.printStackTrace();
            getStateView().showError(0, th);
          })
          .execute();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any request code with RESULT_OK, such as the rob screen started with code 10, passes its
    // result and data up to this screen's caller and closes this screen. Other results leave it
    // open.
    if (resultCode == Activity.RESULT_OK) {
      setResult(resultCode, data);
      finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Without this forwarding, permissionHelper2 could not deliver the location answer to
    // LocationPermissionListener.
    permissionHelper2.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onStateChanged(int newStatus) {
    // Every state change reloads the whole detail with the page loader shown, whatever newStatus
    // is.
    getNavigator().showPageLoading();
    loadGoodDetail();
  }

  /**
   * Returns this activity itself; it is the host handed to the dialogs, toasts and the WeChat SDK.
   */
  private FragmentActivity checkAppVersion() {
    return this;
  }

  /**
   * A null response skips the button and part updates, but it is still stored, and each part's
   * bindOrderInfo receives null.
   */
  private void onOfflineDataLoaded(GoodOfflineData data) {
    shareButton.setClickable(true);
    if (data != null) {
      if (data.isEnrolled()) {
        mTv_rob.setText("已报名");
        mTv_rob.setEnabled(false);
      } else {
        mTv_rob.setText("报名");
      }
      // Waybill listings hide the sign-up bar. Each part then gets isWayBill as its selected
      // state, is collapsed when send-car info exists and is marked loaded while not enrolled,
      // before it refreshes.
      mVg_signup.setVisibility(isWayBill ? View.GONE : View.VISIBLE);
      parts.visit((part, index) -> {
        part.setSelected(isWayBill);
        part.setCollapsed(data.getSendCarInfo() != null);
        part.setLoaded(!data.isEnrolled());
        part.refreshView();
        return null;
      });
    }
    dataStore.setOffline(data, isOnline);
    parts.visit((part, index) -> {
      part.bindOrderInfo(data);
      return null;
    });
  }

  private void onOnlineDataLoaded(GoodDetailData data) {
    shareButton.setClickable(true);
    // Data is stored before the parts bind it, so a share or rob started afterwards reads the same
    // response the parts display.
    dataStore.setDetail(data, isOnline);

    //通知各部分刷新
    parts.visit((part, index) -> {
      part.bindData(data);
      return null;
    });
  }

  /**
   * Filled by initPointcuts from the static initializer, so it exists before any onClickRob call
   * builds a join point from it.
   */
  private static JoinPoint.StaticPart onClickRobJoinPoint;
  private static Annotation clickAnnotation4;

  static {
    initPointcuts();
  }

  private static void initPointcuts() {
    Factory factory = new Factory("GoodDetailActivity.java", GoodDetailActivity.class);
    onClickRobJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClickRob", "com.zalderix.driver2.business.running.GoodDetailActivity", "android.view.View", "view", "", "void")
        , 181);

  }

  /**
   * Debounces by key and time. The key joins the declaring class, the method name, the first
   * argument's class and view id, and any further arguments. A TextView with id 42 would give
   * 'com.zalderix.driver2.business.running.GoodDetailActivity.onClickRob(android.widget.TextView,42)'.
   * A click with the same key that comes less than duration() milliseconds after the last accepted
   * click is logged and dropped.
   */
  private static final void aroundSingleClick(GoodDetailActivity activity, View view, JoinPoint joinPoint,
      SingleClickAspect tracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
    Log.d("SingleClickAspect", "aroundJoinPoint: begin");
    String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
    String methodName = proceedingJoinPoint.getSignature().getName();
    StringBuilder builder = new StringBuilder();
    builder.append(className).append(".").append(methodName).append("(");
    Object[] args = proceedingJoinPoint.getArgs();
    for (int i = 0; i < args.length; i++) {
      Object obj = args[i];
      if (i == 0) {
        builder.append(obj.getClass().getName()).append(",").append(((View) obj).getId());
      } else {
        builder.append(", ").append(obj);
      }
    }
    builder.append(")");
    String key = builder.toString();
    // Example with duration 500: last accepted at 10000 and a repeat at 10300 gives 300 < 500 with
    // the same key, so the repeat is dropped. A tap at 10600, or one with a different key, goes
    // through.
    long nowMill = SystemClock.uptimeMillis();
    if (nowMill - SingleClickAspect.getLastClickTime(tracker) < singleClick.duration()
        && key.equals(SingleClickAspect.getLastClickKey(tracker))) {
      Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + key);
      return;
    }

    // Only accepted clicks update the key and time, so the window is measured from the last click
    // that ran, not from the last tap.
    SingleClickAspect.setLastClickKey(tracker, key);
    SingleClickAspect.setLastClickTime(tracker, nowMill);

    // Throwables from the click body are printed and swallowed here, so none reach onClickRob's
    // rethrow.
    try {
      onClickRobProceed(activity, view, proceedingJoinPoint);
      Log.d("SingleClickAspect", "aroundJoinPoint: end");
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }

  }

  private static final void onClickRobProceed(final GoodDetailActivity activity, View view, final JoinPoint joinPoint) {
    activity.checkLocationPermission();
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Shares the generated image. Its path and thumbnail arrive separately through onImageSaved and
   * onBitmapReady. A share asked for before the path exists is kept in waitingShareFlag and
   * replayed.
   */
  private class WechatImageShareListener extends ShareCallbackBase {

    private String imagePath;
    private Bitmap thumbIconBitmap;
    /**
     * Null means no share is pending; otherwise it holds the requested target, with true meaning
     * the friend circle.
     */
    private Boolean waitingShareFlag;

    @Override
    protected void doShare(boolean shareToFriendCircle) {
      if (!DisplayUtils.isAppInstalled(getApplicationContext(), "com.tencent.mm")) {
        Toaster.show(checkAppVersion(), getString(R.string.error_share_wechat_content));
      } else {
        if (imagePath == null) {
          //图片加载完毕后，在接着处理分享的事项
          Toaster.show(getApplicationContext(), "图片正在准备，请稍后...");
          waitingShareFlag = shareToFriendCircle;
        } else {
          String freightText = AmountFormatter.formatPrice(dataStore.getFreight(), dataStore.getTransportUnit());
          String title = getString(R.string.template_share_wechat_good_title, dataStore.getBrand(), freightText);
          // Friend-circle shares get an empty description. Chat shares carry the sending and
          // receiving addresses on two lines.
          String content = shareToFriendCircle ? "" :
              getString(R.string.template_send_address, dataStore.getSendAddress()) + "\n"
                  + getString(R.string.template_receive_address, dataStore.getReceiveAddress());
          WechatShareParam param = new WechatShareParam();
          param.setPath(imagePath);
          param.setIcon(thumbIconBitmap);
          param.setTitle(title);
          param.setDesc(content);
          param.setShareToFriendCircle(shareToFriendCircle);
          WeChatShare.getInstance().share(getApplicationContext(), param, this);
        }
      }
    }

    @Override
    public void onImageSaved(final String imagePath) {
      this.imagePath = imagePath;
      // With imagePath now set, doShare shares at once and leaves the flag alone, so clearing it
      // afterwards is correct.
      if (this.waitingShareFlag != null) {
        doShare(waitingShareFlag);
        this.waitingShareFlag = null;
      }
    }

    @Override
    public void onBitmapReady(Bitmap thumbIconBitmap) {
      this.thumbIconBitmap = thumbIconBitmap;
      // The flag is cleared first so that, if the image path is still missing, doShare can store
      // it again and the share keeps waiting for onImageSaved.
      if (this.waitingShareFlag != null) {
        Boolean flag = waitingShareFlag;
        this.waitingShareFlag = null;
        doShare(flag);
      }
    }
  }

  /**
   * 默认的
   */
  private class WechatDefaultImageShare extends ShareCallbackBase {

    /**
     * Shares a web page at dataStore's share URL with the bundled logo as thumbnail, using the
     * same title and address text as the image share.
     */
    @Override
    protected void doShare(boolean shareToFriendCircle) {
      if (!DisplayUtils.isAppInstalled(getApplicationContext(), "com.tencent.mm")) {
        Toaster.show(checkAppVersion(), getString(R.string.error_share_wechat_content));
      } else {
        String freightText = AmountFormatter.formatPrice(dataStore.getFreight(), dataStore.getTransportUnit());
        String title = getString(R.string.template_share_wechat_good_title, dataStore.getBrand(), freightText);
        String content = shareToFriendCircle ? "" :
            getString(R.string.template_send_address, dataStore.getSendAddress()) + "\n"
                + getString(R.string.template_receive_address, dataStore.getReceiveAddress());
        Bitmap bitmap = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.ic_share_logo))).getBitmap();
        WeixinSdk.getInstance(checkAppVersion()).shareWebPage(
            bitmap, dataStore.getShareUrl(),
            title,
            content,
            shareToFriendCircle,
            WechatDefaultImageShare.this);
      }
    }

    @Override
    public void shareGenImage() {
      // The generated-image dialog opens in onPermissionResult whatever the value of success is.
      permissionHelper.getHelper().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, new PermissionManager.Callback() {
        @Override
        public boolean onPermissionRefused(String permission, int requestCode, Runnable doOnResume) {
          return false;
        }

        @Override
        public void onPermissionResult(String permission, int requestCode, boolean success) {
          DialogManagerDelegate.SimpleDialogManager manager = new GoodShareDialog(new WechatImageShareListener());
          manager.show(checkAppVersion());
        }
      });
    }

    @Override
    public void onImageSaved(String path) {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {

    }
  }

  /**
   * 分享的dialog
   */
  private class GoodShareDialog extends ShareDialog {

    public GoodShareDialog(ShareDialog.ShareCallback callback) {
      super(callback);
    }

    @Override
    protected void updateContentText(TextView tv_content1, TextView tv_title, TextView tv_content2, TextView freight, TextView tv_sent_address,
        TextView tv_receive_address) {
      // TextUtils.isEmpty covers both null and empty labels, and either one hides the title view.
      if (TextUtils.isEmpty(dataStore.getLabel())) {
        tv_title.setVisibility(View.GONE);
      } else {
        tv_title.setText(dataStore.getLabel());
      }
      tv_content1.setText(dataStore.getOwnerName());

      tv_content2.setText(dataStore.getBrand());
      freight.setText(dataStore.getFreightText());
      tv_sent_address.setText(getString(R.string.template_send_address, dataStore.getSendAddress()));
      tv_receive_address.setText(getString(R.string.template_receive_address, dataStore.getReceiveAddress()));
    }

    @Override
    protected String initJoinPoints() {
      // For id 88 this gives 'goods_88_1' when online and 'goods_88_0' when offline.
      return "goods_" + dataStore.getId() + "_" + (isOnline ? 1 : 0);
    }

    @Override
    protected String getShareContent() {
      return dataStore.getShareUrl();
    }
  }

  private class LocationPermissionListener implements PermissionManager.Callback {

    @Override
    public boolean onPermissionRefused(String s, int i, Runnable runnable) {
      Logger.d("GoodDetailActivity", "handlePermissionHadRefused", "" + s);
      return false;
    }

    @Override
    public void onPermissionResult(String permission, int requestCode, boolean success) {
      // Whatever the value of success is, the explanation is dismissed and a second request is
      // made through PermissionRequest. checkCertification runs only from that request's granted
      // callback.
      Log.d("GoodDetailActivity", "onRequestPermissionResult: permission = " + permission + " ,success = " + success);
      progressHelper.dismiss();
      Runnable runnable = () -> checkCertification();
      new PermissionRequest.Builder().setActivity(GoodDetailActivity.this)
          .setPermissions(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION))
          .setPermissionNames(Arrays.asList("位置权限"))
          .setOnGranted(runnable)
          .build()
          .request();
    }
  }

}
