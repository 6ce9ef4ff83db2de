/*
 * A remote-config property that reads a boolean from the store's values under getKey(), with false
 * as the default; keyName reports "is_open_full_ad".
 */
package unnamed;

public final class FullAdOpenProperty extends RemoteConfigProperty {
    public FullAdOpenProperty(int i) {
        super(i);
    }

    @Override // unnamed.RemoteConfigProperty
    public final String keyName() {
        return "is_open_full_ad";
    }

    @Override // unnamed.RemoteConfigProperty
    public final Object readValue(ConfigProperty property, RemoteConfigStore remoteConfig) {
        Checks.checkParameterNotNull("property", property);
        Checks.checkParameterNotNull("remoteConfig", remoteConfig);
        String key = getKey();
        remoteConfig.getClass();
        Checks.checkParameterNotNull("key", key);
        ConfigValueStore values = remoteConfig.values;
        values.getClass();
        Checks.checkParameterNotNull("key", key);
        // The stored value is cast to Boolean, so a value of any other type throws
        // ClassCastException. The primitive result is boxed again on return.
        return ((Boolean) values.getOrDefault(key, Boolean.FALSE)).booleanValue();
    }
}
