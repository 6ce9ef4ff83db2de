/*
 * Reads a long remote value under a fixed key and falls back to its default when there is none.
 */
package unnamed;

/** A long remote config value with its default. */
public final class RemoteLongValue implements PrefProperty {
    public final String key;
    public final long def;

    public RemoteLongValue(String key, long def) {
        this.key = key;
        this.def = def;
    }

    public RemoteLongValue attach(RemoteConfigStore remoteConfig, ConfigProperty property) {
        return this;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        // The store's answer is cast to Number and narrowed with longValue, so an Integer or a
        // Double still gives a long; a value that is not a Number throws ClassCastException.
        return ((Number) ((RemoteConfigStore) thisRef).values.getOrDefault(key, def)).longValue();
    }
}
