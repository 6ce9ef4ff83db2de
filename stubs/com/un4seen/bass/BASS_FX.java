// Stand-in for the native BASS_FX add-on (un4seen), written from this app's calls. No audio device:
// a tempo stream passes its source's PCM through unchanged; tempo, pitch and the BFX effects are
// stored on the channel, not rendered.
package com.un4seen.bass;

/**
 * Tempo streams are built over the source's own sample data and position; BASS_FX_FREESOURCE is
 * removed from the new stream's flags and kept only as the source handle to free along with it.
 */
public class BASS_FX {
    public static final int BASS_ATTRIB_TEMPO = 0x10000;
    public static final int BASS_ATTRIB_TEMPO_PITCH = 0x10001;
    public static final int BASS_ATTRIB_TEMPO_FREQ = 0x10002;
    public static final int BASS_FX_FREESOURCE = 0x10000;
    public static final int BASS_BFX_CHANALL = -1;
    public static final int BASS_FX_BFX_ROTATE = 0x10000;
    public static final int BASS_FX_BFX_AUTOWAH = 0x10009;
    public static final int BASS_FX_BFX_ECHO2 = 0x1000a;
    public static final int BASS_FX_BFX_CHORUS = 0x1000d;
    public static final int BASS_FX_BFX_FREEVERB = 0x10016;

    public static class BASS_BFX_ROTATE { public float fRate; public int lChannel; }

    public static class BASS_BFX_AUTOWAH {
        public float fDryMix, fWetMix, fFeedback, fRate, fRange, fFreq;
        public int lChannel;
    }

    public static class BASS_BFX_CHORUS {
        public float fDryMix, fWetMix, fFeedback, fMinSweep, fMaxSweep, fRate;
        public int lChannel;
    }

    public static class BASS_BFX_FREEVERB {
        public float fDryMix, fWetMix, fRoomSize, fDamp, fWidth;
        public int lMode, lChannel;
    }

    public static class BASS_BFX_ECHO2 {
        public float fDryMix, fWetMix, fFeedback, fDelay;
        public int lChannel;
    }

    /** The add-on version the editor checks for (2.4.11.1). */
    public static int BASS_FX_GetVersion() { return 0x02040B01; }

    /**
     * A new stream over a decoding channel's data, starting at its position. With
     * BASS_STREAM_DECODE it decodes too, else it can be played; BASS_FX_FREESOURCE frees the
     * source with it.
     */
    public static int BASS_FX_TempoCreate(int chan, int flags) {
        synchronized (BASS.class) {
            BASS.Chan src = BASS.chan(chan);
            if (src == null) return 0;
            if (!src.decode()) return BASS.err(BASS.BASS_ERROR_DECODE, 0);
            BASS.Chan c = new BASS.Chan(flags & ~BASS_FX_FREESOURCE, src.freq, src.chans, src.origres, src.file);
            c.pcm = src.pcm;
            c.pos = src.pos;
            c.source = (flags & BASS_FX_FREESOURCE) != 0 ? chan : 0;
            return BASS.add(c);
        }
    }
}
