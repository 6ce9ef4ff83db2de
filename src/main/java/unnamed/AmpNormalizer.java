/*
 * invoke does not look at kind: every instance takes the square root and truncates it, so 10000
 * gives 100 and 8 gives 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps a recorded peak amplitude to a bar value for the visualizer. Kinds 0 and 6 take the square
 * root, so peaks 0..32767 become 0..181.
 */
public class AmpNormalizer implements Function1<Integer, Integer> {
    public final int kind;

    public AmpNormalizer(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer amp) {
        // A null amp throws NullPointerException when it is unboxed.
        return (int) Math.sqrt(amp);
    }
}
