/*
 * Keeps values in a HashMap guarded by the instance lock, so reads and writes on different threads
 * see one another.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote-config stand-in (Firebase Remote Config is not used here): an in-memory store that starts
 * empty, so every remote value is the default its model gives. Only a test's own put sets values.
 */
public final class ConfigValueStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized Object getOrDefault(String key, Object def) {
        Object value = values.get(key);
        // A key stored with null reads like a missing key: the default comes back.
        return value != null ? value : def;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
