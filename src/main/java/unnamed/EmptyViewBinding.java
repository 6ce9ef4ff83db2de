/*
 * Wraps the view shown when no local audio files are found. bind casts the root to LinearLayout
 * and fetches its single button by id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** View binding of res/layout/layout_no_local_audio_file.xml, the audio selector's empty view. */
public final class EmptyViewBinding {
    private final LinearLayout rootView;
    public final Button button;

    private EmptyViewBinding(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate here, so the caller must inflate or include the layout before binding
     * it.
     */
    public static EmptyViewBinding bind(View rootView) {
        return new EmptyViewBinding((LinearLayout) rootView, ViewFinder.requireChildView(rootView, R.id.button));
    }
}
