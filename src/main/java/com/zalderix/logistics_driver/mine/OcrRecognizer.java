/*
 * Wraps Baidu OCR calls in static methods that each take a context, an image file path and a
 * ResultCallback. Each method puts the path into a File on a request object and sends it through
 * OCR.getInstance(context) to the matching recognizer. It then reports back through the callback,
 * which gets one string on both paths: either text read from the result or the error message. A
 * caller therefore cannot tell success from failure by that call alone. On error, every method
 * except recognizeGeneral also shows a long "scan failed, please retry" toast before calling back.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.widget.Toast;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.f_2;
import com.baidu.ocr.sdk.model.j_2;
import com.baidu.ocr.sdk.model.k_2;
import com.baidu.ocr.sdk.model.o_2;

import java.io.File;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;

/**
 * 百度 ocr 封装
 */
public class OcrRecognizer {


    /**
     * Configures the request with two true values and the string "small" before the file is
     * attached. On success the callback gets a value read from the result; on error it gets only
     * the error message, with no toast.
     */
    public static void recognizeGeneral(Context context,String filePath, final ResultCallback callback) {
        com.baidu.ocr.sdk.model.e_2 param = new com.baidu.ocr.sdk.model.e_2();
        param.a(true);
        param.b(true);
        param.a("small");
        param.a(new File(filePath));

        OCR.getInstance(context).recognizeGeneral(param, new OnResultListener<f_2>() {
            @Override
            public void onResult(f_2 result) {
                StringBuilder sb = new StringBuilder();
                for (o_2 words : result.b()) {
                    sb.append(words.a());
                    sb.append("\n");
                }
                callback.onRecognized(result.a());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }


    /**
     * On success it builds three labelled lines (card number, type, issuing bank) from the result
     * and passes that text on. The type line uses name() of the value it reads.
     */
    public static void recognizeBankCard(Context context, String filePath,final ResultCallback callback) {
        com.baidu.ocr.sdk.model.b_2 param = new com.baidu.ocr.sdk.model.b_2();
        param.a(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                String cardInfo = String.format("卡号：%s\n类型：%s\n发卡行：%s",
                        result.b(), result.c().name(), result.d());
                callback.onRecognized(cardInfo);
            }


            @Override
            public void onError(OCRError error) {
                Toast.makeText(context, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                callback.onRecognized(error.getMessage());
            }
        });
    }

    public static void recognizeIdCard(Context context,String filePath, ResultCallback callback) {
        j_2 param = new j_2();
        param.a(new File(filePath));
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<k_2>() {
            @Override
            public void onResult(k_2 result) {
                callback.onRecognized(result.a());
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(context, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                callback.onRecognized(error.getMessage());
            }
        });
    }

    public static void recognizeDrivingLicense(Context context, String filePath, ResultCallback callback) {
        j_2 param = new j_2();
        param.a(new File(filePath));
        OCR.getInstance(context).recognizeDrivingLicense(param, new OnResultListener<k_2>() {
            @Override
            public void onResult(k_2 result) {
                callback.onRecognized(result.a());
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(context, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                callback.onRecognized(error.getMessage());
            }
        });
    }

    public static void recognizeVehicleLicense(Context context, String filePath,String side,ResultCallback callback) {
        j_2 vehicleParam = new j_2();
        vehicleParam.a(new File(filePath));
        // The side argument is sent as the request option "vehicle_license_side", alongside the
        // image file.
        vehicleParam.a("vehicle_license_side", side);
        OCR.getInstance(context).recognizeVehicleLicense(vehicleParam, new OnResultListener<k_2>() {

            @Override
            public void onResult(k_2 result) {
                callback.onRecognized(result.a());
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(context, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                callback.onRecognized(error.getMessage());
            }
        });
    }


    /**
     * One method serves both outcomes: once per request it receives either the recognized text or
     * an error message.
     */
    public interface ResultCallback {
        void onRecognized(String data);

    }
}
