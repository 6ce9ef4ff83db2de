package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendPool {
    public final HashMap backends;
    public final zl backendFactoryProvider;
    public final dg creationContext;

    public TransportBackendPool(Context context, dg creationContext) {
        this.backendFactoryProvider = new zl(context);
        this.backends = new HashMap();
        this.creationContext = creationContext;
    }

    public final synchronized uR getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (uR) this.backends.get(name);
        }
        CctBackendFactory factory = this.backendFactoryProvider.F(name);
        if (factory == null) {
            return null;
        }
        dg creationContext = this.creationContext;
        uR backend = factory.create(new Y6(creationContext.a, creationContext.b, creationContext.c, name));
        this.backends.put(name, backend);
        return backend;
    }
}
