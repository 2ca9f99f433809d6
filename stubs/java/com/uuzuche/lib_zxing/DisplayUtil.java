// Stand-in for com.uuzuche.lib_zxing.DisplayUtil (QR scanner library, not served by any
// registry): dp to pixel conversion.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    /** Pixels for dp density-independent pixels on this screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
