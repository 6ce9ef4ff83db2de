package unnamed;

/** Told when the user seeks to a position in ms (the waveform's touch release). */
public interface PlaybackListener {
    /**
     * A single-method interface, so a lambda can serve as the listener.
     */
    void onSeek(int ms);
}
