// Stand-in for the QR scanner library's dp helper under the short name its callers
// (SpaceItemDecoration, FundListFragment, StationListFragment) use: DisplayUtil.dip2px.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class a_2 {

    /** Pixels for dp density-independent pixels on this screen, rounded. */
    public static int a(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
