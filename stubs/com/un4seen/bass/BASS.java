// Stand-in for the native BASS audio library (un4seen), written from this app's calls. No audio
// device: it decodes PCM WAV files (8/16-bit, any rate and channel count) into per-handle streams,
// a playing channel's position follows the clock, and effects and attributes are stored, not rendered.
package com.un4seen.bass;

import android.os.SystemClock;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BASS {
    public static final int BASS_OK = 0, BASS_ERROR_FILEOPEN = 2, BASS_ERROR_HANDLE = 5, BASS_ERROR_FORMAT = 6;
    public static final int BASS_ERROR_POSITION = 7, BASS_ERROR_ILLTYPE = 19, BASS_ERROR_NOPLAY = 24;
    public static final int BASS_ERROR_CREATE = 33, BASS_ERROR_NOTAVAIL = 37, BASS_ERROR_DECODE = 38;
    public static final int BASS_ERROR_FILEFORM = 41, BASS_ERROR_ENDED = 45;

    public static final int BASS_SAMPLE_FX = 128;
    public static final int BASS_STREAM_DECODE = 0x200000;
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_ACTIVE_STOPPED = 0, BASS_ACTIVE_PLAYING = 1, BASS_ACTIVE_PAUSED = 3;
    public static final int BASS_ATTRIB_FREQ = 1, BASS_ATTRIB_VOL = 2, BASS_ATTRIB_PAN = 3;
    public static final int BASS_CTYPE_STREAM_WAV_PCM = 0x50001;

    public static final int BASS_FX_DX8_CHORUS = 0, BASS_FX_DX8_DISTORTION = 2, BASS_FX_DX8_FLANGER = 4;
    public static final int BASS_FX_DX8_PARAMEQ = 7, BASS_FX_DX8_REVERB = 8, BASS_FX_VOLUME = 9;

    public static class BASS_CHANNELINFO {
        public int freq, chans, flags, ctype, origres, plugin, sample;
        public String filename;
    }

    public static class BASS_DX8_CHORUS {
        public float fWetDryMix, fDepth, fFeedback, fFrequency, fDelay;
        public int lWaveform, lPhase;
    }

    public static class BASS_DX8_DISTORTION {
        public float fGain, fEdge, fPostEQCenterFrequency, fPostEQBandwidth, fPreLowpassCutoff;
    }

    public static class BASS_DX8_FLANGER {
        public float fWetDryMix, fDepth, fFeedback, fFrequency, fDelay;
        public int lWaveform, lPhase;
    }

    public static class BASS_DX8_PARAMEQ { public float fCenter, fBandwidth, fGain; }

    public static class BASS_DX8_REVERB { public float fInGain, fReverbMix, fReverbTime, fHighFreqRTRatio; }

    /** One stream: 16-bit little-endian interleaved PCM and its state. */
    static final class Chan {
        byte[] pcm;
        int freq, chans, origres, flags, state = BASS_ACTIVE_STOPPED, source;
        String file;
        long pos, clockStart, clockPos;
        final Map<Integer, Float> attribs = new HashMap<>();
        final List<BASSenc.Enc> encoders = new ArrayList<>();

        Chan(int flags, int freq, int chans, int origres, String file) {
            this.flags = flags;
            this.freq = freq;
            this.chans = chans;
            this.origres = origres;
            this.file = file;
        }

        boolean decode() { return (flags & BASS_STREAM_DECODE) != 0; }

        int frame() { return chans * 2; }

        /** Moves a playing channel's position on by the time passed since play or seek. */
        void tick() {
            if (state != BASS_ACTIVE_PLAYING) return;
            long frames = (SystemClock.uptimeMillis() - clockStart) * freq / 1000;
            pos = Math.min(clockPos + frames * frame(), pcm.length);
            if (pos >= pcm.length) state = BASS_ACTIVE_STOPPED;
        }

        void startClock() {
            clockStart = SystemClock.uptimeMillis();
            clockPos = pos;
        }
    }

    /** An effect on a channel: its type and the parameters last set (not rendered). */
    static final class Fx {
        final int chan, type;
        Object params;

        Fx(int chan, int type) { this.chan = chan; this.type = type; }
    }

    static final Map<Integer, Chan> chans = new HashMap<>();
    static final Map<Integer, Fx> fxs = new HashMap<>();
    private static final ThreadLocal<Integer> error = ThreadLocal.withInitial(() -> BASS_OK);
    private static int lastHandle;

    static int newHandle() { return ++lastHandle; }

    static int add(Chan c) {
        int h = newHandle();
        chans.put(h, c);
        return h;
    }

    /** Sets the calling thread's error code and passes the result through. */
    static <T> T err(int code, T result) {
        error.set(code);
        return result;
    }

    /** The channel of a handle, or null with BASS_ERROR_HANDLE set. */
    static Chan chan(int handle) {
        Chan c = chans.get(handle);
        error.set(c == null ? BASS_ERROR_HANDLE : BASS_OK);
        return c;
    }

    public static int BASS_ErrorGetCode() { return error.get(); }

    /** There is no device to open: always succeeds. */
    public static boolean BASS_Init(int device, int freq, int flags) { return err(BASS_OK, true); }

    public static synchronized boolean BASS_Free() {
        for (Integer h : new ArrayList<>(chans.keySet())) BASS_StreamFree(h);
        return err(BASS_OK, true);
    }

    /** Reads a RIFF/WAVE file with PCM data; 8-bit samples are widened to 16-bit. */
    public static synchronized int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        byte[] all;
        try {
            all = Files.readAllBytes(Paths.get(file));
        } catch (IOException | RuntimeException e) {
            return err(BASS_ERROR_FILEOPEN, 0);
        }
        int start = (int) Math.min(Math.max(offset, 0), all.length);
        int end = length > 0 ? (int) Math.min(start + length, all.length) : all.length;
        ByteBuffer in = ByteBuffer.wrap(all, start, end - start).slice().order(ByteOrder.LITTLE_ENDIAN);
        if (in.remaining() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x45564157) {
            return err(BASS_ERROR_FILEFORM, 0);
        }
        int format = 0, channels = 0, rate = 0, bits = 0;
        byte[] data = null;
        for (long q = 12; q + 8 <= in.limit(); ) {
            int p = (int) q;
            int id = in.getInt(p);
            long size = in.getInt(p + 4) & 0xFFFFFFFFL;
            int body = p + 8, avail = (int) Math.min(size, in.limit() - body);
            if (id == 0x20746d66 && avail >= 16) { // "fmt "
                format = in.getShort(body) & 0xFFFF;
                channels = in.getShort(body + 2) & 0xFFFF;
                rate = in.getInt(body + 4);
                bits = in.getShort(body + 14) & 0xFFFF;
            } else if (id == 0x61746164) { // "data"
                data = new byte[avail];
                in.get(body, data);
            }
            q = body + size + (size & 1);
        }
        if (format == 0 || data == null) return err(BASS_ERROR_FILEFORM, 0);
        if (format != 1 || channels == 0 || rate <= 0 || (bits != 8 && bits != 16)) return err(BASS_ERROR_FORMAT, 0);
        Chan c = new Chan(flags, rate, channels, bits, file);
        int samples = data.length / (channels * bits / 8) * channels;
        c.pcm = new byte[samples * 2];
        if (bits == 16) System.arraycopy(data, 0, c.pcm, 0, c.pcm.length);
        else for (int i = 0; i < samples; i++) c.pcm[2 * i + 1] = (byte) ((data[i] & 0xFF) - 128);
        return err(BASS_OK, add(c));
    }

    /** Frees a stream, its effects, its encoders (their files are finished) and a source it owns. */
    public static synchronized boolean BASS_StreamFree(int handle) {
        Chan c = chans.remove(handle);
        if (c == null) return err(BASS_ERROR_HANDLE, false);
        for (BASSenc.Enc e : c.encoders) e.finish();
        fxs.values().removeIf(fx -> fx.chan == handle);
        if (c.source != 0) BASS_StreamFree(c.source);
        return err(BASS_OK, true);
    }

    public static synchronized boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        Chan c = chan(handle);
        if (c == null) return false;
        info.freq = c.freq;
        info.chans = c.chans;
        info.flags = c.flags;
        info.ctype = BASS_CTYPE_STREAM_WAV_PCM;
        info.origres = c.origres;
        info.filename = c.file;
        return true;
    }

    public static synchronized long BASS_ChannelGetLength(int handle, int mode) {
        Chan c = chan(handle);
        if (c == null) return -1;
        return mode == BASS_POS_BYTE ? c.pcm.length : err(BASS_ERROR_NOTAVAIL, -1L);
    }

    public static synchronized double BASS_ChannelBytes2Seconds(int handle, long pos) {
        Chan c = chan(handle);
        return c == null ? -1 : pos / (double) (c.freq * c.frame());
    }

    public static synchronized long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        Chan c = chan(handle);
        return c == null ? -1 : (long) (pos * c.freq) * c.frame();
    }

    public static synchronized long BASS_ChannelGetPosition(int handle, int mode) {
        Chan c = chan(handle);
        if (c == null) return -1;
        if (mode != BASS_POS_BYTE) return err(BASS_ERROR_NOTAVAIL, -1L);
        c.tick();
        return c.pos;
    }

    public static synchronized boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        Chan c = chan(handle);
        if (c == null) return false;
        if (mode != BASS_POS_BYTE) return err(BASS_ERROR_NOTAVAIL, false);
        if (pos < 0 || pos > c.pcm.length) return err(BASS_ERROR_POSITION, false);
        c.pos = pos - pos % c.frame();
        c.startClock();
        return true;
    }

    /** Starts the clock; a channel that has played to its end starts again from the beginning. */
    public static synchronized boolean BASS_ChannelPlay(int handle, boolean restart) {
        Chan c = chan(handle);
        if (c == null) return false;
        if (c.decode()) return err(BASS_ERROR_DECODE, false);
        c.tick();
        if (restart || c.pos >= c.pcm.length) c.pos = 0;
        c.state = BASS_ACTIVE_PLAYING;
        c.startClock();
        return true;
    }

    /**
     * An already paused channel fails here with BASS_ERROR_NOPLAY; BASS reports BASS_ERROR_ALREADY
     * for that case.
     */
    public static synchronized boolean BASS_ChannelPause(int handle) {
        Chan c = chan(handle);
        if (c == null) return false;
        if (c.decode()) return err(BASS_ERROR_DECODE, false);
        c.tick();
        if (c.state != BASS_ACTIVE_PLAYING) return err(BASS_ERROR_NOPLAY, false);
        c.state = BASS_ACTIVE_PAUSED;
        return true;
    }

    public static synchronized boolean BASS_ChannelStop(int handle) {
        Chan c = chan(handle);
        if (c == null) return false;
        c.tick();
        c.state = BASS_ACTIVE_STOPPED;
        return true;
    }

    /** Decoding channels count as playing until all their data has been read. */
    public static synchronized int BASS_ChannelIsActive(int handle) {
        Chan c = chan(handle);
        if (c == null) return BASS_ACTIVE_STOPPED;
        if (c.decode()) return c.pos < c.pcm.length ? BASS_ACTIVE_PLAYING : BASS_ACTIVE_STOPPED;
        c.tick();
        return c.state;
    }

    /** Stored only: tempo, pitch, pan and volume do not change the data. */
    public static synchronized boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        Chan c = chan(handle);
        if (c == null) return false;
        c.attribs.put(attrib, value);
        return true;
    }

    public static synchronized int BASS_ChannelFlags(int handle, int flags, int mask) {
        Chan c = chan(handle);
        if (c == null) return -1;
        c.flags = (c.flags & ~mask) | (flags & mask);
        return c.flags;
    }

    /** Copies up to length bytes of decoded PCM to the buffer from index 0; -1 at the end. */
    public static synchronized int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        Chan c = chan(handle);
        if (c == null) return -1;
        if (!c.decode() || length < 0) return err(BASS_ERROR_NOTAVAIL, -1);
        int n = (int) Math.min(Math.min(length, buffer.capacity()), c.pcm.length - c.pos);
        if (n <= 0) return err(BASS_ERROR_ENDED, -1);
        n -= n % 2;
        buffer.put(0, c.pcm, (int) c.pos, n);
        for (BASSenc.Enc e : c.encoders) e.write(c.pcm, (int) c.pos, n);
        c.pos += n;
        return n;
    }

    /**
     * priority is ignored in this stub; in BASS it sets the effect's place in the chain, with
     * higher priorities applied first.
     */
    public static synchronized int BASS_ChannelSetFX(int handle, int type, int priority) {
        if (chan(handle) == null) return 0;
        if (type < 0 || (type > BASS_FX_VOLUME && (type < 0x10000 || type > 0x1003F))) return err(BASS_ERROR_ILLTYPE, 0);
        int h = newHandle();
        fxs.put(h, new Fx(handle, type));
        return h;
    }

    public static synchronized boolean BASS_ChannelRemoveFX(int handle, int fx) {
        if (chan(handle) == null) return false;
        Fx f = fxs.get(fx);
        if (f == null || f.chan != handle) return err(BASS_ERROR_HANDLE, false);
        fxs.remove(fx);
        return true;
    }

    /**
     * This stub keeps any parameter object, whatever its class or values; BASS checks the
     * parameters against the effect's type.
     */
    public static synchronized boolean BASS_FXSetParameters(int handle, Object params) {
        Fx f = fxs.get(handle);
        if (f == null) return err(BASS_ERROR_HANDLE, false);
        f.params = params;
        return err(BASS_OK, true);
    }
}
