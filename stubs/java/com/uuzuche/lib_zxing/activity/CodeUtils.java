// Stand-in for the QR scanner library's CodeUtils (not served by any registry), as QRActivity uses
// it: hands the capture fragment its layout and defines the scan result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    /** Scan result callback. */
    public interface AnalyzeCallback {
        /** A code was read: the frame it was read from (may be null) and its text. */
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        /** Nothing could be read. */
        void onAnalyzeFailed();
    }

    /** Makes the capture fragment show the layout layoutId (it must hold the views the fragment's subclass looks up). */
    public static void setFragmentArgs(Fragment fragment, int layoutId) {
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }
}
