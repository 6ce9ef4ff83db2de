/*
 * A holder that re-exposes the generated styleable array so other code can index the view's
 * attributes; it cannot be instantiated.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** The attributes SimpleWaveformView reads, in their index order (res/values/attrs.xml). */
public final class WaveformAttrs {
    public static final int[] STYLEABLE = R.styleable.SimpleWaveformView;

    private WaveformAttrs() {
    }
}
