/*
 * Holds a take's tick length and turns it into PCM bytes per tick using the fixed format
 * constants.
 */
package unnamed;

/**
 * Recording settings of a take: microphone, 44100 Hz, mono, 16-bit PCM, and the length in ms of
 * one amplitude slice (one visualizer tick).
 */
public final class SampleBuffer {
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 1;
    public static final int BITS = 16;

    public final int tickMs;

    public SampleBuffer(int tickMs) {
        this.tickMs = tickMs;
    }

    /** Bytes of mono 16-bit PCM in one tick: 20 ms gives 882 samples = 1764 bytes. */
    public int bytesPerTick() {
        // Divides by 1000 before multiplying, so partial samples are dropped: 1 ms gives 44
        // samples = 88 bytes. The product 44100 * tickMs fits in an int only up to tickMs 48695.
        return SAMPLE_RATE * tickMs / 1000 * CHANNELS * (BITS / 8);
    }
}
