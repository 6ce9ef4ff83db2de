/*
 * Caches the first value a delegate provider produces and returns it on every later call. get uses
 * double-checked locking on a volatile field, with a sentinel marking the unset state, so a null
 * result is cached too. The static helpers avoid re-wrapping a provider that already has the
 * wanted type.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider, LazyInstance {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile InstanceProvider delegate;

    public ScopedProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    public static LazyInstance asLazy(InstanceProvider provider) {
        if (provider instanceof LazyInstance) {
            return (LazyInstance) provider;
        }
        return new ScopedProvider(provider);
    }

    public static ScopedProvider asScoped(InstanceProvider delegate) {
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        return new ScopedProvider(delegate);
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj != obj2) {
            return obj;
        }
        synchronized (this) {
            obj = this.instance;
            if (obj == obj2) {
                obj = delegate.get();
                Object obj3 = this.instance;
                // A recursive get inside delegate.get may already have stored a value; the same
                // object is accepted, a different one is an error.
                if (obj3 != obj2 && obj3 != obj) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                }
                this.instance = obj;
                // The delegate is never read again once instance leaves the sentinel, so dropping
                // it lets it be collected.
                this.delegate = null;
            }
        }
        return obj;
    }
}
