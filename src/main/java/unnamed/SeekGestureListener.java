/*
 * Extends the gesture detector's no-op listener and only keeps the waveform view it was built
 * with, so every gesture callback keeps its default behaviour.
 */
package unnamed;

import android.view.GestureDetector;

import com.github.solbedex.waveform.SimpleWaveformView;

/** Gesture listener the waveform view creates; the view handles its touches itself. */
public final class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SimpleWaveformView view;

    public SeekGestureListener(SimpleWaveformView view) {
        this.view = view;
    }
}
