package unnamed;

/** Kind 1 primitive adapter (crypto library internal). */
public final class PrimitiveAdapter {
    public final int kind;

    public PrimitiveAdapter(int kind) {
        this.kind = kind;
    }
}
