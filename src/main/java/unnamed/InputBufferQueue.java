/*
 * Pairs a MediaCodec with state for handing work between threads: a pending error set and read
 * atomically, and a ConditionVariable to block on and open.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** A codec's input queue as MessageHandler's codec branch reads it. */
public final class InputBufferQueue {
    /**
     * Static, so one lock and one pool serve every queue instance.
     */
    public static final Object CODEC_LOCK = new Object();
    public static final ArrayDeque<QueuedInput> PARAMS_POOL = new ArrayDeque<>();

    public final MediaCodec codec;
    public final AtomicReference<RuntimeException> pendingError = new AtomicReference<>();
    public final ConditionVariable signal = new ConditionVariable();

    public InputBufferQueue(MediaCodec codec) {
        this.codec = codec;
    }
}
