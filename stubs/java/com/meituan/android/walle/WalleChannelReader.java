// Stand-in for Walle's channel reader (not served by any registry). The channel is written into a
// signed APK's signing block; the app runs here from no APK, so there is never a channel: null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
