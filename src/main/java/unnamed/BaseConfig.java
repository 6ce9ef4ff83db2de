/*
 * Adds static forwarders that build boolean and int preference delegates.
 */
package unnamed;

/** The SDK-side name of the same preference model, with its factories. */
public abstract class BaseConfig extends PreferenceStore {

    public static BooleanPref booleanPref$default(BaseConfig config, boolean def, String key, int mask) {
        // The mask goes unchanged to PreferenceStore.booleanPref, which decides how it is used.
        return booleanPref(config, def, key, mask);
    }

    public static IntPref intPref$default(BaseConfig config, int def, int mask) {
        return intPref(config, def, mask);
    }
}
