/*
 * Connects a StationChooseOilFragment's layout to that fragment: the constructor looks up each
 * required view by id in the given root, casts it to the expected widget type and stores it in the
 * matching fragment field. It also sends clicks on four views (oil number, station payment, price
 * detail and back) to the fragment's single onClick method through debouncing listeners. unbind
 * undoes all of this: it nulls every field and detaches every listener. It can run only once; a
 * second call throws.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class StationChooseOilFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private StationChooseOilFragment target;

  /**
   * Each of these four views is kept only so that unbind can remove its click listener later.
   */
  private View oilNoView;

  private View stationPaymentView;

  private View priceDetailView;

  private View backView;

  /**
   * source is the root view in which every id is looked up. The quoted description only names the
   * field or method in the error raised when a required view is missing.
   */
  public StationChooseOilFragment_ViewBinding(final StationChooseOilFragment target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    // This view needs both a field and a click listener, so it is found once as a plain View and
    // then cast. That way the same instance is used for both.
    view = Utils.findRequiredView(source, R.id.oil_no, "field 'oilNo' and method 'onClick'");
    target.oilNo = Utils.castView(view, R.id.oil_no, "field 'oilNo'", TextView.class);
    oilNoView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession. It then
    // forwards the click to the fragment's onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_payment, "field 'stationPayment' and method 'onClick'");
    target.stationPayment = Utils.castView(view, R.id.station_payment, "field 'stationPayment'", TextView.class);
    stationPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stationInputPrice = Utils.findRequiredViewAsType(source, R.id.station_input_price, "field 'stationInputPrice'", EditText.class);
    target.stationInputPriceUnit = Utils.findRequiredViewAsType(source, R.id.station_input_price_unit, "field 'stationInputPriceUnit'", TextView.class);
    target.stationInputLitre = Utils.findRequiredViewAsType(source, R.id.station_input_litre, "field 'stationInputLitre'", EditText.class);
    target.stationInputLitreUnit = Utils.findRequiredViewAsType(source, R.id.station_input_litre_unit, "field 'stationInputLitreUnit'", TextView.class);
    target.stationPrice = Utils.findRequiredViewAsType(source, R.id.station_price, "field 'stationPrice'", TextView.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
    target.oilSalePrice = Utils.findRequiredViewAsType(source, R.id.oil_sale_price, "field 'oilSalePrice'", TextView.class);
    target.oilOldPrice = Utils.findRequiredViewAsType(source, R.id.oil_old_price, "field 'oilOldPrice'", TextView.class);
    target.stationChooseGunNo = Utils.findRequiredViewAsType(source, R.id.station_choose_gun_no, "field 'stationChooseGunNo'", TextView.class);
    target.stationChooseGunNoFlag = Utils.findRequiredViewAsType(source, R.id.station_choose_gun_no_flag, "field 'stationChooseGunNoFlag'", TextView.class);
    target.stationChooseGunNoRecyclerView = Utils.findRequiredViewAsType(source, R.id.station_choose_gun_no_list, "field 'stationChooseGunNoRecyclerView'", RecyclerView.class);
    target.headStationImg = Utils.findRequiredViewAsType(source, R.id.head_station_img, "field 'headStationImg'", ImageView.class);
    target.bottomCon = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'bottomCon'", ConstraintLayout.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TextView.class);
    target.anchorBottomView = Utils.findRequiredViewAsType(source, R.id.anchor_bottom_view, "field 'anchorBottomView'", TextView.class);
    target.stationPriceDetailArrow = Utils.findRequiredViewAsType(source, R.id.station_price_detail_arrow, "field 'stationPriceDetailArrow'", ImageView.class);
    target.stationOilPriceFlag = Utils.findRequiredViewAsType(source, R.id.station_oil_price_flag, "field 'stationOilPriceFlag'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.payment_card_balance, "field 'accountBalance'", TextView.class);
    target.stationChoosePrice = Utils.findRequiredViewAsType(source, R.id.station_choose_price, "field 'stationChoosePrice'", TextView.class);
    target.stationChoosePriceRecycler = Utils.findRequiredViewAsType(source, R.id.station_choose_price_list, "field 'stationChoosePriceRecycler'", RecyclerView.class);
    target.tvStationPriceLoading = Utils.findRequiredViewAsType(source, R.id.station_price_loading, "field 'tvStationPriceLoading'", TextView.class);
    // station_price_detail and back get only a click handler. The fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.station_price_detail, "method 'onClick'");
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StationChooseOilFragment target = this.target;
    // A second unbind, or an unbind after the target has gone, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call stops at the guard above.
    this.target = null;

    target.statusView = null;
    target.oilNo = null;
    target.stationPayment = null;
    target.stationInputPrice = null;
    target.stationInputPriceUnit = null;
    target.stationInputLitre = null;
    target.stationInputLitreUnit = null;
    target.stationPrice = null;
    target.oilPrice = null;
    target.oilSalePrice = null;
    target.oilOldPrice = null;
    target.stationChooseGunNo = null;
    target.stationChooseGunNoFlag = null;
    target.stationChooseGunNoRecyclerView = null;
    target.headStationImg = null;
    target.bottomCon = null;
    target.anchorView = null;
    target.anchorBottomView = null;
    target.stationPriceDetailArrow = null;
    target.stationOilPriceFlag = null;
    target.accountBalance = null;
    target.stationChoosePrice = null;
    target.stationChoosePriceRecycler = null;
    target.tvStationPriceLoading = null;

    // The anonymous listeners capture the fragment. Removing them means the views no longer reach
    // the fragment after unbind.
    oilNoView.setOnClickListener(null);
    oilNoView = null;
    stationPaymentView.setOnClickListener(null);
    stationPaymentView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
