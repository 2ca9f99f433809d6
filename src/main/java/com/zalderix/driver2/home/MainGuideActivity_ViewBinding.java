/*
 * Binds MainGuideActivity's pager and dot list by id, on top of the base activity bindings, and
 * clears them on unbind.
 */
package com.zalderix.driver2.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class MainGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainGuideActivity target;

  /**
   * The super constructor makes the base bindings first.
   */
  public MainGuideActivity_ViewBinding(MainGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mRv_dots = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv_dots'", RecyclerView.class);
  }

  /**
   * Clears this class's fields before the base ones; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MainGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mRv_dots = null;

    super.unbind();
  }
}
