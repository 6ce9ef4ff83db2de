/*
 * Only wraps a SavedAudioActivity in a final field and declares no methods, so callers read
 * activity directly.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;

/**
 * The screen a multi-select list reports its selection to.
 */
public final class SelectionCallback {
    public final SavedAudioActivity activity;

    public SelectionCallback(SavedAudioActivity activity) {
        this.activity = activity;
    }
}
