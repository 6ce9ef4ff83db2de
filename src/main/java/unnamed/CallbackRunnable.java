/*
 * A Runnable that removes a lifecycle callbacks object from its application.
 */
package unnamed;

import android.app.Application;

/** Kind 1: unregisters the recreate callbacks once the relaunch is done (library internal). */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Application application;
    public final RecreateCallbacks callbacks;

    public CallbackRunnable(int kind, Application application, RecreateCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Unregisters whatever the kind is; the framework treats unregistering callbacks that are
        // not registered as a no-op.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
