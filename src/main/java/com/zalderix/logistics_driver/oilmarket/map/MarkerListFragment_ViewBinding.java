/*
 * Binds MarkerListFragment's recycler view and empty view by id into its fields, and sets both
 * fields back to null on unbind. Lookup throws if an id is missing or has the wrong type, and a
 * second unbind throws.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.EmptyView;

public class MarkerListFragment_ViewBinding implements Unbinder {
  private MarkerListFragment target;

  public MarkerListFragment_ViewBinding(MarkerListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MarkerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
