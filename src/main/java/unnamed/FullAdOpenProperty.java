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
    public final Object readValue(rw property, RemoteConfigStore remoteConfig) {
        Hu.h("property", property);
        Hu.h("remoteConfig", remoteConfig);
        String key = getKey();
        remoteConfig.getClass();
        Hu.h("key", key);
        ConfigValueStore values = remoteConfig.values;
        values.getClass();
        Hu.h("key", key);
        return ((Boolean) values.getOrDefault(key, Boolean.FALSE)).booleanValue();
    }
}
