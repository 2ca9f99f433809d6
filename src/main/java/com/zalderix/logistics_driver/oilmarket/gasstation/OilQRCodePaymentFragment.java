/*
 * Shows a payment QR code for the gas station passed in the arguments, then polls the server until
 * the order behind that code is ready to pay, and opens a payment popup. loadQrCode fetches the
 * code on an IO thread and draws it from base64 or a URL. It also starts a five-minute expiry task
 * on pollTimer that flips qrCodeValid and begins the status chain. scheduleOrderStatus waits 3 s,
 * then calls loadOrderStatus, whose plain network failures reschedule while the code is valid and
 * otherwise fall back to the reload button. Each subscription field is disposed before it is
 * replaced. onPause stops both subscriptions and onResume restarts whichever was live.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;
import com.zalderix.logistics_driver.oilmarket.entity.OilStation;
import com.zalderix.logistics_driver.oilmarket.entity.QRCodeMsgVO;
import com.zalderix.logistics_driver.oilmarket.gasstation.dialog.VerifyCodePopup;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.view.Actionbar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.map.DisplayUtils;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.ApiPaths;

import apierror.ApiErrorChecker;

import com.google.gson.reflect.TypeToken;

/**
 * Holds the station, the current order id and the two Rx subscriptions that drive the screen;
 * every view update runs on the main thread through observeOn.
 */
public class OilQRCodePaymentFragment extends BaseFragment {

  @BindView(R.id.action_bar) Actionbar actionBar;
  @BindView(R.id.tv_reload_code) TextView tvReloadDdCode;

  @BindView(R.id.tv_payment_station_name)
  TextView tvPaymentStationName;

  @BindView(R.id.ll_supplier_name)
  LinearLayout llSupplierName;

  @BindView(R.id.tv_supplier_name)
  TextView tvSupplierName;

  @BindView(R.id.iv_qdcode) ImageView ivQdcode;

  /**
   * Live QR request; once the request finishes or is disposed, isDisposed is true, so non-disposed
   * means a load is in flight, which onPause records in resumeQrCode.
   */
  Disposable qrCodeSubscription;
  /**
   * Holds whichever step of the poll chain is current, either the 3 s delay or the status request.
   */
  Disposable orderStatusSubscription;
  private OilEmptyView emptyView;
  private String orderId;
  private OilStation station;
  private VerifyCodePopup paymentPopup;
  /**
   * One timer thread for the fragment's whole life; its tasks run off the main thread and only
   * write qrCodeValid.
   */
  private final Timer pollTimer = new Timer();
  private TimerTask pollTimeoutTask;
  /**
   * Read only by the status-poll error path to choose between polling again and offering a reload.
   */
  private boolean qrCodeValid = true;  //二维码是否有效
  /**
   * Set in onPause and consumed once in onResume; a pending QR load takes precedence over polling.
   */
  private boolean resumeQrCode;
  private boolean resumePolling;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_oil_qr_code_payment;
  }

  /**
   * Builds only the argument bundle; initView reads the station back under the same key, so the
   * two keys must match.
   */
  public static Bundle newInstance(OilStation station) {
    Bundle args = new Bundle();
    args.putSerializable("OIL_STATION", station);
    return args;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    // Without the bundle from newInstance, this line or the next throws NullPointerException.
    station = (OilStation) getArguments().getSerializable("OIL_STATION");
    tvPaymentStationName.setText(station.getStationName());
    if (DisplayUtils.isBlank(station.getSupplierName())) {
      llSupplierName.setVisibility(View.GONE);
    } else {
      llSupplierName.setVisibility(View.VISIBLE);
      tvSupplierName.setText("“" + station.getSupplierName() + "“");
    }
    // Created before loadQrCode, which calls hideLoading on it.
    emptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);
    loadQrCode();
    actionBar.setVisibility(View.VISIBLE);
    actionBar.setTitle("");
    actionBar.setTheme("trans");
    // Not scheduled here; each successful load cancels it and schedules a fresh replacement.
    pollTimeoutTask = new TimerTask() {
      @Override
      public void run() {
        qrCodeValid = false;  // 过期之后显示重新加载按钮
      }
    };
  }

  private void loadQrCode() {
    emptyView.hideLoading();
    // Drops any earlier request so repeated reload clicks cannot leave two responses racing to set
    // orderId and the image.
    if (qrCodeSubscription != null && (!qrCodeSubscription.isDisposed())) {
      qrCodeSubscription.dispose();
    }
    HashMap<String, Object> request = new HashMap<>();
    request.put("stationId", station.getId());
    String paths = "stationId=" + station.getId();
    qrCodeSubscription = OilMarketHttpFactory.getInstance().getOilMethods().getApi()
        .get(ApiPaths.QR_CODE, request)
        .map(new OilResponseMapper<QRCodeMsgVO>(new TypeToken<com.zalderix.common.network.HttpResult<QRCodeMsgVO>>() {
        }.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<QRCodeMsgVO>() {
              @Override
              public void accept(QRCodeMsgVO qrCodeMsgVO) throws Exception {
                qrCodeValid = true;  // 设置二维码有效
                // a TimerTask can only be scheduled once, so each load gets a fresh expiry task
                if (pollTimeoutTask != null) {
                  pollTimeoutTask.cancel();
                }
                pollTimeoutTask = new TimerTask() {
                  @Override
                  public void run() {
                    qrCodeValid = false;
                  }
                };
                // 300000 ms is five minutes; after that the next failed status poll shows the
                // reload button instead of polling again.
                pollTimer.schedule(pollTimeoutTask, 300000);
                emptyView.setVisibility(View.GONE);
                tvReloadDdCode.setVisibility(View.GONE);
                ivQdcode.setVisibility(View.VISIBLE);
                orderId = qrCodeMsgVO.getOrderId();
                // A blank base64 field falls back to loading qrcodeURL through Glide.
                if (DisplayUtils.isBlank(qrCodeMsgVO.getQrcodeBase64())) {
                  GlideUtils.loadImageView(ivQdcode.getContext(), qrCodeMsgVO.getQrcodeURL(), ivQdcode);
                } else {
                  // decodeBase64Bitmap may return null, which leaves the image view empty.
                  ivQdcode.setImageBitmap(decodeBase64Bitmap(qrCodeMsgVO.getQrcodeBase64()));
                }
                // Waits 3 s before the first status poll.
                //在加载支付状态前延迟3s
                // Each status poll is chained from the response of the previous one.
                scheduleOrderStatus();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // The reload button is shown first so the user can retry even if the error handler
                // shows nothing.
                showReloadButton();
                ErrorHandler.handle(getContext(), throwable);
              }
            }
        );
  }

  private void showReloadButton() {
    emptyView.setVisibility(View.GONE);
    tvReloadDdCode.setVisibility(View.VISIBLE);
    ivQdcode.setVisibility(View.GONE);
    // setOnClickListener replaces any earlier listener, so calling this repeatedly still gives one
    // reload per click.
    tvReloadDdCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadQrCode();
      }
    });
  }

  /**
   * A successful response opens the payment popup and schedules nothing further, which ends
   * polling.
   */
  private void loadOrderStatus() {
    if (null != orderStatusSubscription && (!orderStatusSubscription.isDisposed())) {
      orderStatusSubscription.dispose();
    }
    String paths = "orderId=" + orderId;
    orderStatusSubscription = OilMarketHttpFactory.getInstance().getOilMethods().getApi()
        .get(ApiPaths.ORDER_STATUS + "?" + paths, new HashMap<>())
        .map(new OilResponseMapper<OilOrder>(new TypeToken<com.zalderix.common.network.HttpResult<OilOrder>>() {
        }.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OilOrder>() {
                     @Override
                     public void accept(OilOrder order) throws Exception {
                       showPaymentDialog(order);
                     }
                   }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                       // API errors go to the state view and stop polling.
                       if (ApiErrorChecker.isApiError(throwable)) {
                         {
                           getStateView().showError(throwable);
                         }
                       } else if ("二维码已失效！".equals(throwable.getMessage())) {
                         showReloadButton();
                       } else {
                         // For example, a timeout four minutes after the load polls again in 3 s,
                         // while one at six minutes shows the reload button.
                         if (qrCodeValid) {
                           scheduleOrderStatus();
                         } else {
                           showReloadButton();
                         }
                       }
                     }
                   }
        );
  }


  /**
   * Observable.timer fires on RxJava's computation scheduler, so observeOn moves the request start
   * back to the main thread; disposing this subscription cancels a pending delay.
   */
  private void scheduleOrderStatus() {
    if (null != orderStatusSubscription && (!orderStatusSubscription.isDisposed())) {
      orderStatusSubscription.dispose();
    }
    orderStatusSubscription = Observable.timer(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long ignored) throws Exception {
            loadOrderStatus();
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // What the pause stopped starts again: the code's load, or the polling of the code shown.
    if (resumeQrCode) {
      // Cleared so a later resume without a pause does not start a second load or poll.
      resumeQrCode = false;
      loadQrCode();
    } else if (resumePolling) {
      resumePolling = false;
      scheduleOrderStatus();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops any pending expiry task and ends the timer thread; a cancelled Timer rejects further
    // schedule calls with IllegalStateException.
    pollTimer.cancel();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The flags must be read before disposing, because isDisposed is true afterwards in every
    // case.
    resumeQrCode = null != qrCodeSubscription && !qrCodeSubscription.isDisposed();
    resumePolling = null != orderStatusSubscription && !orderStatusSubscription.isDisposed();
    if (null != qrCodeSubscription) {
      qrCodeSubscription.dispose();
    }
    if (null != orderStatusSubscription) {
      orderStatusSubscription.dispose();
    }
  }


  /**
   * Expects text of the form header,payload and decodes only the part after the first comma; input
   * without a comma throws ArrayIndexOutOfBoundsException, which is caught, and null is returned.
   */
  private Bitmap decodeBase64Bitmap(String base64) {
    Bitmap bitmap = null;
    try {
      byte[] b = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
      bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Builds a new popup per order; if it is already showing it is dismissed, otherwise it takes
   * focus and drops down under the action bar.
   */
  private void showPaymentDialog(OilOrder order) {
    paymentPopup = new VerifyCodePopup(getActivity(), order, this,
        new VerifyCodePopup.PaymentCallback() {
          @Override
          public void onPaySuccess(OilOrder order) {
            paymentPopup.dismiss();
            // The success page shows this station name, so it is copied into the order before
            // opening.
            order.setStationId_dictText(station.getStationName());
            com.zalderix.logistics_driver.utils.PageNavigator.openSimplePage(getContext(),
                OilPaySuccessFragment.class.getName(),
                OilPaySuccessFragment.createArguments(order));
            ((Activity) getContext()).finish();
          }

          @Override
          public void onCancelOrder() {
          }
        }, station.getStationName(), station.getOilUnit());
    if (paymentPopup.isShowing()) {
      paymentPopup.dismiss();
    } else {
      paymentPopup.setFocusable(true);
      paymentPopup.showAsDropDown(actionBar);
    }
  }

}
