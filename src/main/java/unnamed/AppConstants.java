/*
 * Both are compile-time int constants, so the compiler copies their values into every class that
 * uses them.
 */
package unnamed;

/** Shared constants. */
public final class AppConstants {
    public static final int EXIT_DIALOG_ID = 1;
    public static final int CODE = 0;
}
