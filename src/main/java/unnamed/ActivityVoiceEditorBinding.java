/*
 * Holds the voice editor layout's FrameLayout root and its eleven child views, all final and set
 * once. inflate() inflates the layout without a parent and hands the root to bind(). bind() casts
 * the root and looks each child up by id through ViewFinder.requireChildView, in the order of the
 * constructor's parameters. The fields are typed as the layout declares the views, so a changed
 * class or id in the XML must be changed here too.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.github.solbedex.waveform.SimpleWaveformView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.TabStripView;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/**
 * View binding of res/layout/activity_voice_editor.xml, the voice editor: waveform, play controls,
 * the effect tabs, and the loading layer (loadingLayout with progressBar) over the content.
 */
public final class ActivityVoiceEditorBinding {
    private final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final SimpleWaveformView waveformView;
    public final TextView tvTime;
    public final Button btnRestart;
    public final ToggleImageView btnPlay;
    public final Button btnSave;
    public final TabStripView tabIndicator;
    public final ViewPager viewPager;
    public final FrameLayout loadingLayout;
    public final ProgressBar progressBar;

    private ActivityVoiceEditorBinding(FrameLayout rootView, LinearLayout contentLayout, Toolbar toolbar,
                                       SimpleWaveformView waveformView, TextView tvTime, Button btnRestart,
                                       ToggleImageView btnPlay, Button btnSave, TabStripView tabIndicator,
                                       ViewPager viewPager, FrameLayout loadingLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.waveformView = waveformView;
        this.tvTime = tvTime;
        this.btnRestart = btnRestart;
        this.btnPlay = btnPlay;
        this.btnSave = btnSave;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVoiceEditorBinding inflate(LayoutInflater inflater) {
        // Inflated unattached; the caller adds getRoot() to its window.
        return bind(inflater.inflate(R.layout.activity_voice_editor, null, false));
    }

    public static ActivityVoiceEditorBinding bind(View rootView) {
        // The arguments are positional and must follow the constructor's parameter order. Swapping
        // two views of the same type, such as btnRestart and btnSave, still compiles but binds the
        // wrong view.
        return new ActivityVoiceEditorBinding((FrameLayout) rootView,
                ViewFinder.requireChildView(rootView, R.id.contentLayout),
                ViewFinder.requireChildView(rootView, R.id.toolbar),
                ViewFinder.requireChildView(rootView, R.id.waveformView),
                ViewFinder.requireChildView(rootView, R.id.tvTime),
                ViewFinder.requireChildView(rootView, R.id.btnRestart),
                ViewFinder.requireChildView(rootView, R.id.btnPlay),
                ViewFinder.requireChildView(rootView, R.id.btnSave),
                ViewFinder.requireChildView(rootView, R.id.tabIndicator),
                ViewFinder.requireChildView(rootView, R.id.viewPager),
                ViewFinder.requireChildView(rootView, R.id.loadingLayout),
                ViewFinder.requireChildView(rootView, R.id.progressBar));
    }
}
