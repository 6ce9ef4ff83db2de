/*
 * Base for typed preference delegates: subclasses implement getValue and setValue against the
 * SharedPreferences behind the owner object.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A property delegate stored in a PrefsStore. bind and attach are one operation: they record the
 * store and return this. The key is the explicit key, else the property's name.
 */
public abstract class PrefDelegate {
    public final String key;
    public PrefsStore store;

    protected PrefDelegate(String key) {
        this.key = key;
    }

    public final PrefDelegate bind(PrefsStore store, ConfigProperty property) {
        // The property argument is ignored, and calling bind again replaces the recorded store.
        this.store = store;
        return this;
    }

    public final PrefDelegate attach(PrefsStore store, ConfigProperty property) {
        return bind(store, property);
    }

    protected final String keyOf(ConfigProperty property) {
        // A null explicit key falls back to the property name; a property named volume with a null
        // key uses "volume".
        return key != null ? key : property.getName();
    }

    protected static SharedPreferences prefsOf(Object thisRef) {
        // thisRef must be a PrefsStore, or the cast throws; the store recorded by bind is not used
        // here.
        return ((PrefsStore) thisRef).store().prefs;
    }

    public abstract Object getValue(Object thisRef, ConfigProperty property);

    public abstract void setValue(Object thisRef, ConfigProperty property, Object value);
}
