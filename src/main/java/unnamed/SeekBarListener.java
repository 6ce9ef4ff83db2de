/*
 * Serves rows of two adapters: one constructor binds a MainAdapter and the other a
 * VoiceMessagingAdapter, leaving the other adapter null. Dragging updates only the row's
 * current-time label, while release seeks playback, and isCurrent, fixed when the listener is
 * made, decides whether release does anything.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseViewHolder;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceMessagingAdapter;

/**
 * The seek bar of a list row's inline player (home list or voice-message list): while dragging
 * the time label follows the thumb; on release the row's playback seeks there, if it is the row
 * that plays.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SavedAudio audio;
    public final BaseViewHolder holder;
    public final boolean isCurrent;
    public final MainAdapter mainAdapter;
    public final VoiceMessagingAdapter messagingAdapter;

    public SeekBarListener(boolean isCurrent, SavedAudio audio, BaseViewHolder holder, MainAdapter adapter) {
        this.isCurrent = isCurrent;
        this.audio = audio;
        this.holder = holder;
        this.mainAdapter = adapter;
        this.messagingAdapter = null;
    }

    public SeekBarListener(SavedAudio audio, BaseViewHolder holder, boolean isCurrent, VoiceMessagingAdapter adapter) {
        this.isCurrent = isCurrent;
        this.audio = audio;
        this.holder = holder;
        this.mainAdapter = null;
        this.messagingAdapter = adapter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags relabel; progress set by code leaves the label alone.
        if (fromUser) {
            holder.setText(R.id.tv_current, HelpLauncher.formatDuration(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Rows that are not the playing one ignore release, so seeking never moves another row's
        // audio.
        if (!isCurrent) {
            return;
        }
        // The messaging adapter seeks for itself, and the return skips the main-adapter path.
        if (messagingAdapter != null) {
            messagingAdapter.seekTo(seekBar.getProgress());
            return;
        }
        // mainAdapter is non-null here, because messagingAdapter is null only with the first
        // constructor, which sets mainAdapter.
        MediaPlayer player = mainAdapter.getMediaPlayer();
        // Any exception from seekTo, such as a player in the wrong state, is printed, and the
        // refresh below still runs.
        try {
            if (player != null) {
                player.seekTo(seekBar.getProgress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when seeking failed or there is no player, so the row's progress display is
        // redrawn from the adapter's state.
        mainAdapter.refreshProgress();
    }
}
