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

/**
 * Binds the views of StationChooseOilFragment found under source into its fields and sends four
 * views' clicks to target.onClick; unbind reverses all of it, so a view added here must also be
 * cleared there.
 */
public class StationChooseOilFragment_ViewBinding implements Unbinder {
  private StationChooseOilFragment target;

  /**
   * Only the views that get a click listener are kept, so unbind can detach those listeners after
   * the target fields are nulled.
   */
  private View oilNoView;

  private View stationPaymentView;

  private View priceDetailView;

  private View backView;

  public StationChooseOilFragment_ViewBinding(final StationChooseOilFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the layout must contain every
    // id bound here; the quoted text names the field in that error.
    target.statusView = Utils.findRequiredViewAsType(source, 2131297815, "field 'statusView'", TextView.class);
    view = Utils.findRequiredView(source, 2131297142, "field 'oilNo' and method 'onClick'");
    target.oilNo = Utils.castView(view, 2131297142, "field 'oilNo'", TextView.class);
    oilNoView = view;
    // Debouncing wrapper, so a rapid repeat click is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297800, "field 'stationPayment' and method 'onClick'");
    target.stationPayment = Utils.castView(view, 2131297800, "field 'stationPayment'", TextView.class);
    stationPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stationInputPrice = Utils.findRequiredViewAsType(source, 2131297785, "field 'stationInputPrice'", EditText.class);
    target.stationInputPriceUnit = Utils.findRequiredViewAsType(source, 2131297786, "field 'stationInputPriceUnit'", TextView.class);
    target.stationInputLitre = Utils.findRequiredViewAsType(source, 2131297783, "field 'stationInputLitre'", EditText.class);
    target.stationInputLitreUnit = Utils.findRequiredViewAsType(source, 2131297784, "field 'stationInputLitreUnit'", TextView.class);
    target.stationPrice = Utils.findRequiredViewAsType(source, 2131297803, "field 'stationPrice'", TextView.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, 2131297146, "field 'oilPrice'", TextView.class);
    target.oilSalePrice = Utils.findRequiredViewAsType(source, 2131297147, "field 'oilSalePrice'", TextView.class);
    target.oilOldPrice = Utils.findRequiredViewAsType(source, 2131297145, "field 'oilOldPrice'", TextView.class);
    target.stationChooseGunNo = Utils.findRequiredViewAsType(source, 2131297752, "field 'stationChooseGunNo'", TextView.class);
    target.stationChooseGunNoFlag = Utils.findRequiredViewAsType(source, 2131297753, "field 'stationChooseGunNoFlag'", TextView.class);
    target.stationChooseGunNoRecyclerView = Utils.findRequiredViewAsType(source, 2131297754, "field 'stationChooseGunNoRecyclerView'", RecyclerView.class);
    target.headStationImg = Utils.findRequiredViewAsType(source, 2131296757, "field 'headStationImg'", ImageView.class);
    target.bottomCon = Utils.findRequiredViewAsType(source, 2131296370, "field 'bottomCon'", ConstraintLayout.class);
    target.anchorView = Utils.findRequiredViewAsType(source, 2131296345, "field 'anchorView'", TextView.class);
    target.anchorBottomView = Utils.findRequiredViewAsType(source, 2131296344, "field 'anchorBottomView'", TextView.class);
    target.stationPriceDetailArrow = Utils.findRequiredViewAsType(source, 2131297805, "field 'stationPriceDetailArrow'", ImageView.class);
    target.stationOilPriceFlag = Utils.findRequiredViewAsType(source, 2131297798, "field 'stationOilPriceFlag'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, 2131297171, "field 'accountBalance'", TextView.class);
    target.stationChoosePrice = Utils.findRequiredViewAsType(source, 2131297756, "field 'stationChoosePrice'", TextView.class);
    target.stationChoosePriceRecycler = Utils.findRequiredViewAsType(source, 2131297757, "field 'stationChoosePriceRecycler'", RecyclerView.class);
    target.tvStationPriceLoading = Utils.findRequiredViewAsType(source, 2131297807, "field 'tvStationPriceLoading'", TextView.class);
    // This view is bound only for its click and no target field holds it, so priceDetailView is
    // the only reference used to detach it later.
    view = Utils.findRequiredView(source, 2131297804, "method 'onClick'");
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296351, "method 'onClick'");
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
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are detached so the views no longer hold anonymous listeners that point back to
    // the fragment.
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
