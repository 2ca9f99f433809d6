/*
 * Connects the add-card footer's FrameLayout to the cvAdd field of a
 * CardListFragment.FooterViewHolder and releases it in unbind, which throws if called a second
 * time.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class CardListFragment$FooterViewHolder_ViewBinding implements Unbinder {
  private CardListFragment.FooterViewHolder target;

  public CardListFragment$FooterViewHolder_ViewBinding(CardListFragment.FooterViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming cvAdd if the footer layout lacks this id.
    target.cvAdd = Utils.findRequiredViewAsType(source, R.id.cv_add, "field 'cvAdd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CardListFragment.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAdd = null;
  }
}
