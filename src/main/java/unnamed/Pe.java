package unnamed;

/** Maps a proto method number to its kind (library internal). */
public final class Pe {
    private Pe() {
    }

    /** The kind is the ordinal kept as ordinal + 1. */
    public static int t(int value) {
        return value - 1;
    }
}
