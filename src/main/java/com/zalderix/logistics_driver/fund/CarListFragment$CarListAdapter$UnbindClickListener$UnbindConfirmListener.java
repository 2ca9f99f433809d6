/*
 * Runs when the unbind dialog from a normal car row is confirmed. It unbinds that listener's car
 * through the adapter.
 */
package com.zalderix.logistics_driver.fund;

class CarListFragment$CarListAdapter$UnbindClickListener$UnbindConfirmListener implements UnbindDialog.OnConfirmListener {
  final CarListFragment$CarListAdapter$UnbindClickListener clickListener;

  CarListFragment$CarListAdapter$UnbindClickListener$UnbindConfirmListener(CarListFragment$CarListAdapter$UnbindClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onConfirm() {
    // Sends the same request as the header variant: adapter.unbindCar with the car's id.
    clickListener.adapter.unbindCar(clickListener.car.getId());
  }
}
