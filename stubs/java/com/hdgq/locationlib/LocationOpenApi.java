// Stand-in for the hdgq location platform SDK's shipping-note API (not served by any registry).
// Starting a shipping note registers it with the national freight platform, a server that can't
// be had here: a note list without numbers is refused as invalid, any other start fails with a
// clear message. ConfirmLoadOperator only logs the outcome.
package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

public class LocationOpenApi {

    static final String ERROR_INVALID_NOTE = "INVALID_SHIPPING_NOTE";
    static final String ERROR_PLATFORM_UNAVAILABLE = "PLATFORM_UNAVAILABLE";

    public static void start(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        if (notes == null || notes.length == 0) {
            listener.onFailure(ERROR_INVALID_NOTE, "no shipping note to start");
            return;
        }
        StringBuilder numbers = new StringBuilder();
        for (ShippingNoteInfo note : notes) {
            if (note == null || TextUtils.isEmpty(note.getShippingNoteNumber())) {
                listener.onFailure(ERROR_INVALID_NOTE, "a shipping note has no number");
                return;
            }
            numbers.append(numbers.length() == 0 ? "" : ",").append(note.getShippingNoteNumber());
        }
        listener.onFailure(ERROR_PLATFORM_UNAVAILABLE, "location platform unreachable: shipping note "
                + numbers + " not started");
    }
}
