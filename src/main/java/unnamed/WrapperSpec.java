/*
 * Contract for combining a keyset into one primitive. The two class getters declare the input and
 * output types, and wrap may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Wraps a keyset's primitives into one primitive (crypto library internal). */
public interface WrapperSpec {
    Class getPrimitiveClass();

    Class getInputPrimitiveClass();

    Object wrap(Keyset keyset, KeyConfig config, PrimitiveFactoryRegistry registry) throws GeneralSecurityException;
}
