/*
 * Binds a layout whose root is itself the RecyclerView, so rootView and recyclerView are the same
 * object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** View binding of res/layout/fragment_voice_effect_list.xml, one effect tab: a single list. */
public final class FragmentVoiceEffectListBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private FragmentVoiceEffectListBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentVoiceEffectListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the XML root get the parent's layout
        // params. The view is then added by hand only when asked. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_voice_effect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVoiceEffectListBinding bind(View rootView) {
        // The cast fails if the root is not a RecyclerView.
        return new FragmentVoiceEffectListBinding((RecyclerView) rootView);
    }
}
