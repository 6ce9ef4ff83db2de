/*
 * A key type whose subclasses must report their output prefix.
 */
package unnamed;

/** A key with an output prefix, as the second and third wrappers read it (crypto library internal). */
public abstract class KeyReference extends CryptoKey {
    public abstract OutputPrefix getOutputPrefix();
}
