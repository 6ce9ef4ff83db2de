/*
 * Gathers the result screen's views into one immutable holder. inflate builds the layout, and bind
 * looks up each child by id through ViewFinder.requireChildView and passes them to the private
 * constructor. The click listeners and playback code then reach the toolbar, play toggle, seek
 * bar, time labels and the share, ringtone and home buttons through these fields. The root view
 * must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.MySeekBar;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/** View binding of res/layout/activity_edit_result.xml, the screen shown after a save. */
public final class EditBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvFileName;
    public final ToggleImageView btnPlay;
    public final TextView tvCurrentTime;
    public final MySeekBar seekBar;
    public final TextView tvDuration;
    public final Button btnShare;
    public final Button btnRingtone;
    public final Button btnHome;

    private EditBinding(LinearLayout rootView, Toolbar toolbar, TextView tvFileName, ToggleImageView btnPlay,
                        TextView tvCurrentTime, MySeekBar seekBar, TextView tvDuration, Button btnShare,
                        Button btnRingtone, Button btnHome) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvFileName = tvFileName;
        this.btnPlay = btnPlay;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.btnShare = btnShare;
        this.btnRingtone = btnRingtone;
        this.btnHome = btnHome;
    }

    /**
     * The root to hand to setContentView or a dialog.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller must attach getRoot()
     * itself, for example with setContentView. The XML root's layout params are not resolved
     * against any parent here.
     */
    public static EditBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_result, null, false));
    }

    /**
     * Takes an already inflated view. The cast throws ClassCastException if the root is not a
     * LinearLayout.
     */
    public static EditBinding bind(View rootView) {
        return new EditBinding((LinearLayout) rootView,
                ViewFinder.requireChildView(rootView, R.id.toolbar),
                ViewFinder.requireChildView(rootView, R.id.tvFileName),
                ViewFinder.requireChildView(rootView, R.id.btnPlay),
                ViewFinder.requireChildView(rootView, R.id.tvCurrentTime),
                ViewFinder.requireChildView(rootView, R.id.seekBar),
                ViewFinder.requireChildView(rootView, R.id.tvDuration),
                ViewFinder.requireChildView(rootView, R.id.btnShare),
                ViewFinder.requireChildView(rootView, R.id.btnRingtone),
                ViewFinder.requireChildView(rootView, R.id.btnHome));
    }
}
