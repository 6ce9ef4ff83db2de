/*
 * Abstract base for an effect tab. A subclass names its asset through getDataAssetName and may
 * override getKeySource. The recyclerView and adapter fields are public and are not set here.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceEffectAdapter;

/** A grid of effects read from a bundled asset (XOR-ed with the key getKeySource gives). */
public abstract class VoiceEffectListFragment extends BaseVoiceEffectFragment {
    public RecyclerView recyclerView;
    public VoiceEffectAdapter adapter;

    public abstract String getDataAssetName();

    public String getKeySource() {
        return "vocha.effects.v1";
    }
}
