/*
 * Immutable pairing of a KeyHandle primitive with the integer id of its key.
 */
package unnamed;

/** A primitive with its key id (crypto library internal). */
public final class KeyedPrimitive {
    public final KeyHandle primitive;
    public final int keyId;

    public KeyedPrimitive(KeyHandle primitive, int keyId) {
        this.primitive = primitive;
        this.keyId = keyId;
    }
}
