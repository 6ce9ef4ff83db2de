/*
 * Base for remote config delegates: getValue casts its receiver to RemoteConfigStore and has the
 * subclass read the value under its key, with the flags kept for subclasses.
 */
package unnamed;

/** A remote config value delegate read from the model's value store under keyName(). */
public abstract class RemoteConfigProperty implements PrefProperty {
    public final int flags;

    public RemoteConfigProperty(int flags) {
        this.flags = flags;
    }

    public abstract String keyName();

    public abstract Object readValue(ConfigProperty property, RemoteConfigStore remoteConfig);

    public final String getKey() {
        return keyName();
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        // Throws ClassCastException if the delegate is read on anything that is not a
        // RemoteConfigStore.
        return readValue(property, (RemoteConfigStore) thisRef);
    }

    public final RemoteConfigProperty attach(RemoteConfigStore remoteConfig, ConfigProperty property) {
        // Returns itself, so the delegate provider and the delegate are one object.
        return this;
    }
}
