/*
 * Subclasses return a key's parameters as an untyped Object.
 */
package unnamed;

/** A key of a keyset (crypto library internal). */
public abstract class CryptoKey {
    public abstract Object getParameters();
}
