/*
 * Carries a kind tag and the single key primitive it adapts, with no behaviour of its own.
 */
package unnamed;

/** Kind 1 primitive adapter over one key's primitive (crypto library internal). */
public final class PrimitiveAdapter {
    public final int kind;
    public final KeyProtoB primitive;

    public PrimitiveAdapter(int kind, KeyProtoB primitive) {
        this.kind = kind;
        this.primitive = primitive;
    }
}
