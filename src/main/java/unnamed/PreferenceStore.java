/*
 * Static factories that build boolean and int preference delegates for a PreferenceStore subclass;
 * the store argument is never read, so each delegate depends only on its default and key.
 */
package unnamed;

/**
 * PrefsStore with the delegate factories. The int mask is Kotlin's default-argument mask and is
 * ignored; a null key means the property name.
 */
public abstract class PreferenceStore extends PrefsStore {

    public static BooleanPref booleanPref(PreferenceStore store, boolean def, String key, int mask) {
        return new BooleanPref(def, key);
    }

    public static IntPref intPref(PreferenceStore store, int def, int mask) {
        return new IntPref(def, null);
    }
}
