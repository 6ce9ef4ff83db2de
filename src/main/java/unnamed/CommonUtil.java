/*
 * Logs errors with their stack traces under the CommonUtil tag; no instances exist.
 */
package unnamed;

import android.util.Log;

/** Shared helpers (library internal). */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("CommonUtil", message, error);
    }
}
