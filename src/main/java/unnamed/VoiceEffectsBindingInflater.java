/*
 * Stateless singleton that adapts FragmentVoiceEffectListBinding.inflate to Kotlin's
 * three-argument function type. Kotlin code can therefore take it as an (inflater, parent, attach)
 * -> binding value, with INSTANCE as the shared copy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

/** Inflates one effect tab's layout. */
public final class VoiceEffectsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentVoiceEffectListBinding> {
    public static final VoiceEffectsBindingInflater INSTANCE = new VoiceEffectsBindingInflater();

    @Override
    public FragmentVoiceEffectListBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return FragmentVoiceEffectListBinding.inflate(inflater, parent, attachToParent);
    }
}
