/*
 * Pairs an int kind with an adapter held as a plain Object, so every reader casts it to the
 * adapter type it expects.
 */
package unnamed;

/**
 * Holds the voice-message list's adapter for its countdown state (VoiceMessagingAdapter reads
 * adapter to redraw the rows).
 */
public final class AdapterRunnable {
    public final int kind;
    public final Object adapter;

    public AdapterRunnable(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
