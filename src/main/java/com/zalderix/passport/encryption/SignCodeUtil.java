/*
 * Builds a time-based sign code for a platform. getSignCode joins the platform code and secret and
 * encrypts that text with AesCbcCipher under a fixed key. It turns the encoded result into UTF-16
 * bytes, uses them as the TotpGenerator key, and returns the platform code, a colon and the code
 * for the date's window.
 */
package com.zalderix.passport.encryption;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class SignCodeUtil {

    private static byte[] toUtf16Bytes(String string) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        // writeChars emits two bytes per char, high byte first, so the text ab becomes 00 61 00
        // 62.
        dos.writeChars(string);
        return baos.toByteArray();
    }

    public static String getSignCode(PlatformSecret platformSecret, Date date) throws Exception {
        String secret = platformSecret.platformCode + platformSecret.secret;
        String key = AesCbcCipher.encryptToString(secret, "B-16-Byte-String");
        byte[] secretBytes = toUtf16Bytes(key);
        TotpGenerator totpGenerator = new TotpGenerator();
        int signCode = totpGenerator.generateCode(secretBytes, date);
        // The code is an int, so leading zeros are dropped: a code of 4321 gives
        // logistics-android:4321.
        return platformSecret.platformCode + ":" + signCode;
    }



    public enum PlatformSecret {
        PLATFORM_TRADE("trade-android", "YOUR_TRADE_SECRET"),
        PLATFORM_PURCHASE("cenpur-android", "YOUR_PURCHASE_SECRET"),
        PLATFORM_LOGISTICS("logistics-android", "YOUR_LOGISTICS_SECRET"),
        ;
        public String platformCode;
        public String secret;

        PlatformSecret(String platformCode, String secret) {
            this.platformCode = platformCode;
            this.secret = secret;
        }
    }

}
