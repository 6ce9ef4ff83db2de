/*
 * Binds the recorder layout's views to typed fields: inflate builds the layout without a parent,
 * then bind looks up each child by id and passes them in constructor order. The private
 * constructor means instances come only from these two factories, and the root is reached through
 * getRoot().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lantaro.iivisu.RecorderVisualizer;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.PausableChronometer;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/** View binding of res/layout/activity_recorder.xml, the recorder screen. */
public final class RecorderBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecorderVisualizer visualizer;
    public final PausableChronometer chronometer;
    public final TextView statusView;
    public final Button startButton;
    public final ToggleImageView recordToggle;
    public final Button stopButton;

    /**
     * Only stores its arguments; all lookups happen in bind.
     */
    private RecorderBinding(LinearLayout rootView, Toolbar toolbar, RecorderVisualizer visualizer,
                            PausableChronometer chronometer, TextView statusView, Button startButton,
                            ToggleImageView recordToggle, Button stopButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.visualizer = visualizer;
        this.chronometer = chronometer;
        this.statusView = statusView;
        this.startButton = startButton;
        this.recordToggle = recordToggle;
        this.stopButton = stopButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecorderBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is not attached to any container and its layout_
        // attributes are not resolved against one, so the caller must attach the returned root.
        return bind(inflater.inflate(R.layout.activity_recorder, null, false));
    }

    public static RecorderBinding bind(View rootView) {
        // The cast needs the layout's root to be a LinearLayout, or ClassCastException is thrown.
        // Each lookup is matched to a constructor parameter by position, so this order must follow
        // the constructor's.
        return new RecorderBinding((LinearLayout) rootView,
                ViewFinder.requireChildView(rootView, R.id.toolbar),
                ViewFinder.requireChildView(rootView, R.id.visualizer),
                ViewFinder.requireChildView(rootView, R.id.chronometer),
                ViewFinder.requireChildView(rootView, R.id.statusView),
                ViewFinder.requireChildView(rootView, R.id.startButton),
                ViewFinder.requireChildView(rootView, R.id.recordToggle),
                ViewFinder.requireChildView(rootView, R.id.stopButton));
    }
}
