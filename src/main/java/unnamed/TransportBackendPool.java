/*
 * Creates transport backends by name on demand and caches them. getBackend returns a cached
 * backend, or else asks BackendFactoryProvider for a factory. It then builds the backend from a
 * CreationContext that combines creationContextFactory's application context and clocks with the
 * name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendPool {
    /**
     * Maps each backend name to its created backend. It is read and written only inside the
     * synchronized getBackend.
     */
    public final HashMap backends;
    public final BackendFactoryProvider backendFactoryProvider;
    public final CreationContextFactory creationContextFactory;

    public TransportBackendPool(Context context, CreationContextFactory creationContextFactory) {
        this.backendFactoryProvider = new BackendFactoryProvider(context);
        this.backends = new HashMap();
        this.creationContextFactory = creationContextFactory;
    }

    /**
     * Synchronized so that two callers asking for the same name cannot both create and store a
     * backend.
     */
    public final synchronized TransportBackend getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (TransportBackend) this.backends.get(name);
        }
        CctBackendFactory factory = this.backendFactoryProvider.get(name);
        if (factory == null) {
            // A missing factory is not cached, so later calls for the same name look it up again.
            return null;
        }
        TransportBackend backend = factory.create(new CreationContext(this.creationContextFactory.applicationContext,
                this.creationContextFactory.wallClock, this.creationContextFactory.monotonicClock, name));
        this.backends.put(name, backend);
        return backend;
    }
}
