/*
 * Draws a recording waveform. It collects raw amplitude samples ("ticks"), averages each full
 * group of them into one bar, and moves a cursor across the bars. The constructor sets defaults,
 * builds a background paint and a loaded-bar paint, then lets XML styled attributes override
 * spacing, count, width, maximum amplitude and both colors. After construction, addAmplitude is
 * called once per sample with that sample's duration, and each call ends by redrawing the view.
 */
package com.lantaro.iivisu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmpBuffer;
import unnamed.BaseVisualizer;
import unnamed.Checks;
import unnamed.StyleableAttrs;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

public final class RecorderVisualizer extends BaseVisualizer {

    /**
     * Samples gathered since the last bar was emitted; the list is cleared each time its size
     * reaches tickPerBar.
     */
    public final ArrayList<Integer> pendingTicks;

    public RecorderVisualizer(Context context, AttributeSet attrs) {
        // Pass the attrs to BaseVisualizer
        super(context, attrs);
        Checks.paramNotNull("context", context);

        // Initialize member variables
        ampBuffer = new AmpBuffer(0);
        ampList = new ArrayList<>();
        maxAmplitude = 10000.0f;
        barCount = 50;
        barSpacing = 2f;
        minTicks = 1;
        tickStep = 1;
        barDuration = 1000;
        strokeWidth = 2f;

        // Initialize bar paints
        backgroundBarPaint = new Paint();
        Context nc0 = getContext();
        Checks.expressionNotNull("getContext(...)", nc0);
        backgroundBarPaint.setColor(nc0.getColor(R.color.gray));
        backgroundBarPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundBarPaint.setStrokeWidth(strokeWidth);

        loadedBarPaint = new Paint();
        Context nc1 = getContext();
        Checks.expressionNotNull("getContext(...)", nc1);
        loadedBarPaint.setColor(nc1.getColor(R.color.orange));
        loadedBarPaint.setStrokeCap(Paint.Cap.ROUND);
        loadedBarPaint.setStrokeWidth(strokeWidth);

        // Load styled attributes
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttrs = theme.obtainStyledAttributes(attrs, StyleableAttrs.attrs, 0, 0);
        Checks.expressionNotNull("obtainStyledAttributes(...)", styledAttrs);

        try {
            // Default spacing is 2dp converted to pixels, so a display with density 3 gets 6px.
            barSpacing = styledAttrs.getDimension(5, context.getResources().getDisplayMetrics().density * 2f);
            barCount = styledAttrs.getInt(0, 50);
            setBarWidth(styledAttrs.getDimension(2, 2f));
            // The styled default of 50 replaces the 10000 assigned above whenever attributes are
            // read.
            maxAmplitude = styledAttrs.getFloat(4, 50f);

            loadedBarPaint.setStrokeWidth(strokeWidth);
            loadedBarPaint.setColor(styledAttrs.getColor(3, context.getColor(R.color.orange)));
            backgroundBarPaint.setStrokeWidth(strokeWidth);
            backgroundBarPaint.setColor(styledAttrs.getColor(1, context.getColor(R.color.gray)));
        } finally {
            // Recycled in finally so the TypedArray is released even if a getter throws.
            styledAttrs.recycle();
        }

        pendingTicks = new ArrayList<>();
    }

    /**
     * Recomputes the timing on every call: with an approximate bar duration of 1000 and a tick
     * duration of 100, tickPerBar is 10 and barDuration is 1000.
     */
    public final void addAmplitude(int amp, int tickDuration) {
        setTickDuration(tickDuration);
        setTickPerBar(getApproximateBarDuration() / getTickDuration());
        setBarDuration(getTickPerBar() * getTickDuration());

        pendingTicks.add(amp);
        List<Integer> ticks = pendingTicks;

        // The list always holds at least the sample just added, so count below is at least 1 and
        // the NaN branch is not reached from here.
        if (ticks.size() >= getTickPerBar()) {
            // Average the collected ticks into one bar
            Checks.paramNotNull("<this>", ticks);
            double sum = 0.0;
            int count = 0;
            for (Number number : ticks) {
                sum += (double) number.intValue();
                if (++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // The mean is truncated to an int; ticks 100, 200 and 400 give 233 before
            // normalization.
            int avgAmp = (int) (count == 0 ? Double.NaN : sum / count);
            getAmps().add(getAmpNormalizer().invoke(Integer.valueOf(avgAmp)));

            ticks.clear();
        }

        float ticksOffset;
        // Just after a bar is emitted the list is empty, so the offset is tickPerBar / tickPerBar
        // = 1; with 10 per bar and 4 pending it is 10 / 6, about 1.67.
        if (ticks.size() < getTickPerBar()) {
            float ticksFilled = pendingTicks.size();
            ticksOffset = (getTickPerBar() / (getTickPerBar() - ticksFilled));
        } else {
            ticksOffset = getTickPerBar();
        }

        int barIndex = getAmps().size() - 1;
        // The cursor is placed at the last bar's start in tick units plus the offset; 5 bars at 10
        // ticks with offset 1 gives 41.
        setCursorPosition(barIndex * getTickPerBar() + ticksOffset);
        invalidate();
    }
}
