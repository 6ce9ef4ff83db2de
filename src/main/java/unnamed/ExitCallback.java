/*
 * Runs once the user confirms leaving the recorder. resetRecording is called before finish, so the
 * take is cleared while the activity is still alive.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.RecorderActivity;

/** Kind 1: leaving the recorder was confirmed; the take is stopped and the screen closes. */
public final class ExitCallback implements Runnable {
    public final RecorderActivity activity;
    public final int kind;

    public ExitCallback(RecorderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.resetRecording();
        activity.finish();
    }
}
