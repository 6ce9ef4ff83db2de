/*
 * Has one method. Implementations are called off the main thread, so any view update must be
 * posted to it.
 */
package unnamed;

/**
 * Receives the loudness of each recorded slice: the peak |sample| of the 16-bit PCM, 0..32767.
 * Called on the recorder's executor thread.
 */
public interface AmplitudeListener {
    void onAmplitude(int amplitude);
}
