/*
 * Keeps one slot per supported effect, together with the channel they play on. attach adds or
 * refreshes a slot's effect on a BASS channel. A slot's handle is reused only while it belongs to
 * the same channel. A new channel, or a null or zero handle, makes attach call BASS_ChannelSetFX
 * again before the parameters are pushed. typeOf chooses the FX type from the class of the
 * parameter struct.
 */
package unnamed;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

/** The effect slots set on the player's channel. */
public class EffectChain {
    public EffectSlot rotate;
    public EffectSlot autoWah;
    public EffectSlot chorus;
    public EffectSlot freeverb;
    public EffectSlot echo;
    public EffectSlot dx8Chorus;
    public EffectSlot distortion;
    public EffectSlot flanger;
    public EffectSlot paramEq;
    public EffectSlot reverb;
    public int channel;
    public boolean fxReady;

    /** Sets the slot's effect on the channel (once per channel) and pushes its parameters. */
    public static void attach(int channel, EffectSlot slot) {
        if (slot == null) {
            return;
        }
        // A handle from another channel would set parameters on an effect that is not on this
        // channel, so a changed channel always gets a fresh effect. A zero handle, as returned by
        // a failed set, is retried on the next call.
        if (slot.handle == null || slot.handle == 0 || slot.channel != channel) {
            slot.handle = BASS.BASS_ChannelSetFX(channel, typeOf(slot.params), 0);
            slot.channel = channel;
        }
        BASS.BASS_FXSetParameters(slot.handle, slot.params);
    }

    static int typeOf(Object params) {
        if (params instanceof BASS_FX.BASS_BFX_ROTATE) return BASS_FX.BASS_FX_BFX_ROTATE;
        if (params instanceof BASS_FX.BASS_BFX_AUTOWAH) return BASS_FX.BASS_FX_BFX_AUTOWAH;
        if (params instanceof BASS_FX.BASS_BFX_CHORUS) return BASS_FX.BASS_FX_BFX_CHORUS;
        if (params instanceof BASS_FX.BASS_BFX_FREEVERB) return BASS_FX.BASS_FX_BFX_FREEVERB;
        if (params instanceof BASS_FX.BASS_BFX_ECHO2) return BASS_FX.BASS_FX_BFX_ECHO2;
        if (params instanceof BASS.BASS_DX8_CHORUS) return BASS.BASS_FX_DX8_CHORUS;
        if (params instanceof BASS.BASS_DX8_DISTORTION) return BASS.BASS_FX_DX8_DISTORTION;
        if (params instanceof BASS.BASS_DX8_FLANGER) return BASS.BASS_FX_DX8_FLANGER;
        if (params instanceof BASS.BASS_DX8_PARAMEQ) return BASS.BASS_FX_DX8_PARAMEQ;
        // Any other struct, including null params, falls through to the DX8 reverb type.
        return BASS.BASS_FX_DX8_REVERB;
    }
}
