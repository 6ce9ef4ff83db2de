/*
 * Reads player and waveformView from the activity at each seek, not at construction, so it follows
 * whichever player the activity holds at that moment.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/** Kind 20: a seek on the editor's waveform moves the player there (ignored while nothing plays). */
public final class WaveformCallback implements WaveformListener {
    public final int kind;
    public final VoiceEditorActivity activity;

    public WaveformCallback(int kind, VoiceEditorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSeek(int ms) {
        AudioPlayer player = activity.player;
        if (player != null && activity.waveformView != null && activity.waveformView.audioFile != null) {
            // Negative positions are clamped: a drag that reports -120 seeks to 0.
            player.seekTo(Math.max(ms, 0));
        }
    }
}
