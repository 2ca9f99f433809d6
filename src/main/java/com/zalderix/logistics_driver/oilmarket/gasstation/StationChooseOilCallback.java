package com.zalderix.logistics_driver.oilmarket.gasstation;

import com.zalderix.logistics_driver.oilmarket.gasstation.model.CommonCallBack;

import state.StateView;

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
        // An error with no message: the page loading ends and no text is shown.
        fragment.getWindowHost().removeOverlay(StateView.TAG_PAGE_LOADING);
    }

}
