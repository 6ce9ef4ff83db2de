/*
 * A frame layout that shows either a countdown number or a play/pause toggle in the same place.
 * onFinishInflate binds the two children into binding and attaches a click listener built around
 * this view to the toggle. setCountDownTick shows the number and hides the toggle. updatePlayState
 * does the reverse and also sets the toggle's checked state. Both of those methods throw if they
 * run before inflation has finished, because binding is still null then.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.NullChecks;
import unnamed.PlayPauseListener;
import unnamed.PlayToggleClickListener;
import unnamed.SortViewHolder;
import unnamed.ViewFinder;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

public final class CountDownView extends FrameLayout {
    /**
     * Assigned only in onFinishInflate.
     */
    public SortViewHolder binding;
    public PlayPauseListener playPauseCallback;

    public CountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        NullChecks.checkParameter("context", context);
    }

    public final void updatePlayState(boolean checked) {
        SortViewHolder holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) holder.textView).setVisibility(4);
        holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        holder.toggleView.setVisibility(0);
        holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        holder.toggleView.setChecked(checked);
    }

    public final PlayPauseListener getPlayPauseCallback() {
        return this.playPauseCallback;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int i;
        // Both children are required. iv_play is looked up first, and the resource name of the
        // first missing ID goes into a NullPointerException.
        View playView = ViewFinder.findChildView(this, R.id.iv_play);
        if (playView != null) {
            View countDownText = ViewFinder.findChildView(this, R.id.tv_count_down);
            if (countDownText != null) {
                // The casts require iv_play to be a ToggleImageView and tv_count_down to be a
                // TextView in the layout; any other type throws ClassCastException.
                this.binding = new SortViewHolder(this, (ToggleImageView) playView, (TextView) countDownText);
                ((ToggleImageView) playView).setOnClickListener(new PlayToggleClickListener(this));
                return;
            }
            i = R.id.tv_count_down;
        } else {
            i = R.id.iv_play;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * For example, setCountDownTick(3) shows the text "3" and hides the toggle, keeping its space.
     */
    public final void setCountDownTick(int i) {
        SortViewHolder holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) holder.textView).setText(String.valueOf(i));
        holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) holder.textView).setVisibility(0);
        holder = this.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        holder.toggleView.setVisibility(4);
    }

    public final void setPlayPauseCallback(PlayPauseListener listener) {
        this.playPauseCallback = listener;
    }

    /**
     * Writes the same field as setPlayPauseCallback.
     */
    public final void setPlayPauseListener(PlayPauseListener listener) {
        this.playPauseCallback = listener;
    }
}
