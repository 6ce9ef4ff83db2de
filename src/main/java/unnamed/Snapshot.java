/*
 * Wraps a HashMap, so put overwrites any earlier value for an equal key, and null keys and values
 * are accepted.
 */
package unnamed;

import java.util.HashMap;

/** Key-value entries written by ViewClickHandler's mode 1. */
public class Snapshot {
    public final HashMap<Object, Object> values = new HashMap<>();

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
