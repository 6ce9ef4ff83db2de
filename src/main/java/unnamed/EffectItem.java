/*
 * Describes one selectable effect as plain fields: playback pitch, tempo, pan and rotate rate. It
 * also holds one optional parameter struct per BASS effect, which EffectChain turns into slots.
 * The names pair records the current voice and scene choice.
 */
package unnamed;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

/**
 * One row of the voice or scene effect lists (read by Gson from the bundled assets), and the
 * editor's current effect. A null struct means that effect is off.
 */
public class EffectItem {
    public String name;
    public String title;
    public String tag;
    /** "voice", "scene" or "original". */
    public String type;
    public float pitch;
    public float tempo;
    public float pan;
    public float rotateRate;
    public BASS_FX.BASS_BFX_AUTOWAH autoWah;
    public BASS_FX.BASS_BFX_CHORUS chorus;
    public BASS_FX.BASS_BFX_FREEVERB freeverb;
    public BASS_FX.BASS_BFX_ECHO2 echo;
    public BASS.BASS_DX8_CHORUS dx8Chorus;
    public BASS.BASS_DX8_DISTORTION distortion;
    public BASS.BASS_DX8_FLANGER flanger;
    public BASS.BASS_DX8_PARAMEQ paramEq;
    public BASS.BASS_DX8_REVERB reverb;
    /** names[0] is the chosen voice, names[1] the chosen scene. */
    public String[] names = new String[2];

    /** The original voice without a scene; a new object on every call, since it is changed in place. */
    public static EffectItem createDefault() {
        // Unset fields keep Java defaults: zero for the four floats, and every effect struct null,
        // so no effect is active.
        EffectItem item = new EffectItem();
        item.name = "original";
        item.tag = "original";
        item.type = "original";
        item.names[0] = "original";
        item.names[1] = "no_scene";
        return item;
    }

    public static EffectItem defaults() {
        return createDefault();
    }
}
