package galois;

/**
 * Interface to this module's definition of <em>canonical</em> extension
 * fields over canonical {@linkplain PrimeField finite fields}.
 */
public interface ExtensionFieldSpec extends FiniteField
{
    /**
     * The polynomial over the base field that defines this extension.
     */
    Polynomial getPolynomial();
}
