/*
 * Click handler for the unbind button on normal car rows. It closes the row's swipe menu, then
 * shows an UnbindDialog whose confirm listener calls back into this object's adapter. Apart from
 * the row type that creates it, it behaves the same as the header row's listener.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.entity.ResBaseCar;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import dialog.DialogHelper;

class CarListFragment$CarListAdapter$UnbindClickListener implements View.OnClickListener {
  final CarListFragment.CarListAdapter adapter;

  final CarListFragment fragment;

  final SwipeHorizontalMenuLayout layout;

  /**
   * The car captured when the row was bound; the confirm listener reads its id.
   */
  final ResBaseCar car;

  CarListFragment$CarListAdapter$UnbindClickListener(CarListFragment.CarListAdapter adapter,
      CarListFragment fragment, SwipeHorizontalMenuLayout layout, ResBaseCar car) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.layout = layout;
    this.car = car;
  }

  @Override
  public void onClick(View v) {
    DialogHelper.DialogBuilder builder;
    // Closes the menu before the dialog opens, so the row does not stay swiped open.
    layout.smoothCloseMenu();
    UnbindDialog unbindDialog = new UnbindDialog();
    unbindDialog.setListener(new CarListFragment$CarListAdapter$UnbindClickListener$UnbindConfirmListener(this));
    DialogHelper activity = (BaseActivity) fragment.getActivity();
    // A detached fragment has no activity, so the click does nothing; the host must be a
    // BaseActivity.
    if (activity != null) {
      builder = activity.getPageHelper();
      builder.setDialog(unbindDialog);
      builder.show();
    }
  }
}
