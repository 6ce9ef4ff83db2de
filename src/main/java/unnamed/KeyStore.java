/*
 * snapshot copies the map while holding the instance lock, so the caller gets an independent map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Custom keys of a crash report (library internal). */
public class KeyStore {
    private final HashMap<String, String> keys = new HashMap<>();

    public synchronized Map snapshot() {
        return new HashMap<>(keys);
    }
}
