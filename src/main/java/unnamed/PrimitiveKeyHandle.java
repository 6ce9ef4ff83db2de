/*
 * Links a prefix map of primitives to a primary of the same type, so one handle can point at
 * another. Both links are set once in the constructor and never change.
 */
package unnamed;

/**
 * A primitive of the second wrapper kind (crypto library internal). The one the wrapper returns
 * holds the enabled keys' primitives by output prefix and the primary.
 */
public class PrimitiveKeyHandle {
    public final PrefixMapImpl prefixMap;
    public final PrimitiveKeyHandle primary;

    public PrimitiveKeyHandle(PrefixMapImpl prefixMap, PrimitiveKeyHandle primary) {
        this.prefixMap = prefixMap;
        this.primary = primary;
    }
}
