/*
 * with() returns the same instance so that calls can chain. logEvent writes the category and the
 * action as one info line under the tag Analytics.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Analytics stand-in: events are written to Logcat only, nothing is sent. */
public final class AnalyticsProvider {

    public AnalyticsProvider with(Context context) {
        return this;
    }

    public void logEvent(String category, String action) {
        Log.i("Analytics", category + ": " + action);
    }
}
