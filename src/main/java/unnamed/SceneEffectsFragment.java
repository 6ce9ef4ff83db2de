/*
 * Points the shared effect list at the scene_effects.dat asset.
 */
package unnamed;

/** The scene effects tab (page 1). */
public class SceneEffectsFragment extends VoiceEffectListFragment {
    @Override
    public String getDataAssetName() {
        return "scene_effects.dat";
    }
}
