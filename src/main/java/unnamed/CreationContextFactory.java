/*
 * Carries mutable context and clock fields but no backend name.
 */
package unnamed;

import android.content.Context;

/** What a transport backend is created with (transport SDK internal). */
public class CreationContextFactory {
    public Context applicationContext;
    public Object wallClock;
    public Object monotonicClock;
}
