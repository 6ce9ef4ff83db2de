/*
 * Pairs the prefix map of a keyset's primitives with the primary key handle; both fields are fixed
 * at construction.
 */
package unnamed;

/** The primitive set the first wrapper returns (crypto library internal). */
public final class PrefixedPrimitiveSet {
    public final PrefixMapImpl prefixMap;
    public final KeyHandle primary;

    public PrefixedPrimitiveSet(PrefixMapImpl prefixMap, KeyHandle primary) {
        this.prefixMap = prefixMap;
        this.primary = primary;
    }
}
