package unnamed;

/** Told on the main thread when the player has played to the end. */
public interface PlaybackCompleteListener {
    /**
     * A single no-argument method, so a lambda can serve as the listener.
     */
    void onComplete();
}
