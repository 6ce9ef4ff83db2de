/*
 * Returns App.savedAudioDir as it stands; the context argument is never read, so any context gives
 * the same folder.
 */
package unnamed;

import android.content.Context;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.App;

public final class StorageUtils {
    /** The folder saved audio goes to. */
    public static String savedDir(Context context) {
        return App.savedAudioDir;
    }
}
