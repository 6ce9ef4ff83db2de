/*
 * write and patchHeader are two halves of one take. write appends raw sample bytes behind a
 * 44-byte zero placeholder that only its first call on an instance emits. patchHeader later
 * overwrites the start of the file with sizes taken from the file's final length. Clearing running
 * is the only way out of the write loop, and every exit stops the AudioRecord and flushes the
 * stream.
 */
package unnamed;

import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Pumps 16-bit PCM from an AudioRecord into a WAV file while running is set (a read error also
 * ends the loop). The 44-byte header
 * is written once as a placeholder (the stream is reused when a paused take resumes) and gets its
 * sizes from patchHeader when the take stops.
 */
public final class WavWriter {
    public static final int HEADER_SIZE = 44;

    public volatile boolean running;
    /** Set from a record task's submission until its loop has ended; guarded by this. */
    public boolean active;
    /** Bytes per amplitude slice; each slice reports one amplitude to the listener. */
    public int sliceBytes = 1764;
    /**
     * Once this is set, later write calls on the same instance add no header, so a resumed take
     * continues the same data.
     */
    private boolean headerWritten;

    public void write(AudioRecord record, int bufferSize, OutputStream out, AmplitudeListener listener) throws IOException {
        if (!headerWritten) {
            out.write(new byte[HEADER_SIZE]);
            headerWritten = true;
        }
        byte[] buffer = new byte[bufferSize];
        while (true) {
            // running is read and active cleared in one locked step, so active goes false only
            // once the loop has committed to ending.
            synchronized (this) {
                if (!running) {
                    active = false;
                    break;
                }
            }
            int n = record.read(buffer, 0, bufferSize);
            // A negative count is an AudioRecord error. Clearing running lets the next pass leave
            // through the normal path, so active is still cleared and the recording stopped.
            if (n < 0) {
                running = false;
                continue;
            }
            if (listener != null) {
                // Example: n = 4000 gives the slices [0,1764), [1764,3528) and [3528,4000), so one
                // read reports three amplitudes.
                for (int start = 0; start < n; start += sliceBytes) {
                    listener.onAmplitude(peak(buffer, start, Math.min(n, start + sliceBytes)));
                }
            }
            out.write(buffer, 0, n);
        }
        // Each run starts the recording, so each run's end stops it (pause or stop).
        record.stop();
        out.flush();
    }

    /** The largest |sample| of the little-endian 16-bit samples in [from, to). */
    static int peak(byte[] b, int from, int to) {
        int max = 0;
        // The test i + 1 < to skips a lone last byte, so an odd-length slice never reads past its
        // end.
        for (int i = from; i + 1 < to; i += 2) {
            // The low byte is masked and the high byte keeps the sign. Bytes 0x00, 0x80 give
            // -32768, whose absolute value as an int, 32768, is the largest possible result.
            int s = Math.abs((short) ((b[i] & 0xff) | (b[i + 1] << 8)));
            if (s > max) max = s;
        }
        return max;
    }

    /** Writes the RIFF header of a PCM file whose data runs from byte 44 to the end. */
    public static void patchHeader(File file, int sampleRate, int channels, int bits) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // Clamped so that a file shorter than the header gets zero sizes, not negative ones.
            long dataSize = Math.max(0, f.length() - HEADER_SIZE);
            int blockAlign = channels * bits / 8;
            byte[] h = new byte[HEADER_SIZE];
            put(h, 0, "RIFF");
            le(h, 4, (int) (dataSize + 36), 4);
            put(h, 8, "WAVE");
            put(h, 12, "fmt ");
            le(h, 16, 16, 4);
            le(h, 20, 1, 2);
            le(h, 22, channels, 2);
            le(h, 24, sampleRate, 4);
            // Example: 44100 Hz, 1 channel and 16 bits give a blockAlign of 2 and a byte rate of
            // 88200.
            le(h, 28, sampleRate * blockAlign, 4);
            le(h, 32, blockAlign, 2);
            le(h, 34, bits, 2);
            put(h, 36, "data");
            le(h, 40, (int) dataSize, 4);
            f.seek(0);
            f.write(h);
        }
    }

    private static void put(byte[] h, int at, String tag) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) tag.charAt(i);
    }

    private static void le(byte[] h, int at, int value, int bytes) {
        // Little-endian: 88200 (0x15888) is stored as 0x88, 0x58, 0x01, 0x00.
        for (int i = 0; i < bytes; i++) h[at + i] = (byte) (value >> (8 * i));
    }
}
