/*
 * A seek bar that keeps its own change listener installed on the base class and only stores a
 * listener set by a caller in listener.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import unnamed.SeekBarCallbacks;

public class MySeekBar extends AppCompatSeekBar {
    public boolean tracking;
    public SeekBar.OnSeekBarChangeListener listener;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Calling super here goes around the override below, which would otherwise just store the
        // callback object.
        super.setOnSeekBarChangeListener(new SeekBarCallbacks(this, 1));
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.listener = onSeekBarChangeListener;
    }
}
