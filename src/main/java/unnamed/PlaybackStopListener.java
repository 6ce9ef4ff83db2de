package unnamed;

/** Told on the main thread when playback stops abnormally (it could not start); not on a user pause. */
public interface PlaybackStopListener {
    /**
     * A single no-argument method, so a lambda can serve as the listener.
     */
    void onStop();
}
