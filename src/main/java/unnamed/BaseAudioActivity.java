/*
 * Gives audio screens one player lifecycle. startPlayback releases any old player, opens a new one
 * on getAudioPath(), wires its three callbacks and marks playback as started. The callbacks lead
 * into hook methods that subclasses override, and every end path (completion, failure or destroy)
 * goes through onPlaybackComplete, which clears the state and releases the player. onPause only
 * pauses, so the same player can carry on later.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/**
 * A screen that plays one audio file (getAudioPath()) through an AudioPlayer. The player reports
 * its open stream (onPositionUpdate), the end (onPlaybackComplete) and a failed start (onPlaybackPaused);
 * a completed or stopped player is released and the next play creates a new one.
 */
public abstract class BaseAudioActivity extends ListOwner {
    public AudioPlayer player;
    public EffectChain effectChain;
    /** True while playback was started by the user and not paused. */
    public boolean isPlaying;

    protected BaseAudioActivity(Function1<? super LayoutInflater, ?> inflater) {
        super(inflater);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        onContentCreated(savedInstanceState);
    }

    public void onContentCreated(Bundle savedInstanceState) {
    }

    /**
     * A screen that names its file through getFilePath (the result screen) starts it on entry;
     * one that closed early in initViews gives "" and nothing loads.
     */
    @Override
    public void onPostSetup() {
        super.onPostSetup();
        onHidden();
        // The base getFilePath returns an empty path, so only screens that override it start
        // playing on entry; it must not return null here.
        if (!getFilePath().isEmpty()) {
            startPlayback();
        }
    }

    public void onHidden() {
    }

    public String getAudioPath() {
        return getFilePath();
    }

    public String getFilePath() {
        return "";
    }

    /** Creates the effect chain the player's channel gets; the player itself starts on play. */
    public void initPlayer() {
        if (effectChain == null) {
            effectChain = new EffectChain();
        }
    }

    /** Opens getAudioPath() in a new player; the hook for its open stream (onPositionUpdate) starts it. */
    public void startPlayback() {
        String path = getAudioPath();
        if (path == null || path.isEmpty()) {
            return;
        }
        // Releases any previous player first, so this screen never plays two streams at once.
        onPlaybackComplete();
        AudioPlayer audioPlayer = new AudioPlayer(this, path);
        // The method references are bound to this activity, so the listeners reach the subclass
        // overrides.
        audioPlayer.completeListener = this::onPlaybackComplete;
        audioPlayer.progressListener = this::onPositionUpdate;
        audioPlayer.stopListener = this::onPlaybackPaused;
        player = audioPlayer;
        // Set before the stream reports that it is open, so isPlaying means playback was
        // requested, not that it is already audible.
        isPlaying = true;
        onPlayStarted();
    }

    public void onPlayStarted() {
        startProgressUpdates();
    }

    public void startProgressUpdates() {
    }

    public void onPositionUpdate(AudioPlayer audioPlayer) {
        onAudioLoaded(audioPlayer);
    }

    public void onAudioLoaded(AudioPlayer audioPlayer) {
    }

    /** Stops and releases the player. */
    public synchronized void onPlaybackComplete() {
        AudioPlayer audioPlayer = player;
        player = null;
        // The effect chain is dropped with the player, so the next initPlayer builds a new one.
        effectChain = null;
        isPlaying = false;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /** Playback could not go on: the player is released. */
    public void onPlaybackPaused() {
        onPlaybackComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {
            // Pauses without releasing and leaves isPlaying unchanged.
            audioPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        onPlaybackComplete();
        super.onDestroy();
    }
}
