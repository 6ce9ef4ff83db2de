/*
 * Static helper that writes one warning line to Logcat.
 */
package unnamed;

import android.util.Log;

/** Logs a message followed by a number (library internal). */
public final class LogFormat {
    private LogFormat() {
    }

    /**
     * The number comes first among the parameters but is appended after the message with no
     * separator, so (7, "count=", tag) logs "count=7".
     */
    public static void warnWithNumber(int number, String message, String tag) {
        Log.w(tag, message + number);
    }
}
