/*
 * A null handle, or one recorded for another channel, makes EffectChain.attach set the effect
 * again.
 */
package unnamed;

/** One effect of an EffectChain: its parameter struct and, once attached, its FX handle. */
public class EffectSlot {
    public Object params;
    public Integer handle;
    /** The channel the handle belongs to. */
    public int channel;

    public EffectSlot() {
    }

    public EffectSlot(Object params) {
        this.params = params;
    }
}
