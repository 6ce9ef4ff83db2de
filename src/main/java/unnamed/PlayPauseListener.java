package unnamed;

/** Told when the countdown cell's play toggle is tapped: play true to play or resume, false to pause. */
public interface PlayPauseListener {
    /**
     * One callback carries the toggle's new state as a boolean.
     */
    void onPlayPauseClicked(boolean play);
}
