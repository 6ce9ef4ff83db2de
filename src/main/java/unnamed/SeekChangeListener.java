/*
 * Reacts to a seek bar on EditResultActivity. While the user drags, it only refreshes the
 * activity's progress display. On release it moves the activity's player to the bar's progress
 * value, if there is a player, and then refreshes the display again.
 */
package unnamed;

import android.widget.SeekBar;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity;

/**
 * The result screen's seek bar: a drag moves the time label, the release seeks the player there.
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditResultActivity activity;
    public final int kind;

    public SeekChangeListener(EditResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress that code sets on the bar arrives with fromUser false and is ignored, so the
        // activity's own bar updates never trigger updateProgressUi from here.
        if (fromUser) {
            activity.updateProgressUi();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AudioPlayer player = activity.player;
        // With no player, releasing the bar still refreshes the display but seeks nothing.
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
        activity.updateProgressUi();
    }
}
