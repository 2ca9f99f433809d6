package galois;

/**
 * A polynomial represented by the exponents of its non-zero terms.
 * <p>
 * The degree of the polynomial is the degree of the highest non-zero term, or
 * exponent.
 *
 */
public interface Polynomial
{
    /** A copy of all exponents. */
    int[] getExponents();

    /**
     * The degree of the polynomial.
     *
     * @return the polynomials highest non-zero term.
     */
    int degree();
}
