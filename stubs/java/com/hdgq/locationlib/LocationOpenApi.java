// Stand-in for the hdgq location platform SDK's shipping-note API (not served by any registry).
// Starting a shipping note registers it with the national freight platform, a server that can't
// be had here: every start fails with a clear message. ConfirmLoadOperator only logs the outcome.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

public class LocationOpenApi {

    static final String ERROR_PLATFORM_UNAVAILABLE = "PLATFORM_UNAVAILABLE";

    public static void start(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        StringBuilder numbers = new StringBuilder();
        for (ShippingNoteInfo note : notes) {
            numbers.append(numbers.length() == 0 ? "" : ",").append(note.getShippingNoteNumber());
        }
        listener.onFailure(ERROR_PLATFORM_UNAVAILABLE, "location platform unreachable: shipping note "
                + numbers + " not started");
    }
}
