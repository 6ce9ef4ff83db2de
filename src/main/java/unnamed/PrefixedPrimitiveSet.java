package unnamed;

/** The primitive set the first wrapper returns (crypto library internal). */
public final class PrefixedPrimitiveSet {
    public final PrefixMapImpl prefixMap;

    public PrefixedPrimitiveSet(PrefixMapImpl prefixMap) {
        this.prefixMap = prefixMap;
    }
}
