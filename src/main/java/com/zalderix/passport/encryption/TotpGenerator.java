package com.zalderix.passport.encryption;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time codes. An HMAC of the time-window counter is truncated to a six-digit
 * number.
 */
public class TotpGenerator {
    private final String algorithm;
    private final int modulus;
    private final long timeStepMillis;

    /**
     * Creates a TotpGenerator that uses the HmacSHA512 signing algorithm, and has a default time step
     * of 30 seconds.
     *
     * @throws NoSuchAlgorithmException if the algorithm isn't available
     */
    public TotpGenerator() throws NoSuchAlgorithmException {
        this(30, TimeUnit.SECONDS);
    }

    /**
     * Creates a TotpGenerator that uses the HmacSHA512 signing algorithm, and has a caller-specified
     * time step.
     *
     * @param timeStep     The duration of a time step.
     * @param timeStepUnit The {@link TimeUnit} for the time step argument.
     * @throws NoSuchAlgorithmException if the algorithm isn't available
     */
    public TotpGenerator(long timeStep, TimeUnit timeStepUnit) throws NoSuchAlgorithmException {
        this(timeStep, timeStepUnit, "HmacSHA512");
    }

    /**
     * Creates a TotpGenerator using the given HMAC-SHA algorithm, with a caller-specified time step.
     *
     * @param timeStep     The duration of a time step.
     * @param timeStepUnit The {@link TimeUnit} for the time step argument.
     * @param algorithm    The HMAC signing algorithm.
     * @throws NoSuchAlgorithmException if the algorithm isn't available
     */
    private TotpGenerator(long timeStep, TimeUnit timeStepUnit, String algorithm) throws NoSuchAlgorithmException {
        this.modulus = 1_000_000; // six digit numbers
        // Only checks that the algorithm exists, so a missing algorithm fails at construction and
        // not on each generateCode.
        Mac.getInstance(algorithm); // Assert this doesn't throw an exception.
        this.algorithm = algorithm;
        // The default 30 seconds becomes 30000 ms.
        this.timeStepMillis = timeStepUnit.toMillis(timeStep);
    }

    /**
     * Generates a six-digit one time password for the time window containing the given date.
     *
     * @param secret     The secret needed to generate the one-time password.
     * @param dateOffset The date offset this code will be active for.
     * @return A six-digit one time password.
     * @throws InvalidKeyException when the secret is invalid
     */
    int generateCode(final byte[] secret, Date dateOffset) throws InvalidKeyException {
        // Integer division floors. With a 30000 ms step, times of 90000 to 119999 ms all give
        // window 3 and the same code.
        long timeWindow = dateOffset.getTime() / timeStepMillis;
        // The key uses the whole secret array. An empty array fails here or in mac.init.
        final SecretKeySpec signKey = new SecretKeySpec(secret, 0, secret.length, "AES");
        Mac mac;
        try {
            mac = Mac.getInstance(algorithm);
            mac.init(signKey); // Can throw InvalidKeyException
        } catch (NoSuchAlgorithmException e) {
            // We've already tested for this in the constructor, so there's no chance of this
            // throwing an exception.
            throw new RuntimeException(e);
        }

        // Hash the time window with the HMAC key, returning the subsequent bytes.

        final ByteBuffer buffer = ByteBuffer.allocate(8);
        // The counter is written as 8 big-endian bytes filling the whole buffer.
        buffer.putLong(0, timeWindow);
        // HmacSHA512 yields 64 bytes. The low nibble of the last byte picks an offset from 0 to
        // 15, so offset+3 is at most 18 and stays in range.
        final byte[] hash = mac.doFinal(buffer.array());

        // Last byte of hash tells us what window of the hash to use.
        int offset = hash[hash.length - 1] & 0xF;

        // Copy the four selected hash bytes into the start of the buffer.
        buffer.put(0, hash[offset]);
        // The first four buffer bytes are overwritten with the selected hash bytes. getInt(0) then
        // reads them big-endian.
        buffer.put(1, hash[offset + 1]);
        buffer.put(2, hash[offset + 2]);
        // The top bit is masked off so the value is non-negative. The modulus keeps the result in
        // 0..999999.
        buffer.put(3, hash[offset + 3]);

        // Only 31 bit values allowed.
        return (buffer.getInt(0) & 0x7fffffff) % this.modulus;
    }
}
