package galois;

import java.math.BigInteger;

/**
 * Interface to the universe of fields with a finite number of elements.
 * <p>
 * The {@linkplain #degree() degree} of the field represents the cardinality of
 * the field as a power of the {@linkplain #characteristic() characteristic}.
 * For example, if the characteristic is 2 and the degree is 3, then the
 * cardinality is <code>2^3</code> (8).
 *
 */
public interface FiniteField
{
    /** The finite field's degree. */
    int degree();

    /** The fields characteristic. */
    BigInteger characteristic();
}
