/*
 * Set as a MySeekBar's change listener, it mirrors whether a drag is in progress into bar.tracking
 * and then passes each event to the bar's own listener when one is set. With no listener, events
 * only change tracking.
 */
package unnamed;

import android.widget.SeekBar;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.MySeekBar;

/** Kind 1: keeps MySeekBar.tracking set while the user drags and forwards every event to its listener. */
public final class SeekBarCallbacks implements SeekBar.OnSeekBarChangeListener {
    public final MySeekBar bar;
    public final int kind;

    public SeekBarCallbacks(MySeekBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (bar.listener != null) bar.listener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before forwarding, so the listener already sees tracking as true.
        bar.tracking = true;
        if (bar.listener != null) bar.listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared before forwarding, so a listener that acts on release sees tracking as false.
        bar.tracking = false;
        if (bar.listener != null) bar.listener.onStopTrackingTouch(seekBar);
    }
}
