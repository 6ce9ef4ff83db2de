/*
 * A PrefDelegate for a long preference, with a default that is returned when its key has no stored
 * value.
 */
package unnamed;

public final class LongPref extends PrefDelegate {
    public final long def;

    public LongPref(String key, long def) {
        super(key);
        this.def = def;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        // Reads through the PrefsStore passed in as thisRef, not through a store recorded by bind.
        return prefsOf(thisRef).getLong(keyOf(property), def);
    }

    @Override
    public void setValue(Object thisRef, ConfigProperty property, Object value) {
        // Any Number is accepted and narrowed with longValue, so 2.9 stores 2; apply writes the
        // change in the background.
        prefsOf(thisRef).edit().putLong(keyOf(property), ((Number) value).longValue()).apply();
    }
}
