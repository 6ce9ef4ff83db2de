/*
 * Decodes a whole file once into a compact waveform: a decode-only BASS stream is read frame by
 * frame, one square-rooted peak is kept per frame, and sample rate, amplitudes and duration are
 * returned. getSampleScale tells callers how many samples each amplitude covers.
 */
package unnamed;

import com.un4seen.bass.BASS;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * A file decoded for the waveform: one amplitude per frame of 1024 samples, the square root of the
 * frame's peak |sample| (0..181), decoded through BASS like the player.
 */
public final class DecodedAudio {
    public static final int SAMPLES_PER_FRAME = 1024;

    private final int sampleRate;
    private final int[] amplitudes;
    public final long durationMs;

    private DecodedAudio(int sampleRate, int[] amplitudes, long durationMs) {
        this.sampleRate = sampleRate;
        this.amplitudes = amplitudes;
        this.durationMs = durationMs;
    }

    /** task, when given, is told the share decoded so far in percent. */
    public static DecodedAudio decode(String path, LoadAudiosTask task) throws IOException {
        // The engine must be set up before any stream can be created.
        AudioPlayer.initEngine();
        // A handle of 0 means BASS refused the file.
        int stream = BASS.BASS_StreamCreateFile(path, 0, 0, BASS.BASS_STREAM_DECODE);
        if (stream == 0) throw new IOException("Cannot decode " + path + ": BASS error " + BASS.BASS_ErrorGetCode());
        try {
            BASS.BASS_CHANNELINFO info = new BASS.BASS_CHANNELINFO();
            BASS.BASS_ChannelGetInfo(stream, info);
            long length = BASS.BASS_ChannelGetLength(stream, BASS.BASS_POS_BYTE);
            long durationMs = (long) (BASS.BASS_ChannelBytes2Seconds(stream, length) * 1000);
            long done = 0;
            // 1024 16-bit samples per channel: stereo gives 1024 × 2 × 2 = 4096 bytes.
            int frameBytes = SAMPLES_PER_FRAME * info.chans * 2;
            ByteBuffer buffer = ByteBuffer.allocate(frameBytes).order(ByteOrder.LITTLE_ENDIAN);
            int[] amps = new int[16];
            int count = 0;
            int n;
            // ChannelGetData returns -1 at the end of the stream or on error, which ends the loop.
            while ((n = BASS.BASS_ChannelGetData(stream, buffer, frameBytes)) != -1) {
                int peak = 0;
                // Channels are interleaved, so one peak covers all of them; the i + 1 < n test
                // skips a trailing odd byte. The loudest value, -32768, gives 32768, and its
                // square root, about 181, is the top of the range.
                for (int i = 0; i + 1 < n; i += 2) peak = Math.max(peak, Math.abs(buffer.getShort(i)));
                // The array doubles when full (16, 32, 64), and the final copyOf trims it to
                // count.
                if (count == amps.length) amps = Arrays.copyOf(amps, count * 2);
                amps[count++] = (int) Math.sqrt(peak);
                done += n;
                // Example: 30000 of 120000 bytes done reports 25; the length check keeps the
                // division off zero.
                if (task != null && length > 0) task.reportProgress((int) (done * 100 / length));
            }
            return new DecodedAudio(info.freq, Arrays.copyOf(amps, count), durationMs);
        } finally {
            // The stream is freed even when reading throws.
            BASS.BASS_StreamFree(stream);
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleScale() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleCount() {
        return amplitudes.length;
    }

    public int[] getAmplitudes() {
        return amplitudes;
    }
}
