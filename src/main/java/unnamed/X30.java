package unnamed;

/** The shared enum verifier (library internal). */
public final class X30 {
    public static final X30 t = new X30();

    private X30() {
    }
}
