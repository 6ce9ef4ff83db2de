/*
 * Declares the lookup that turns one keyset entry into its primitive; it may fail with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Builds the primitive of a keyset entry (crypto library internal). */
public interface PrimitiveFactoryRegistry {
    Object getKeyHandle(KeyEntry entry) throws GeneralSecurityException;
}
