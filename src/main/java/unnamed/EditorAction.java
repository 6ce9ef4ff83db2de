/*
 * When run, always calls the activity's goBackSuper, whichever kind it was built with, so both
 * dialogs leave the editor the same way.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/**
 * Leaves the editor without asking again: kind 0 is the error dialog's "go back", kind 1 the
 * confirmed exit prompt.
 */
public final class EditorAction implements Runnable {
    public final VoiceEditorActivity activity;
    public final int kind;

    public EditorAction(VoiceEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.goBackSuper();
    }
}
