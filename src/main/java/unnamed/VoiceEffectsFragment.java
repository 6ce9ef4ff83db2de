/*
 * A concrete effect tab that only names its data asset; the key source is inherited.
 */
package unnamed;

/** The voice effects tab (page 0). */
public class VoiceEffectsFragment extends VoiceEffectListFragment {
    @Override
    public String getDataAssetName() {
        return "voice_effects.dat";
    }
}
