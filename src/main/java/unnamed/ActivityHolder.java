/*
 * Pairs a VoiceEditorActivity with an int kind; both are final and set once in the constructor.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/** The editor whose save dialog is open (kind 2): the name filter saves through it. */
public final class ActivityHolder {
    public final VoiceEditorActivity activity;
    public final int kind;

    public ActivityHolder(VoiceEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
