package unnamed;

/** The waveform view's listener; a seek on it is a PlaybackListener seek. */
public interface WaveformListener extends PlaybackListener {
}
