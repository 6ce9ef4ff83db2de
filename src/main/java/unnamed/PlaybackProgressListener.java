package unnamed;

/** Told on the main thread when playback starts and then about every 100 ms while it plays. */
public interface PlaybackProgressListener {
    /**
     * Each call passes the AudioPlayer, so its position can be read from it.
     */
    void onProgress(AudioPlayer player);
}
