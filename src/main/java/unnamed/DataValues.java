/*
 * Holds only the Data log tag; the private constructor blocks instances.
 */
package unnamed;

/** Work data constants (library internal). */
public final class DataValues {
    public static final String TAG = "Data";

    private DataValues() {
    }
}
