package com.zalderix.logistics_driver.oilmarket.gasstation;

import com.zalderix.common.network.ApiException;

import com.zalderix.logistics_driver.oilmarket.gasstation.model.CommonCallBack;

/**
 * Routes a failed call to the fragment's error display. A successful call needs no action here, so
 * doNext stays empty.
 */
class StationChooseOilCallback implements CommonCallBack {
    final StationChooseOilFragment fragment;

    StationChooseOilCallback(StationChooseOilFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doNext() {

    }

    @Override
    public void doError() {
        fragment.getStateView().showError(new ApiException(0, ""));
    }

}
