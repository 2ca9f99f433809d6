/*
 * Extends e_2 with a getValue method that never returns a Payload.
 */
package encoding.asn1;

import data.Payload;
import org.bouncycastle.asn1.e_2;

public class Asn1Wrapper extends e_2 {

    // Always throws a NullPointerException.
    public Payload getValue() {
        throw null;
    }
}
