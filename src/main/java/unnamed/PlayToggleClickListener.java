package unnamed;

import android.view.View;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.CountDownView;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/** Click on the countdown cell's toggle, which has already flipped: reports its new state. */
public final class PlayToggleClickListener implements View.OnClickListener {
    /**
     * Forwards a tap on a CountDownView's toggle to that view's play-pause callback.
     */
    public final CountDownView view;

    public PlayToggleClickListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PlayPauseListener listener = view.getPlayPauseCallback();
        // v must be a ToggleImageView. Nothing happens when no callback is set, and checked true
        // means play.
        if (listener != null) listener.onPlayPauseClicked(((ToggleImageView) v).isChecked());
    }
}
