/*
 * A plain holder for one of two inflated layouts, where the constructor used decides which fields
 * are filled. The three-argument form sets root, toggleView and textView and leaves the sort
 * fields null. The five-argument form sets root, the two row layouts and their toggles, and leaves
 * toggleView and textView null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/**
 * View holder of two small layouts: the countdown cell (root, play toggle, countdown text) and the
 * sort popup (root, duration and name rows with their direction toggles).
 */
public final class SortViewHolder {
    /**
     * root is the only final field and both constructors set it. Every other field may stay null,
     * so code must read only the fields its layout provides.
     */
    public final View root;
    public ToggleImageView toggleView;
    public TextView textView;
    public LinearLayout durationLayout;
    public LinearLayout titleLayout;
    public ToggleImageView durationToggle;
    public ToggleImageView titleToggle;

    public SortViewHolder(View root, ToggleImageView toggleView, TextView textView) {
        this.root = root;
        this.toggleView = toggleView;
        this.textView = textView;
    }

    public SortViewHolder(LinearLayout root, LinearLayout durationLayout, LinearLayout titleLayout,
                          ToggleImageView durationToggle, ToggleImageView titleToggle) {
        this.root = root;
        this.durationLayout = durationLayout;
        this.titleLayout = titleLayout;
        this.durationToggle = durationToggle;
        this.titleToggle = titleToggle;
    }
}
