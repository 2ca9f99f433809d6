/*
 * Checks TotpGenerator.generateCode against six fixed pairs of time and expected code, all made
 * from one 64-byte ASCII seed.
 */
package com.zalderix.passport.encryption;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignCodeUtilTest {

    /** RFC 6238 appendix B, HMAC-SHA512 vectors (the last six of their eight digits). */
    @Test
    public void totpMatchesRfc6238Vectors() throws Exception {
        byte[] seed = "1234567890123456789012345678901234567890123456789012345678901234"
                .getBytes(StandardCharsets.US_ASCII);
        TotpGenerator totp = new TotpGenerator();
        long[] seconds = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        int[] codes = {693936, 91201, 943326, 441116, 618901, 863826};
        for (int i = 0; i < seconds.length; i++) {
            // Seconds become milliseconds for Date, for example 59 becomes 59000. Because the
            // comparison is numeric, an expected code with a leading zero, such as the second one,
            // is written without that zero.
            assertEquals(codes[i], totp.generateCode(seed, new Date(seconds[i] * 1000)));
        }
    }
}
