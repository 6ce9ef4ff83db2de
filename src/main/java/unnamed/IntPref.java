/*
 * Backs an int property with preferences: reads give def while the key is unset, and writes accept
 * any Number, narrow it with intValue, then apply.
 */
package unnamed;

public final class IntPref extends PrefDelegate {
    public final int def;

    public IntPref(int def, String key) {
        super(key);
        this.def = def;
    }

    @Override
    public Object getValue(Object thisRef, ConfigProperty property) {
        return prefsOf(thisRef).getInt(keyOf(property), def);
    }

    @Override
    public void setValue(Object thisRef, ConfigProperty property, Object value) {
        prefsOf(thisRef).edit().putInt(keyOf(property), ((Number) value).intValue()).apply();
    }
}
