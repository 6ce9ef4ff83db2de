/*
 * A static switch read by save code; it starts enabled.
 */
package unnamed;

/** Save settings. */
public final class SaveFlags {
    /** The first save of a day numbers after the files already saved that day. */
    public static boolean enabled = true;

    private SaveFlags() {
    }
}
