/*
 * Connects the goods-detail section's two item views and fold toggle, and routes toggle clicks to
 * onClickFold. unbind clears the fields and removes the click listener.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.view.ItemInfoView;

public class GoodDetailSourcePart_ViewBinding implements Unbinder {
  private GoodDetailSourcePart part;

  private View foldView;

  public GoodDetailSourcePart_ViewBinding(final GoodDetailSourcePart part, View source) {
    this.part = part;

    part.mItemView1 = Utils.findRequiredViewAsType(source, R.id.itemView1, "field 'mItemView1'", ItemInfoView.class);
    part.mItemView2 = Utils.findRequiredViewAsType(source, R.id.itemView2, "field 'mItemView2'", ItemInfoView.class);
    View view;
    // The lookup is done once and used twice: it is cast to TextView for the field and kept in
    // foldView so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_fold, "field 'mTv_fold' and method 'onClickFold'");
    part.mTv_fold = Utils.castView(view, R.id.tv_fold, "field 'mTv_fold'", TextView.class);
    foldView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, then forwards the click to onClickFold.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        part.onClickFold(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailSourcePart part = this.part;
    if (part == null) throw new IllegalStateException("Bindings already cleared.");
    this.part = null;

    part.mItemView1 = null;
    part.mItemView2 = null;
    part.mTv_fold = null;

    // Removing the listener stops the view from keeping the anonymous class, which holds a
    // reference to the part.
    foldView.setOnClickListener(null);
    foldView = null;
  }
}
