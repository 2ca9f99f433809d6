/*
 * Finds the offline source section's wrapper group and item view by id and assigns them to the
 * part. unbind clears both fields.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.view.ItemInfoView;

public class GoodDetailOfflineSourcePart_ViewBinding implements Unbinder {
  private GoodDetailOfflineSourcePart part;

  public GoodDetailOfflineSourcePart_ViewBinding(GoodDetailOfflineSourcePart part, View source) {
    this.part = part;

    part.mVg_offline_src = Utils.findRequiredViewAsType(source, R.id.vg_offline_src, "field 'mVg_offline_src'", ViewGroup.class);
    part.mItemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'mItemView'", ItemInfoView.class);
  }

  @Override
  public void unbind() {
    GoodDetailOfflineSourcePart part = this.part;
    // Throws if the bindings were already cleared, so unbind works only once per binder.
    if (part == null) throw new IllegalStateException("Bindings already cleared.");
    this.part = null;

    part.mVg_offline_src = null;
    part.mItemView = null;
  }
}
