/*
 * Writes info, warning and error lines to Logcat under the one tag Ads, which AdLoadCallback also
 * uses.
 */
package unnamed;

import android.util.Log;

/** The ads log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
