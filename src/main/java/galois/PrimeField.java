/*
 * Prime field described only by its characteristic. Equality and hash code depend on that value
 * alone, so two instances built from equal BigIntegers are interchangeable. The constructor does
 * not check that the value is prime.
 */
package galois;

import java.math.BigInteger;

/**
 * A field of a prime order <code><b>p</b></code>.
 *
 */
class PrimeField implements FiniteField
{
    /** The prime value. */
    protected final BigInteger value;

    PrimeField(BigInteger value)
    {
        this.value = value;
    }

    @Override
    public int degree()
    {
        // A prime field has p^1 elements, so its degree is always 1.
        return 1;
    }

    @Override
    public BigInteger characteristic()
    {
        return value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PrimeField)) {
            return false;
        }

        PrimeField other = (PrimeField) obj;
        return value.equals(other.value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }
}
