/*
 * Bundles the application context, wall and monotonic clocks and backend name a backend is built
 * from; all are final, and the clocks are typed Object, so callers cast them.
 */
package unnamed;

import android.content.Context;

/** A transport backend's creation context with its name (transport SDK internal). */
public final class CreationContext {
    public final Context applicationContext;
    public final Object wallClock;
    public final Object monotonicClock;
    public final String backendName;

    public CreationContext(Context applicationContext, Object wallClock, Object monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
