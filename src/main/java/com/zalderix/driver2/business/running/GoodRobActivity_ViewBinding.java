/*
 * Binds the views of the GoodRobActivity layout onto the activity's fields, routes clicks on three
 * of them to the activity's single onClick handler, and undoes all of this in unbind. The
 * constructor uses Butter Knife's required lookups, which throw if an id is missing from the
 * layout or the view has the wrong type, so the layout and the field types must agree. The three
 * clickable views are kept here only so unbind can detach their listeners. unbind clears target
 * first, so a second unbind throws instead of running twice.
 */
package com.zalderix.driver2.business.running;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class GoodRobActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * released.
   */
  private GoodRobActivity target;

  /**
   * The tv_rob view, kept only so unbind can remove its click listener.
   */
  private View robButton;

  private View oilCardButton;

  private View extraClickView;

  public GoodRobActivity_ViewBinding(final GoodRobActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTv_addr_start = Utils.findRequiredViewAsType(source, R.id.tv_good_start, "field 'mTv_addr_start'", TextView.class);
    target.mTv_addr_end = Utils.findRequiredViewAsType(source, R.id.tv_good_end, "field 'mTv_addr_end'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTv_company'", TextView.class);
    target.mTv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mTv_load'", TextView.class);
    target.mTv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTv_desc'", TextView.class);
    target.mTv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTv_amount'", TextView.class);
    target.mEt_who = Utils.findRequiredViewAsType(source, R.id.et_who, "field 'mEt_who'", EditText.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarNo'", TextView.class);
    target.rcyCar = Utils.findRequiredViewAsType(source, R.id.rcy_car, "field 'rcyCar'", RecyclerView.class);
    target.cardViewCar = Utils.findRequiredViewAsType(source, R.id.card_view_car, "field 'cardViewCar'", CardView.class);
    target.imgDownCar = Utils.findRequiredViewAsType(source, R.id.img_down_car, "field 'imgDownCar'", ImageView.class);
    target.mTv_rob_unit = Utils.findRequiredViewAsType(source, R.id.tv_rob_unit, "field 'mTv_rob_unit'", TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both so a missing-view error points at each of them.
    view = Utils.findRequiredView(source, R.id.tv_rob, "field 'mTv_rob' and method 'onClick'");
    target.mTv_rob = Utils.castView(view, R.id.tv_rob, "field 'mTv_rob'", TextView.class);
    robButton = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The rob button, the oil card row and ll_car all call the same target.onClick(View), so
        // the activity must tell them apart by the view it is passed.
        target.onClick(v);
      }
    });
    target.mTrEnvironType = Utils.findRequiredViewAsType(source, R.id.tr_environ_type, "field 'mTrEnvironType'", ViewGroup.class);
    target.mSpEnvironType = Utils.findRequiredViewAsType(source, R.id.sp_environ_type, "field 'mSpEnvironType'", Spinner.class);
    target.tvOilCard = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tvOilCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oil_card, "field 'llOilCard' and method 'onClick'");
    target.llOilCard = Utils.castView(view, R.id.ll_oil_card, "field 'llOilCard'", ViewGroup.class);
    oilCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyOilCard = Utils.findRequiredViewAsType(source, R.id.rcy_oil_card, "field 'rcyOilCard'", RecyclerView.class);
    target.conOilCard = Utils.findRequiredViewAsType(source, R.id.ll_con_oil_card, "field 'conOilCard'", ViewGroup.class);
    target.cardViewOil = Utils.findRequiredViewAsType(source, R.id.card_view_oil, "field 'cardViewOil'", CardView.class);
    target.imgDownOil = Utils.findRequiredViewAsType(source, R.id.img_down_oil, "field 'imgDownOil'", ImageView.class);
    // ll_car has no field on the target. extraClickView is the only reference that lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodRobActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views and listeners
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field so the object is marked released even if a later step throws.
    this.target = null;

    target.mTv_addr_start = null;
    target.mTv_addr_end = null;
    target.mTv_company = null;
    target.mTv_load = null;
    target.mTv_desc = null;
    target.mTv_amount = null;
    target.mEt_who = null;
    target.tvCarNo = null;
    target.rcyCar = null;
    target.cardViewCar = null;
    target.imgDownCar = null;
    target.mTv_rob_unit = null;
    target.mTv_rob = null;
    target.mTrEnvironType = null;
    target.mSpEnvironType = null;
    target.tvOilCard = null;
    target.llOilCard = null;
    target.rcyOilCard = null;
    target.conOilCard = null;
    target.cardViewOil = null;
    target.imgDownOil = null;

    // Removing each listener drops the anonymous listener objects, which hold target, from views
    // that may outlive the activity.
    robButton.setOnClickListener(null);
    robButton = null;
    oilCardButton.setOnClickListener(null);
    oilCardButton = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;

    // Runs after this class's own cleanup so the base binding clears the fields it bound.
    super.unbind();
  }
}
