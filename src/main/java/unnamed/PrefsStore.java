/*
 * Lazily opens the private SharedPreferences file that a subclass names and caches the handle,
 * reopening it whenever BaseApplication.application changes. store() is synchronized, so
 * concurrent first calls build one handle, and getSharedPrefs() only forwards to it.
 */
package unnamed;

import android.content.Context;

/**
 * A local preference model: one SharedPreferences file named by prefsName(), read through the
 * application set by BaseApplication. PreferenceStore and BaseConfig are this same model.
 */
public abstract class PrefsStore {
    private PrefsHandle handle;
    private Context owner;

    public abstract String prefsName();

    public final synchronized PrefsHandle store() {
        // Compares by identity, so a new application object gives a handle on its own context
        // instead of the cached one.
        if (handle == null || owner != BaseApplication.application) {
            owner = BaseApplication.application;
            handle = new PrefsHandle(BaseApplication.application.getSharedPreferences(prefsName(), Context.MODE_PRIVATE));
        }
        return handle;
    }

    public final PrefsHandle getSharedPrefs() {
        return store();
    }
}
