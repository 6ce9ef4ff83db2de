/*
 * Mutable holder for one codec input buffer's index, size, flags and timestamp, with a CryptoInfo
 * created once per holder.
 */
package unnamed;

import android.media.MediaCodec;

/** Parameters of one queued codec input buffer (MessageHandler's codec branch). */
public final class QueuedInput {
    public int index;
    public int size;
    public int flags;
    public long presentationTimeUs;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
