package unnamed;

/** Holds the empty repeated field (library internal). */
public final class EI0 {
    public static final gI0 t = new gI0() {
    };

    private EI0() {
    }
}
