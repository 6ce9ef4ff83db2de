/*
 * An image view that holds a checked flag and adds state_checked to its drawable state while the
 * flag is set. This lets a state-list drawable show two looks. Each click flips the flag before
 * the click listeners run.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.CheckedChangeListener;

public class ToggleImageView extends AppCompatImageView implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public boolean checked;

    public ToggleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int i) {
        // One extra slot is requested so that merging CHECKED_STATE_SET fits into the array.
        int[] drawableState = super.onCreateDrawableState(i + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final boolean performClick() {
        // The flag flips before super.performClick, so a click listener reads the new state.
        toggle();
        boolean handled = super.performClick();
        if (!handled) {
            // The click sound (effect 0) plays only when no click listener handled the click.
            playSoundEffect(0);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, so setting the same value does
        // nothing.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }
}
