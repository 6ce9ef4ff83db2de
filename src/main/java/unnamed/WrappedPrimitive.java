/*
 * An immutable pair of the prefix map and the primary key, both stored as given without checks.
 */
package unnamed;

/** The primitive the third wrapper returns: the enabled keys by output prefix and the primary (crypto library internal). */
public class WrappedPrimitive {
    public final PrefixMapImpl prefixMap;
    public final KeyProtoB primary;

    public WrappedPrimitive(PrefixMapImpl prefixMap, KeyProtoB primary) {
        this.prefixMap = prefixMap;
        this.primary = primary;
    }
}
