/*
 * Extends GoodDetailData and also keeps a reference to a separate GoodDetailData given to its
 * constructor.
 */
package com.zalderix.driver2.business.running.bean;

public class GoodDetailDataExt extends GoodDetailData {
    private final GoodDetailData mGoodDetailData;

    GoodDetailDataExt(GoodDetailData goodDetailData) {
        mGoodDetailData = goodDetailData;
    }


}
