/*
 * Each tap builds a GET_CONTENT intent limited to audio MIME types and starts it for a result on
 * the held AudioSelectorActivity, so the chosen file comes back through that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity;

/**
 * The audio selector's "show all files" footer (kind 0) and its empty view's button (kind 1): both
 * open the system picker for an audio file, answered in onActivityResult as request 10001.
 */
public final class ClickHandler implements View.OnClickListener {
    public final AudioSelectorActivity activity;
    public final int kind;

    public ClickHandler(AudioSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*");
        // This code must match the 10001 that onActivityResult checks, or the picked file is never
        // handled.
        activity.startActivityForResult(intent, 10001);
    }
}
