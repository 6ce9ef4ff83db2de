/*
 * Abstract key type whose subclasses report the output prefix their output carries.
 */
package unnamed;

/** A key with an output prefix (crypto library internal). */
public abstract class PrefixedKey extends CryptoKey {
    public abstract OutputPrefix getOutputPrefix();
}
