// Stand-in for the native BASSenc add-on (un4seen), written from this app's calls. Only the PCM
// encoder is there: it writes the data pulled through a channel with BASS_ChannelGetData to a WAV
// file (effects are stored, not rendered, so this is the channel's PCM as decoded).
package com.un4seen.bass;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

/**
 * Each channel keeps its own encoders list, and each encoder counts the bytes it writes so that
 * finish() can fill in the WAV sizes; a failed write finishes the file at once.
 */
public class BASSenc {
    public static final int BASS_ENCODE_NOHEAD = 1;
    public static final int BASS_ENCODE_PCM = 64;
    public static final int BASS_ENCODE_AUTOFREE = 0x40000;

    public interface ENCODEPROC {
        void ENCODEPROC(int handle, int channel, ByteBuffer buffer, int length, Object user);
    }

    /** One PCM encoder on a channel, writing a WAV (or, with NOHEAD, a raw PCM) file. */
    static final class Enc {
        int handle;
        RandomAccessFile out;
        boolean head;
        long written;

        void write(byte[] data, int off, int len) {
            if (out == null) return;
            try {
                out.write(data, off, len);
                written += len;
            } catch (IOException e) {
                finish();
            }
        }

        /** Writes the RIFF and data sizes into the header and closes the file; true. */
        boolean finish() {
            if (out == null) return true;
            try {
                if (head) {
                    out.seek(4);
                    out.writeInt(Integer.reverseBytes((int) (36 + written)));
                    out.seek(40);
                    out.writeInt(Integer.reverseBytes((int) written));
                }
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
            return true;
        }
    }

    /** 44-byte header of a 16-bit PCM WAV file; the sizes are filled in by finish(). */
    static byte[] header(int freq, int chans) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36).putInt(0x45564157).putInt(0x20746d66).putInt(16);
        b.putShort((short) 1).putShort((short) chans).putInt(freq).putInt(freq * chans * 2);
        // The header always declares 16-bit samples, whatever the channel's format, while the real
        // PCM encoder writes the channel's own sample format.
        b.putShort((short) (chans * 2)).putShort((short) 16).putInt(0x61746164).putInt(0);
        return b.array();
    }

    /**
     * Starts encoding a channel. Only BASS_ENCODE_PCM to a file is served: cmdline is the output
     * file; no callback (proc) is run. The file is finished by BASS_Encode_Stop or when the
     * channel is freed.
     */
    public static int BASS_Encode_Start(int handle, String cmdline, int flags, ENCODEPROC proc, Object user) {
        synchronized (BASS.class) {
            BASS.Chan c = BASS.chan(handle);
            if (c == null) return 0;
            // A callback or a missing PCM flag fails here with BASS_ERROR_NOTAVAIL, while the real
            // add-on feeds the callback or starts the command-line encoder.
            if ((flags & BASS_ENCODE_PCM) == 0 || cmdline == null || proc != null) return BASS.err(BASS.BASS_ERROR_NOTAVAIL, 0);
            Enc e = new Enc();
            e.head = (flags & BASS_ENCODE_NOHEAD) == 0;
            try {
                e.out = new RandomAccessFile(cmdline, "rw");
                e.out.setLength(0);
                if (e.head) e.out.write(header(c.freq, c.chans));
            } catch (IOException | RuntimeException ex) {
                return BASS.err(BASS.BASS_ERROR_CREATE, 0);
            }
            e.handle = BASS.newHandle();
            c.encoders.add(e);
            return e.handle;
        }
    }

    /** Stops one encoder (by its handle) or all of a channel's encoders (by the channel). */
    public static boolean BASS_Encode_Stop(int handle) {
        synchronized (BASS.class) {
            for (Map.Entry<Integer, BASS.Chan> ch : BASS.chans.entrySet()) {
                boolean all = ch.getKey() == handle;
                if (ch.getValue().encoders.removeIf(e -> (all || e.handle == handle) && e.finish())) return BASS.err(BASS.BASS_OK, true);
            }
            return BASS.err(BASS.BASS_ERROR_HANDLE, false);
        }
    }
}
