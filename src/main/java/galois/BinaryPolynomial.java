package galois;

import java.util.Arrays;

/**
 * A binary polynomial represented by the exponents of its non-zero terms,
 * stored in increasing order. The last exponent is the degree of the
 * polynomial.
 *
 */
class BinaryPolynomial implements Polynomial
{
    /** The exponents of the non-zero terms, in increasing order. */
    protected final int[] exponents;

    /**
     * Creates the polynomial from a copy of {@code exponents}.
     *
     * @param exponents the exponents of the non-zero terms, in increasing order.
     */
    BinaryPolynomial(int[] exponents)
    {
        this.exponents = Arrays.copyOf(exponents, exponents.length);
    }

    @Override
    public int[] getExponents()
    {
        return Arrays.copyOf(exponents, exponents.length);
    }

    @Override
    public int degree()
    {
        // Relies on increasing order. The constructor does not check this;
        // GaloisFields.binaryField does.
        return exponents[exponents.length - 1];
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        // This is also false for null.
        if (!(obj instanceof BinaryPolynomial)) {
            return false;
        }

        BinaryPolynomial other = (BinaryPolynomial) obj;
        // Two polynomials are equal when their exponent lists match element by element.
        return Arrays.equals(exponents, other.exponents);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(exponents);
    }
}
