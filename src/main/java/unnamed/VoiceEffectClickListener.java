/*
 * Turns a BaseQuickAdapter row tap into an editor action. The fragment it is built with is used
 * only to reach its host activity, and the cast requires that activity to be a
 * VoiceEditorActivity. refresh copes with either effect tab, or its adapter, not existing yet.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceEffectAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;

/**
 * Kind 1: a tapped effect row is applied in the editor, both lists redraw their chosen marks, and
 * the rating gate learns that an effect was chosen.
 */
public final class VoiceEffectClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final VoiceEffectListFragment fragment;

    public VoiceEffectClickListener(int kind, VoiceEffectListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EffectItem item = (EffectItem) adapter.getItem(position);
        // getItem gives null for a position outside the data, so such a tap does nothing, not even
        // the Prefs write.
        if (item == null) {
            return;
        }
        VoiceEditorActivity activity = (VoiceEditorActivity) fragment.requireActivity();
        activity.applyEffects(item);
        refresh(activity.voiceFragment);
        refresh(activity.sceneFragment);
        Prefs.didChooseVoiceEffect.setValue(Prefs.instance, Prefs.delegates[2], true);
    }

    /**
     * Null-safe: a tab that is not created yet, or whose adapter is not set, is skipped.
     */
    static void refresh(VoiceEffectListFragment list) {
        VoiceEffectAdapter listAdapter = list == null ? null : list.adapter;
        if (listAdapter != null) {
            listAdapter.refreshSelection();
        }
    }
}
