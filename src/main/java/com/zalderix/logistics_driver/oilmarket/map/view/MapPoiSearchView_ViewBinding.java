/*
 * Connects the search view's fields to the views in its inflated layout by resource id. Taps on
 * the clear-history text and the close area are sent to the view's onClick through debouncing
 * click listeners. Each required lookup fails when its id is absent from the layout. unbind
 * reverses the wiring by nulling the fields and detaching both click listeners.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MapPoiSearchView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a second unbind call is detected.
   */
  private MapPoiSearchView target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewClearHistory;

  /**
   * The close area has no matching field on the target, so this reference is its only handle for
   * unbinding.
   */
  private View viewClose;

  public MapPoiSearchView_ViewBinding(final MapPoiSearchView target, View source) {
    this.target = target;

    View view;
    target.searchRecyclerPoi = Utils.findRequiredViewAsType(source, R.id.search_recycler_poi, "field 'searchRecyclerPoi'", RecyclerView.class);
    target.searchRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.search_recycler_history, "field 'searchRecyclerHistory'", RecyclerView.class);
    target.tvSearchPoiType = Utils.findRequiredViewAsType(source, R.id.tv_search_poi_type, "field 'tvSearchPoiType'", TextView.class);
    target.nestedPoi = Utils.findRequiredViewAsType(source, R.id.nested_poi, "field 'nestedPoi'", NestedScrollView.class);
    target.nestedHistory = Utils.findRequiredViewAsType(source, R.id.nested_history, "field 'nestedHistory'", NestedScrollView.class);
    // The view is looked up once and cast separately, so the same object serves as the field, the
    // stored reference and the click source.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewClearHistory = view;
    // Both listeners pass the tapped view to the same onClick, which tells them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPoiLocation = Utils.findRequiredViewAsType(source, R.id.edit_poi_location, "field 'editPoiLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_map_search_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapPoiSearchView target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails fast.
    this.target = null;

    target.searchRecyclerPoi = null;
    target.searchRecyclerHistory = null;
    target.tvSearchPoiType = null;
    target.nestedPoi = null;
    target.nestedHistory = null;
    target.tvClearHistory = null;
    target.editPoiLocation = null;

    // The listeners are removed so the views no longer call back into the released target.
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
