/*
 * Computes the value once under the instance lock, even with concurrent readers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value made by its factory on first use and kept.
 */
public final class LazyValue {
    private Function0<?> factory;
    private Object value;

    public LazyValue(Function0<?> factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (factory != null) {
            value = factory.invoke();
            // Clearing factory, rather than checking value, caches even a null result; a factory
            // that throws stays in place and is retried on the next call.
            factory = null;
        }
        return value;
    }
}
