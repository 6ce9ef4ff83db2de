/*
 * Exposes the generated styleable array, whose positions match the indexes a TypedArray obtained
 * with it uses for each attribute.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** The attributes RecorderVisualizer reads, in their index order (res/values/attrs.xml). */
public final class StyleableAttrs {
    public static final int[] attrs = R.styleable.RecorderVisualizer;

    private StyleableAttrs() {
    }
}
