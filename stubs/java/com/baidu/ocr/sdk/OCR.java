// Stand-in for the Baidu OCR SDK entry point (the SDK is not served by any registry).
// Its licence server always refuses: initAccessToken reports an OCRError (licence file missing,
// else licence refused) and no token is ever granted, so every recognize call reports an OCRError
// too. Scans therefore stay behind the app's own "ocr_token" check.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.b_2;
import com.baidu.ocr.sdk.model.e_2;
import com.baidu.ocr.sdk.model.f_2;
import com.baidu.ocr.sdk.model.j_2;
import com.baidu.ocr.sdk.model.k_2;

import java.io.IOException;
import java.io.InputStream;

public class OCR {

    static final int ERROR_LICENSE_FILE = 283501;
    static final int ERROR_LICENSE_REFUSED = 283502;
    static final int ERROR_NO_TOKEN = 283503;

    private static OCR instance;

    private final Context context;

    private OCR(Context context) {
        this.context = context;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Reads the licence file from the app's assets and asks the licence server for a token. The
     * server always refuses, so the listener gets an OCRError.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        Context ctx = context != null ? context : this.context;
        try (InputStream in = ctx.getAssets().open(licenseFile)) {
            if (in.read() < 0) {
                listener.onError(new OCRError(ERROR_LICENSE_FILE, "licence file " + licenseFile + " is empty"));
                return;
            }
        } catch (IOException e) {
            listener.onError(new OCRError(ERROR_LICENSE_FILE, "licence file " + licenseFile + " not found", e));
            return;
        }
        listener.onError(new OCRError(ERROR_LICENSE_REFUSED, "licence refused by the OCR licence server"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<? extends IDCardResult> listener) {
        refuse(params, listener);
    }

    /** ID card recognition from a generic request, answered with the raw response. */
    public void recognizeIDCard(j_2 params, OnResultListener<k_2> listener) {
        refuse(params, listener);
    }

    public void recognizeGeneral(e_2 params, OnResultListener<f_2> listener) {
        refuse(params, listener);
    }

    public void recognizeBankCard(b_2 params, OnResultListener<BankCardResult> listener) {
        refuse(params, listener);
    }

    public void recognizeVehicleLicense(j_2 params, OnResultListener<k_2> listener) {
        refuse(params, listener);
    }

    /** Driving licence recognition from a generic request, answered with the raw response. */
    public void recognizeDrivingLicense(j_2 params, OnResultListener<k_2> listener) {
        refuse(params, listener);
    }

    /** Drops the shared instance; the next getInstance starts a new one. */
    public void release() {
        synchronized (OCR.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** No licence is ever granted, so no call has a token to send. */
    private void refuse(Object request, OnResultListener<?> listener) {
        listener.onError(new OCRError(ERROR_NO_TOKEN, "no access token: the OCR licence was not granted, "
                + request + " not sent"));
    }
}
