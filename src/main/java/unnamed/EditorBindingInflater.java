/*
 * Adapts ActivityVoiceEditorBinding.inflate to a Kotlin Function1, so a binding helper can build
 * the editor's views from a LayoutInflater through the shared INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** Inflates the voice editor's layout. */
public final class EditorBindingInflater implements Function1<LayoutInflater, ActivityVoiceEditorBinding> {
    public static final EditorBindingInflater INSTANCE = new EditorBindingInflater();

    @Override
    public ActivityVoiceEditorBinding invoke(LayoutInflater inflater) {
        return ActivityVoiceEditorBinding.inflate(inflater);
    }
}
