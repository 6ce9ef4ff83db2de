/*
 * Reads a Snapshot entry and returns the default when the key is absent or maps to null.
 */
package unnamed;

public final class SnapshotValues {
    public static Object getOrDefault(Snapshot snapshot, Object key, Object defaultValue) {
        Object value = snapshot.values.get(key);
        return value != null ? value : defaultValue;
    }
}
