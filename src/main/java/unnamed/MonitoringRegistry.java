/*
 * Static home for monitoring: DEFAULT_CLIENT is a ready-made client, and globalHolder's atomic
 * reference stays null until a client is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The monitoring client in use, if any (crypto library internal). */
public final class MonitoringRegistry {
    public static final MonitoringClient DEFAULT_CLIENT = new MonitoringClient();
    public static final Holder globalHolder = new Holder();

    private MonitoringRegistry() {
    }

    /** Keeps the registered client. */
    public static final class Holder {
        /**
         * AtomicReference lets threads read or swap the client without locking.
         */
        public final AtomicReference clientRef = new AtomicReference();
    }
}
