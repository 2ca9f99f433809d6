package galois;

import java.math.BigInteger;

/**
 * Factory class for instances of the {@linkplain FiniteField} interface.
 *
 */
public abstract class GaloisFields
{
    /**
     * Shared instances, so primeField(2) and primeField(3) always return the same object.
     */
    static final FiniteField gf2 = new PrimeField(BigInteger.valueOf(2));
    static final FiniteField gf3 = new PrimeField(BigInteger.valueOf(3));

    public static FiniteField primeField(BigInteger characteristic) {
        int bitLen = characteristic.bitLength();
        // The signum test is needed because bitLength ignores sign: -4 has bit length 2 and would
        // pass the length test alone. 0 and 1 have lengths 0 and 1.
        if (characteristic.signum() <= 0 || bitLen < 2) {
            throw new IllegalArgumentException("'characteristic' must be >= 2");
        }

        // After the check above, a bit length of 2 means the value is 2 or 3.
        if (bitLen < 3) {
            int value = characteristic.intValue();
            if (value == 2) {
                return gf2;
            }
            if (value == 3) {
                return gf3;
            }
        }

        return new PrimeField(characteristic);
    }

    /**
     * Creates a binary finite field, an extension of the canonical GF(2) field
     * defined by an irreducible polynomial.
     * <p>
     * The {@code exponents} are the exponents of the non-zero terms of the
     * polynomial in strictly increasing order. The first one must be zero,
     * i.e. the polynomial must have a constant term.
     * <p>
     * For example, the polynomial <code>x^8 + x^4 + x^3 + x + 1</code> has
     * {@code exponents[]={ 0, 1, 3, 4, 8 }} as input.
     *
     * @return a binary field specified by {@code exponents}
     */
    public static ExtensionFieldSpec binaryField(int[] exponents)
    {
        if (exponents[0] != 0) {
            throw new IllegalArgumentException(
                    "Irreducible polynomials in GF(2) must have constant term");
        }
        // Exponents must strictly increase, so a repeat such as { 0, 1, 1 } is rejected. An empty
        // array already fails on exponents[0].
        for (int i = 1; i < exponents.length; ++i) {
            if (exponents[i] <= exponents[i - 1]) {
                throw new IllegalArgumentException(
                        "Polynomial exponents must be montonically increasing");
            }
        }

        return new ExtensionField(gf2, new BinaryPolynomial(exponents));
    }
}
