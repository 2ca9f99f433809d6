// Stand-in for the QR scanner library's CaptureFragment (not served by any registry), which
// QRCaptureFragment extends. A camera is a device these machines lack: this stand-in shows the layout but reads no
// frames, so no scan result arrives from the camera (handleDecode runs only when a subclass or
// caller hands it a result). The inactivity timer still closes the screen after five idle minutes.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.decoding.InactivityTimer;

public class CaptureFragment extends Fragment {
    // Read and written by name through reflection by QRCaptureFragment: keep the names. vibrate
    // is the library's vibrate-on-scan switch, which QRCaptureFragment turns off; with no camera
    // scan here, nothing vibrates either way.
    private InactivityTimer inactivityTimer;
    private boolean vibrate = true;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        inactivityTimer.onActivity();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** A decoded frame: reports its text, or a failure when there is none. */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || result.getText() == null || result.getText().isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
        }
    }
}
