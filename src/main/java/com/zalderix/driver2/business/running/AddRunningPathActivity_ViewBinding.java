/*
 * Binds the add-running-path screen's views into its activity and sends their clicks to the
 * activity's handlers. The constructor looks up each required view in the source hierarchy and
 * stores it in the activity's field. For the five clickable text views it also attaches a listener
 * that forwards to the matching onClick method. unbind undoes this once: it clears the activity's
 * fields, detaches the listeners, then lets the base binding release its own views.
 */
package com.zalderix.driver2.business.running;

import com.zalderix.logistics_driver.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;

public class AddRunningPathActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddRunningPathActivity target;

  /**
   * The clickable views are kept in these fields, apart from the activity's fields, so unbind can
   * still detach their listeners after nulling the activity fields.
   */
  private View startPlaceView;

  private View endPlaceView;

  private View changeStartView;

  private View changeEndView;

  private View submitView;

  /**
   * findRequiredView throws with the quoted field and method description when an id is absent from
   * the layout. A layout that drops one of these ids therefore fails here, while the screen is
   * being created, rather than on a later click.
   */
  public AddRunningPathActivity_ViewBinding(final AddRunningPathActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionBar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_place, "field 'mTv_start_place' and method 'onClickAddStart'");
    target.mTv_start_place = Utils.castView(view, R.id.tv_start_place, "field 'mTv_start_place'", TextView.class);
    startPlaceView = view;
    // Each handler is wrapped in ButterKnife's debouncing listener, so rapid repeat taps are
    // filtered before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddStart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_place, "field 'mTv_end_place' and method 'onClickAddEnd'");
    target.mTv_end_place = Utils.castView(view, R.id.tv_end_place, "field 'mTv_end_place'", TextView.class);
    endPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddEnd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_start, "field 'mTv_change_start' and method 'onClickChangeStart'");
    target.mTv_change_start = Utils.castView(view, R.id.tv_change_start, "field 'mTv_change_start'", TextView.class);
    changeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeStart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_end, "field 'mTv_change_end' and method 'onClickChangeEnd'");
    target.mTv_change_end = Utils.castView(view, R.id.tv_change_end, "field 'mTv_change_end'", TextView.class);
    changeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeEnd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'onClickSubmit'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRunningPathActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of
    // dereferencing the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mTv_start_place = null;
    target.mTv_end_place = null;
    target.mTv_change_start = null;
    target.mTv_change_end = null;
    target.mTv_submit = null;

    startPlaceView.setOnClickListener(null);
    startPlaceView = null;
    endPlaceView.setOnClickListener(null);
    endPlaceView = null;
    changeStartView.setOnClickListener(null);
    changeStartView = null;
    changeEndView.setOnClickListener(null);
    changeEndView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
