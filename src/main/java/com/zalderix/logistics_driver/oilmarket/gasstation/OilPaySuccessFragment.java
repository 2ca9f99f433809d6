/*
 * Shows the receipt for a paid oil order passed in through the fragment's arguments.
 * createArguments stores the order under OIL_ORDER. initView reads it back, fills in station,
 * order number, date, fuel description and total, and then shows or hides the certificate block. A
 * certificate of type IMAGE goes through decodeCertImage, which decodes a comma-separated string's
 * second segment from Base64 into a Bitmap.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.OilOrder;

import java.math.RoundingMode;

import app.map.DisplayUtils;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class OilPaySuccessFragment extends BaseFragment {

  @BindView(R.id.tv_station_name)
  TextView tvStationName;
  @BindView(R.id.tv_order_seq)
  TextView tvOrderSeq;
  @BindView(R.id.tv_order_date)
  TextView tvOrderDate;
  @BindView(R.id.tv_oil_info)
  TextView tvOilInfo;
  @BindView(R.id.tv_total_amount)
  TextView tvTotalAmount;
  @BindView(R.id.ll_certificate)
  LinearLayout llCertificate;
  @BindView(R.id.iv_certificate)
  ImageView ivCertificate;


  /**
   * Read from the arguments in initView; if the key is missing it is null and every view keeps its
   * layout defaults.
   */
  private OilOrder order;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_oil_pay_success;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    // getArguments must be non-null, so the fragment needs the Bundle from createArguments.
    order = (OilOrder) getArguments().getSerializable("OIL_ORDER");
    if (DisplayUtils.isNotNull(order)) {
      tvStationName.setText(order.getStationId_dictText());
      // A blank order number or date shows 暂无 instead of empty text.
      tvOrderSeq.setText(DisplayUtils.isBlank(order.getOrderSeq()) ? "暂无" : order.getOrderSeq());
      tvOilInfo.setText(
          (TextUtils.isEmpty(order.getOilType()) ? "" : order.getOilType()) + (
              TextUtils.isEmpty(order.getOilName()) ? "" : order.getOilName()) + (DisplayUtils
              .isBlank(order.getOilLevel()) ? "" : "（" + order.getOilLevel() + "）"));
      tvOrderDate.setText(DisplayUtils.isBlank(order.getOrderDate()) ? "暂无" : order.getOrderDate());
      // The total uses the gun money, rounded half-up to two places, so 150.005 becomes ￥150.01.
      tvTotalAmount.setText(DisplayUtils.isNull(order.getGunMoney()) ? "暂无"
          : "￥" + order.getGunMoney().setScale(2, RoundingMode.HALF_UP).toString());
      // The certificate block shows only when certFlag is 2. URL loads through GlideUtils and
      // IMAGE is decoded inline. Any other type leaves the block visible with no image.
      if (DisplayUtils.isNotNull((Object) order.getCertFlag())
          && 2 == order.getCertFlag().intValue()) {
        llCertificate.setVisibility(View.VISIBLE);
        if ("URL".equals(order.getCertType())) {
          GlideUtils.loadImageView(getContext(), order.getCertResource(), ivCertificate);
        } else if ("IMAGE".equals(order.getCertType())) {
          ivCertificate.setImageBitmap(decodeCertImage(order.getCertResource()));
        }
      } else {
        llCertificate.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 解析Base64编码的凭证图片数据
   */
  private Bitmap decodeCertImage(String imageBase64) {
    Bitmap bitmap = null;
    try {
      // Decodes only the second comma-separated segment, so prefix,payload decodes payload. A null
      // string, a string with no comma or bad Base64 throws, is caught here, and leaves bitmap
      // null.
      byte[] bytes = Base64.decode(imageBase64.split(",")[1], Base64.DEFAULT);
      bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Null on any failure, and also when the bytes are not an image; setImageBitmap then shows
    // nothing.
    return bitmap;
  }

  /**
   * Pairs with initView: the order must be stored under the same OIL_ORDER key that initView
   * reads.
   */
  public static Bundle createArguments(OilOrder order) {
    Bundle args = new Bundle();
    args.putSerializable("OIL_ORDER", order);
    return args;
  }
}
