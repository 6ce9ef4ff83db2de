/*
 * Handles a home-list row's play button through the MainAdapter's shared player, playing path,
 * handler and progress updater. The updater is removed at the start and posted again at the end,
 * so exactly one update loop is queued after every click.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/**
 * The play toggle of a home-list row: pauses or resumes the row that is playing, otherwise starts
 * the row's file in a new MediaPlayer. The progress loop runs while it plays.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final ToggleImageView toggle;
    public final MainAdapter adapter;
    public final SavedAudio audio;
    public final int kind;

    public PlayClickListener(ToggleImageView toggle, MainAdapter adapter, SavedAudio audio, int kind) {
        this.toggle = toggle;
        this.adapter = adapter;
        this.audio = audio;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = adapter.getMediaPlayer();
        Handler handler = adapter.getHandler();
        DelayedRunnable updater = adapter.getProgressUpdater();
        // Removing the updater first keeps repeated clicks from queueing a second progress loop.
        handler.removeCallbacks(updater);
        try {
            // The same file is already loaded, so the click only toggles between pause and start,
            // without reloading.
            if (player != null && TextUtils.equals(adapter.getPlayingPath(), audio.path)) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else {
                if (player != null) {
                    // The adapter stops referring to the old player before that player is
                    // released.
                    adapter.setMediaPlayer(null);
                    player.release();
                }
                MediaPlayer started = new MediaPlayer();
                adapter.setMediaPlayer(started);
                adapter.setPlayingPath(audio.path);
                // When playback completes, the adapter refreshes its progress display.
                started.setOnCompletionListener(mp -> adapter.refreshProgress());
                started.setDataSource(audio.path);
                // prepare is synchronous and throws on an unreadable file; the catch below then
                // only prints the stack trace.
                started.prepare();
                started.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The updater is posted even after a pause or a failure.
        handler.post(updater);
    }
}
