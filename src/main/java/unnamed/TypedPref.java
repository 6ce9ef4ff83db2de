/*
 * A PrefDelegate that reads and writes one SharedPreferences entry, with kind choosing string or
 * long storage and the role keyOrDefault plays.
 */
package unnamed;

/**
 * Kind 1: a string pref whose default is keyOrDefault, keyed by the property name. Kind 0: a long
 * pref keyed by keyOrDefault, default 0.
 */
public final class TypedPref extends PrefDelegate {
    public final String keyOrDefault;
    public final int kind;

    public TypedPref(String keyOrDefault, int kind) {
        // Only kind 0 hands keyOrDefault to the base class as a key, while kind 1 passes null.
        super(kind == 0 ? keyOrDefault : null);
        this.keyOrDefault = keyOrDefault;
        this.kind = kind;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        if (kind == 1) {
            return prefsOf(thisRef).getString(keyOf(property), keyOrDefault);
        }
        return prefsOf(thisRef).getLong(keyOf(property), 0L);
    }

    @Override
    public void setValue(Object thisRef, ConfigProperty property, Object value) {
        if (kind == 1) {
            prefsOf(thisRef).edit().putString(keyOf(property), (String) value).apply();
        } else {
            prefsOf(thisRef).edit().putLong(keyOf(property), ((Number) value).longValue()).apply();
        }
    }
}
