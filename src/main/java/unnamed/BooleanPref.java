/*
 * Boolean preference delegate that reads with its default and writes through the preferences
 * editor.
 */
package unnamed;

public final class BooleanPref extends PrefDelegate {
    public final boolean def;

    public BooleanPref(boolean def, String key) {
        super(key);
        this.def = def;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        return prefsOf(thisRef).getBoolean(keyOf(property), def);
    }

    @Override
    public void setValue(Object thisRef, ConfigProperty property, Object value) {
        // The value must be a non-null Boolean; apply updates the value in memory at once and
        // writes it to disk in the background.
        prefsOf(thisRef).edit().putBoolean(keyOf(property), (Boolean) value).apply();
    }
}
