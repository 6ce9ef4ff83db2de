/*
 * Thin wrappers over android.util.Log: errors go under the fixed LogUtil tag together with their
 * stack trace, and warnings go under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Logging helpers (library internal). */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
