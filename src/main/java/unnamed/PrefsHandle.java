/*
 * Holds the SharedPreferences that PrefsStore caches and opens editors on it.
 */
package unnamed;

import android.content.SharedPreferences;

/** The SharedPreferences behind a preference store. */
public final class PrefsHandle {
    public final SharedPreferences prefs;

    public PrefsHandle(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public PrefsEditorWrapper edit() {
        // Each call opens a new editor and wraps it, so two calls never share an editor.
        return new PrefsEditorWrapper(prefs.edit());
    }
}
