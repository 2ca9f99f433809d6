/*
 * Runs when the user confirms the unbind dialog opened from the header row. It asks the adapter
 * held by its click listener to unbind that listener's car by id.
 */
package com.zalderix.logistics_driver.fund;

class CarListFragment$CarListAdapter$HeaderUnbindClickListener$HeaderUnbindConfirmListener
    implements UnbindDialog.OnConfirmListener {
  final CarListFragment$CarListAdapter$HeaderUnbindClickListener clickListener;

  CarListFragment$CarListAdapter$HeaderUnbindClickListener$HeaderUnbindConfirmListener(
      CarListFragment$CarListAdapter$HeaderUnbindClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onConfirm() {
    // Both the adapter and the car are read from the click listener that built this object.
    clickListener.adapter.unbindCar(clickListener.car.getId());
  }
}
