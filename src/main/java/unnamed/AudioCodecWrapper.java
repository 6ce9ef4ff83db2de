/*
 * Declares the operations a caller needs from a MediaCodec-style audio codec: format support
 * checks, indexed input and output buffer access, queueing plain or encrypted input, dequeueing
 * output, start, stop and flush, runtime parameters, seeking and an output surface.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface AudioCodecWrapper {
    boolean canHandleFormat(FormatDescriptor mf);

    int getBufferCount();

    ByteBuffer getInputBuffer(int i);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int i);

    void queueInputBuffer(int i, int i2, long j, int i3);

    void queueSecureBuffer(int i, CryptoInfoWrapper cryptoInfo, long j);

    void releaseBuffer(int i);

    void releaseOutputBuffer(int i);

    void flush();

    void start();

    void stop();

    void setParameters(Bundle params);

    void seekTo(int i, long j);

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void setOutputSurface(Surface surface);
}
