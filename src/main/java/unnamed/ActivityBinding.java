/*
 * Holds the audio selector layout's root LinearLayout, its toolbar and its RecyclerView. inflate()
 * inflates the layout without a parent and passes the root to bind(), which casts it and looks up
 * both children by id through ViewFinder.requireChildView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** View binding of res/layout/activity_audio_selector.xml, the audio selector. */
public final class ActivityBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the root unattached, so the caller must add it
        // to a window itself.
        return bind(inflater.inflate(R.layout.activity_audio_selector, null, false));
    }

    public static ActivityBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityBinding((LinearLayout) rootView,
                ViewFinder.requireChildView(rootView, R.id.toolbar),
                ViewFinder.requireChildView(rootView, R.id.recyclerView));
    }
}
