/*
 * Wraps the SharedPreferences.Editor that PrefsHandle.edit() opens, so callers hold one typed
 * object.
 */
package unnamed;

import android.content.SharedPreferences;

/** An editor of a preference store's SharedPreferences. */
public final class PrefsEditorWrapper {
    public final SharedPreferences.Editor editor;

    public PrefsEditorWrapper(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
