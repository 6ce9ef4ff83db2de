/*
 * Draws a scrolling row of vertical amplitude bars centred on a playback cursor. Subclasses fill
 * the public fields through the setters. onDraw turns the cursor into a fractional bar index,
 * picks the bars that fit across the width around it, and draws each one as a line whose height is
 * its amplitude divided by maxAmplitude.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Amplitude bar view: one bar per amps entry, the cursor (in ticks) at the centre, bars up to the
 * cursor in the loaded paint and later ones in the background paint. Subclasses set the fields.
 */
public class BaseVisualizer extends View {
    /** The normalizer applied to each bar's averaged amplitude. */
    public Function1<Integer, Integer> ampBuffer;
    public List<Integer> ampList;
    public float maxAmplitude;
    /** Approximate bar duration in ms. */
    public int barCount;
    public float barSpacing;
    /** Ticks per bar. */
    public int minTicks;
    /** Tick duration in ms. */
    public int tickStep;
    public int barDuration;
    /** Bar width. */
    public float strokeWidth;
    public Paint backgroundBarPaint;
    public Paint loadedBarPaint;
    public float cursorPosition;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarWidth(float width) {
        strokeWidth = width;
        // The paints may not exist yet when this is called; the width is still stored for later.
        if (backgroundBarPaint != null) backgroundBarPaint.setStrokeWidth(width);
        if (loadedBarPaint != null) loadedBarPaint.setStrokeWidth(width);
    }

    public int getTickDuration() {
        return tickStep;
    }

    public void setTickDuration(int ms) {
        tickStep = ms;
    }

    public int getApproximateBarDuration() {
        return barCount;
    }

    public int getTickPerBar() {
        return minTicks;
    }

    public void setTickPerBar(int ticks) {
        minTicks = ticks;
    }

    public void setBarDuration(int ms) {
        barDuration = ms;
    }

    public List<Integer> getAmps() {
        return ampList;
    }

    public Function1<Integer, Integer> getAmpNormalizer() {
        return ampBuffer;
    }

    public void setAmpNormalizer(Function1<Integer, Integer> normalizer) {
        ampBuffer = normalizer;
    }

    public void setCursorPosition(float position) {
        cursorPosition = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until there are positive ticks per bar and some amplitudes, which also
        // keeps the division below from dividing by zero.
        if (minTicks <= 0 || ampList == null || ampList.isEmpty()) return;
        float step = strokeWidth + barSpacing;
        // The number of bar steps that fit across the width: a width of 300 with bars of 4 and
        // spacing of 2 gives 50.
        int maxVisible = (int) (getWidth() / step);
        float barPos = cursorPosition / minTicks;
        // Starts half a screen before the cursor's bar, clamped at 0; with barPos 30.5 and 50
        // visible bars, start is 5 and end is min(size, 55).
        int start = Math.max(0, (int) barPos - maxVisible / 2);
        int end = Math.min(ampList.size(), start + maxVisible);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = start; i < end; i++) {
            // Each bar is placed by its distance from the fractional cursor, so the row slides
            // smoothly between ticks; bar 30 at barPos 30.5 sits half a step left of the centre.
            float x = centerX - (barPos - i) * step;
            // The ratio is clamped to 0.01..0.9, so silent bars stay visible and loud bars keep a
            // margin.
            float ratio = Math.max(0.01f, Math.min(0.9f, ampList.get(i) / maxAmplitude));
            float half = getHeight() * ratio / 2f;
            // Bars at or left of the centre, the part already passed, use the loaded paint.
            canvas.drawLine(x, centerY - half, x, centerY + half, x <= centerX ? loadedBarPaint : backgroundBarPaint);
        }
    }
}
