/*
 * Acts as a property delegate that reads one key from RemoteConfigStore.values and turns a JSON
 * string into an object of type.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A JSON remote config value: a stored string is parsed with Gson into type; no value, an empty
 * one or bad JSON gives the default.
 */
public final class GsonPref implements PrefProperty {
    public final Type type;
    public final Object def;
    public final String key;

    public GsonPref(Type type, Object def, String key) {
        this.type = type;
        this.def = def;
        this.key = key;
    }

    /**
     * Returns itself unchanged and keeps neither argument.
     */
    public GsonPref attach(RemoteConfigStore remoteConfig, ConfigProperty property) {
        return this;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        Object value = ((RemoteConfigStore) thisRef).values.getOrDefault(key, null);
        // A value already stored as a non-string object is returned as it is, without a cast to
        // type.
        if (!(value instanceof String)) {
            return value != null ? value : def;
        }
        if (((String) value).isEmpty()) {
            return def;
        }
        // Parsing runs on every read. JsonSyntaxException is a RuntimeException, so bad JSON gives
        // def, and JSON null gives def too. Example: "[1,2]" with a List type gives that list,
        // while "{" gives def.
        try {
            Object parsed = new Gson().fromJson((String) value, type);
            return parsed != null ? parsed : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
