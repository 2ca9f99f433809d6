/*
 * Binds three views of an OilCollectStationListFragment to its fields when built from the
 * fragment's root view, and clears them again in unbind(). Each lookup fails if its id is missing
 * or the view has another type.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class OilCollectStationListFragment_ViewBinding implements Unbinder {
  private OilCollectStationListFragment target;

  public OilCollectStationListFragment_ViewBinding(OilCollectStationListFragment target,
      View source) {
    this.target = target;

    // All three lookups search the given source view, so it must be the inflated layout that holds
    // these ids.
    target.vgOilStationHeader = Utils.findRequiredViewAsType(source, R.id.vg_oil_station_header, "field 'vgOilStationHeader'", ViewGroup.class);
    target.mSwiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'mSwiperecyclerview'", SwipeRecyclerView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilCollectStationListFragment target = this.target;
    // A second unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgOilStationHeader = null;
    target.mSwiperecyclerview = null;
    target.mLlRoot = null;
  }
}
