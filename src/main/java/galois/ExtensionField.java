package galois;

import java.math.BigInteger;

/**
 * Specification of a polynomial extension of a canonical finite field. Both
 * {@linkplain #base a base field} and a {@linkplain #polynomial polynomial}
 * over this base field are specified. The polynomial must be irreducible in
 * order for this specification to define a valid, extension finite field.
 *
 */
class ExtensionField implements ExtensionFieldSpec
{
    /** The base finite field. */
    protected final FiniteField base;
    /** The polynomial of which the coefficients are taken from {@link #base}. */
    protected final Polynomial polynomial;

    /**
     * Construct a specification of an extension field using {@code base} as the
     * base field and {@code polynomial} to form the extension.
     *
     * @param base a canonical finite field as the base
     * @param polynomial the polynomial over {@code base}, must be irreducible
     */
    ExtensionField(FiniteField base, Polynomial polynomial)
    {
        this.base = base;
        this.polynomial = polynomial;
    }

    @Override
    public Polynomial getPolynomial()
    {
        return polynomial;
    }

    @Override
    public int degree()
    {
        // For a GF(2) base and x^8 + x^4 + x^3 + x + 1 this is 1 * 8 = 8, a field of 2^8 = 256
        // elements.
        return base.degree() * polynomial.degree();
    }

    @Override
    public BigInteger characteristic()
    {
        // An extension keeps the characteristic of its base.
        return base.characteristic();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ExtensionField)) {
            return false;
        }

        ExtensionField other = (ExtensionField) obj;
        // Equal only when both the base and the polynomial are equal.
        return base.equals(other.base) && polynomial.equals(other.polynomial);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two hashes that equals compares, so equal specs hash alike.
        return base.hashCode() ^ Integer.rotateLeft(polynomial.hashCode(), 16);
    }
}
