/*
 * Immutable value holding a gain, channel count and buffer size; the constructor takes channel
 * count first, then gain.
 */
package unnamed;

public final class AudioParams {
    public final float gain;
    public final int channelCount;
    public final int bufferSize;

    /**
     * Constructs new AudioParams object
     */
    public AudioParams(int channelCount, float gain, int bufferSize) {
        this.gain = gain;
        this.channelCount = channelCount;
        this.bufferSize = bufferSize;
    }
}
