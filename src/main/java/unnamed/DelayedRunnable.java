/*
 * One Runnable type drives several screens' playback refresh: kind picks the object held in
 * target, each tick updates progress, and the same instance posts itself again while its player is
 * still going, so the loop ends by itself when playback stops. Kind 21 forwards one countdown
 * tick.
 */
package unnamed;

import android.media.MediaPlayer;

import com.github.solbedex.waveform.SimpleWaveformView;
import com.un4seen.bass.BASS;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceMessagingService;

/**
 * A playback UI loop that re-posts itself while audio plays: kind 24 moves the editor's waveform
 * cursor, 11 the result screen's progress, 15 the home list's inline player.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * 50 ms gives about 20 refreshes a second.
     */
    static final long INTERVAL_MS = 50;

    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                VoiceEditorActivity activity = (VoiceEditorActivity) target;
                SimpleWaveformView waveform = activity.waveformView;
                AudioPlayer player = activity.player;
                // Before the view or the player exists, the loop stops without reposting.
                if (waveform == null || player == null) {
                    return;
                }
                // While the user drags the waveform, its position is left alone so the drag is not
                // overwritten.
                if (!waveform.tracking) {
                    // Seconds become milliseconds: 2.5 s sets 2500.
                    waveform.setPlaybackPosition((int) (player.getPositionSeconds() * 1000.0d));
                }
                // Only a playing channel reposts; paused or stopped ends the loop, so a new play
                // has to post it again.
                if (isActive(player)) {
                    waveform.postDelayed(this, INTERVAL_MS);
                }
                return;
            }
            case 11: {
                EditResultActivity activity = (EditResultActivity) target;
                activity.updateProgressUi();
                if (activity.isPlaying) {
                    activity.handler.postDelayed(this, INTERVAL_MS);
                } else {
                    // Paused or played to the end: the button shows play again.
                    ((EditBinding) activity.getBinding()).btnPlay.setChecked(false);
                }
                return;
            }
            case 15: {
                MainAdapter adapter = (MainAdapter) target;
                adapter.refreshProgress();
                MediaPlayer mediaPlayer = adapter.getMediaPlayer();
                // A null or paused MediaPlayer stops the loop after this last refresh.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    adapter.getHandler().postDelayed(this, INTERVAL_MS);
                }
                return;
            }
            case 20: {
                // The voice-message list's seek bars and times.
                VoiceMessagingService service = (VoiceMessagingService) target;
                service.mAdapter.refreshProgress();
                if (isActive(service.player)) {
                    service.mAdapter.getHandler().postDelayed(this, INTERVAL_MS);
                }
                return;
            }
            case 21:
                ((VoiceMessagingService) target).onCountDownTick();
                return;
            default:
        }
    }

    static boolean isActive(AudioPlayer player) {
        // Only BASS_ACTIVE_PLAYING counts, so paused, stalled and stopped channels all read as
        // inactive, and a null player does too.
        return player != null && BASS.BASS_ChannelIsActive(player.channel) == BASS.BASS_ACTIVE_PLAYING;
    }
}
