/*
 * Draws a decoded audio file's amplitudes as vertical lines with a playback indicator, and lets
 * the user drag across it to seek. setAudioFile smooths, gains and normalises the raw amplitudes
 * to the range 0 to 1. onMeasure sets drawWidth, and onDraw turns the amplitudes into per-column
 * pixel heights through computeHeights, then colours them as played or unplayed around
 * playbackPixels. setPlaybackPosition and onTouchEvent convert between milliseconds, amplitude
 * index and pixel column using sampleRate, sampleScale, sampleCount and drawWidth, so the audio
 * file and a measured width must both be in place for positions to map. On touch release or
 * cancel, the listener's onSeek receives the chosen position.
 */
package com.github.solbedex.waveform;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DecodedAudio;
import unnamed.HelpLauncher;
import unnamed.PlaybackListener;
import unnamed.SeekGestureListener;
import unnamed.WaveformAttrs;
import unnamed.WaveformListener;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

public class SimpleWaveformView extends View {
    public final Paint indicatorPaint;
    public final Paint backgroundPaint;
    public final Paint gradientPaint;
    public final Paint textPaint;

    public DecodedAudio audioFile;

    public final Paint wavePaint;

    public final int playedColor;
    public final int unplayedColor;

    public final boolean showTicks;
    public final boolean highlightPlayed;

    /**
     * Normalised values in 0 to 1, one per amplitude sample. heights holds pixel half-heights, one
     * per drawn column; null means onDraw must rebuild them.
     */
    public double[] amplitudes;
    public int[] heights;

    public int sampleRate, sampleCount, sampleScale;

    public WaveformListener waveformListener;

    /**
     * When true, onDraw rebuilds heights on every frame instead of only after new audio arrives.
     */
    public boolean resizable;
    /**
     * Set between a touch down and its up or cancel; this class only writes it.
     */
    public boolean tracking;

    /**
     * Column of the playback indicator, relative to the start padding.
     */
    public int playbackPixels;

    public final int circleRadius;
    public final int verticalPadding;
    /**
     * Content width, set in onMeasure as the width spec size minus start and end padding.
     */
    public int drawWidth;

    /**
     * Used only to label the time ticks.
     */
    public long audioDuration;

    // --------- Public --------------

    public void setAudioDuration(long duration) {
        this.audioDuration = duration;
    }

    public void setWaveformListener(WaveformListener waveformListener) {
        this.waveformListener = waveformListener;
    }

    public SimpleWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        new GestureDetector(getContext(), new SeekGestureListener(this));

        // Attributes are read by index from WaveformAttrs.STYLEABLE, each with a fallback. The
        // TypedArray is recycled once every value has been copied out.
        TypedArray a = getContext().obtainStyledAttributes(attrs, WaveformAttrs.STYLEABLE);
        showTicks = a.getBoolean(1, false);
        highlightPlayed = a.getBoolean(0, false);
        playedColor = a.getColor(7, getResources().getColor(android.R.color.black));
        unplayedColor = a.getColor(6, getResources().getColor(android.R.color.darker_gray));
        int wavePaintWidth = a.getDimensionPixelSize(9, 1);
        verticalPadding = a.getDimensionPixelSize(8, 0);
        int indicatorColor =
                a.getColor(
                        2,
                        getResources().getColor(R.color.playback_indicator));
        int indicatorWidth = a.getDimensionPixelSize(4, 1);
        circleRadius = a.getDimensionPixelSize(3, 0);
        a.recycle();

        setFocusable(false);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStrokeWidth(wavePaintWidth);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(indicatorWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#266AD9FE"));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(indicatorWidth);

        Paint tickLabelPaint = new Paint();
        tickLabelPaint.setAntiAlias(true);
        tickLabelPaint.setColor(Color.parseColor("#7D8C9F"));
        // Converts 13 sp to pixels with rounding; with a scaledDensity of 2.0 this is 26.5,
        // truncated to 26.
        tickLabelPaint.setTextSize((int) (getContext().getResources().getDisplayMetrics().scaledDensity * 13.0F + 0.5F));
        tickLabelPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#e0dddd"));
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize((int) (getContext().getResources().getDisplayMetrics().scaledDensity * 10.0F + 0.5F));
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // With heights null, the first draw after audio is set computes them.
        amplitudes = null;
        heights = null;
    }

    public void setAudioFile(DecodedAudio audioFile) {
        this.audioFile = audioFile;
        sampleRate = audioFile.getSampleRate();
        sampleScale = audioFile.getSampleScale();
        sampleCount = audioFile.getSampleCount();

        // A three-point moving average, with the two end samples averaged over two points. Raw
        // values [3, 6, 9] become [4.5, 6, 7.5].
        int sampleCount = audioFile.getSampleCount();
        int[] rawAmplitudes = audioFile.getAmplitudes();

        double[] a = new double[sampleCount];

        // Smooth each sample with its neighbours
        if (sampleCount == 1) {
            a[0] = rawAmplitudes[0];
        } else if (sampleCount == 2) {
            a[0] = rawAmplitudes[0];
            a[1] = rawAmplitudes[1];
        } else if (sampleCount > 2) {
            a[0] = (double) rawAmplitudes[0] / 2.0 + (double) rawAmplitudes[1] / 2.0;
            for (int i = 1; i < sampleCount - 1; i++) {
                a[i] = (double) rawAmplitudes[i - 1] / 3.0 +
                        (double) rawAmplitudes[i] / 3.0 +
                        (double) rawAmplitudes[i + 1] / 3.0;
            }
            a[sampleCount - 1] =
                    (double) rawAmplitudes[sampleCount - 2] / 2.0 +
                            (double) rawAmplitudes[sampleCount - 1] / 2.0;
        }

        // Compute gain
        double gain;
        // maxGain starts at 1.0, so the gain stays 1 unless the smoothed peak exceeds 255. A peak
        // of 510 gives a gain of 0.5, mapping it to 255.
        double maxGain = 1.0;
        for (int i = 0; i < sampleCount; i++) {
            double value = a[i];
            if (value > maxGain) {
                maxGain = value;
            }
        }
        gain = 1;
        if (maxGain > 255.0) {
            gain = 255.0 / maxGain;
        }

        // Compute histogram of 256 bins
        int[] h = new int[256];
        double newMaxGain = 0;
        for (int i = 0; i < sampleCount; i++) {
            int smp = (int) (a[i] * gain);
            if (smp < 0) {
                smp = 0;
            }
            if (smp > 255) {
                smp = 255;
            }
            if (smp > newMaxGain) {
                newMaxGain = smp;
            }
            h[smp]++;
        }

        // Raises minGain until about 5% of the samples lie in lower bins. minGain still increments
        // after the add that meets the target. With 1000 samples the target is 50; if bins 0 and 1
        // hold 30 each, minGain ends at 2. With fewer than 20 samples the target is 0, so minGain
        // stays 0.
        double minGain = 0;
        int total = 0;
        for (minGain = 0; minGain < 255 && total < sampleCount / 20; minGain++) {
            total += h[(int) minGain];
        }

        // Lowers the top until about 1% of the samples are above it, without going below 2. With
        // fewer than 100 samples nothing is trimmed.
        total = 0;
        for (; newMaxGain > 2 && total < sampleCount / 100; newMaxGain--) {
            total += h[(int) newMaxGain];
        }

        double[] b = new double[sampleCount];

        // The floor of 1 avoids dividing by zero when minGain and newMaxGain meet.
        double range = Math.max(newMaxGain - minGain, 1);

        // Maps each value into 0 to 1 between the trimmed bounds, then squares it. This compresses
        // quiet parts, so 0.5 becomes 0.25.
        for (int i = 0; i < sampleCount; i++) {
            double value = a[i] * gain;
            value = (value - minGain) / range;
            if (value < 0.0) {
                value = 0.0;
            }
            if (value > 1.0) {
                value = 1.0;
            }
            value *= value;
            b[i] = value;
        }

        amplitudes = new double[sampleCount];
        System.arraycopy(b, 0, amplitudes, 0, b.length);

        // Clearing heights makes the next draw size the columns for the new data. postInvalidate
        // lets this method be called off the UI thread.
        heights = null;
        postInvalidate();
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /**
     * @param playbackMsec The current position of the playback indicator, in milliseconds.
     */
    public void setPlaybackPosition(int playbackMsec) {
        // Convert milliseconds to a sample index, then to a pixel column. With 2000 ms, rate
        // 44100, scale 1024, 1000 samples and drawWidth 500, this is 86.13, rounded to 86, giving
        // 43 px. Results clamp to the drawn columns, 0 to drawWidth - 1.
        int newPlaybackPixels =
                Math.max(
                        0,
                        (int)
                                (((int) ((double) playbackMsec * sampleRate / (sampleScale * 1000.0) + 0.5)
                                        / (float) sampleCount)
                                        * drawWidth));

        newPlaybackPixels = Math.max(0, Math.min(newPlaybackPixels, drawWidth - 1));
        playbackPixels = newPlaybackPixels;

        postInvalidate();
    }

    public final void computeHeights() {
        // Two thirds of the content height, halved, minus 1. A height of 300 with no padding gives
        // 300 / 3 * 2 = 200, then 100 - 1 = 99.
        int halfHeight = (int) ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - verticalPadding * 2) / 3.0F * 2.0F) / 2 - 1;
        // Each column samples the amplitude at floor(i * increment). With 1000 amplitudes and
        // drawWidth 500 the increment is 2, so column 10 uses amplitude 20.
        float increment = (float) amplitudes.length / drawWidth;
        heights = new int[drawWidth];
        for (int i = 0; i < drawWidth; i++) {
            heights[i] = (int) (amplitudes[(int) (i * increment)] * halfHeight);
        }
    }

    /**
     * Converts an amplitude index back to milliseconds. Index 86 at rate 44100 and scale 1024 is
     * 1996.92, rounded to 1997.
     */
    public final int sampleToMillis(int sample) {
        double pixels = (double) sampleScale * 1000.0 * sample / sampleRate;
        return (int) (pixels + 0.5);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        drawWidth = (measuredWidth - getPaddingStart() - getPaddingEnd());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Nothing is drawn until setAudioFile has run.
            if(audioFile == null) return;
            if ((heights == null || resizable)) {
                computeHeights();
            }
            int measuredHeight = getMeasuredHeight();
            // This halfHeight is the vertical centre line of the drawing, not the amplitude scale
            // that computeHeights uses.
            int halfHeight = (measuredHeight - getPaddingBottom()) / 2;
            if (highlightPlayed) {
                canvas.drawRect(getPaddingStart(), circleRadius, getPaddingStart() + playbackPixels, getMeasuredHeight() - getPaddingBottom() - circleRadius, backgroundPaint);
            }

            if (showTicks) {
                // Fifteen ticks span the drawn width at fourteenths, from the start padding to its
                // far end. Odd ticks are 8 dp long and labelled, even ones 4 dp. With
                // audioDuration 14000, tick 7 reads 7000.
                for (int i = 0; i < 15; i++) {
                    float x = i * drawWidth / 14f + getPaddingStart();
                    float y = getPaddingBottom() + circleRadius;
                    int topMargin = (int) ((i % 2 == 1 ? 8 : 4) * getContext().getResources().getDisplayMetrics().density + 0.5f);
                    canvas.drawLine(x, getMeasuredHeight() - y, x, getMeasuredHeight() - y + topMargin, textPaint);
                    if (i % 2 == 1) {
                        // Font metrics top is negative, so subtracting it places the label below
                        // the tick.
                        float textTop = textPaint.getFontMetrics().top;
                        String duration = HelpLauncher.formatDuration((long) ((i * audioDuration) / 14f));
                        canvas.drawText(duration, x, getMeasuredHeight() - y + topMargin - textTop, textPaint);
                    }
                }
            }
            // Holds four floats per column (x0, y0, x1, y1). The loop fills only every 14th
            // column, and the rest stay 0. Each line spans halfHeight - h to halfHeight + h + 1,
            // so a zero height still draws 1 px.
            float[] linesArray = new float[drawWidth * 4];
            for (int i = 0; i < drawWidth; i += 14) {
                int h = 1 + heights[i] + halfHeight;
                linesArray[i * 4] = getPaddingStart() + i;
                linesArray[i * 4 + 1] = halfHeight - heights[i];
                linesArray[i * 4 + 2] = getPaddingStart() + i;
                linesArray[i * 4 + 3] = h;
            }

            int offset = 0;

            // The first 4 * playbackPixels floats are drawn in playedColor and the rest in
            // unplayedColor. Without highlighting, the unplayed part starts one column after the
            // indicator.
            if (!highlightPlayed) {
                wavePaint.setColor(playedColor);
                canvas.drawLines(linesArray, 0, 4 * playbackPixels, wavePaint);
                offset = 4 * (playbackPixels + 1);
                wavePaint.setColor(unplayedColor);
            } else {
                wavePaint.setColor(unplayedColor);
                canvas.drawLines(linesArray, 0, 0, wavePaint);
                wavePaint.setColor(playedColor);
                canvas.drawLines(linesArray, 0, 4 * playbackPixels, wavePaint);
                offset = 4 * playbackPixels;
                wavePaint.setColor(unplayedColor);
            }
            canvas.drawLines(linesArray, offset, linesArray.length - offset, wavePaint);

            // The indicator is a vertical line over the content height, capped by circles of
            // circleRadius at the top and bottom.
            float indicatorX = playbackPixels + getPaddingStart();
            canvas.drawCircle(indicatorX, circleRadius, circleRadius, indicatorPaint);
            canvas.drawCircle(indicatorX, getMeasuredHeight() - getPaddingBottom() - circleRadius, circleRadius, indicatorPaint);
            canvas.drawLine(indicatorX, 0, indicatorX, measuredHeight - getPaddingBottom(), indicatorPaint);
            // In highlight mode the start edge gets flat-coloured circles in the two gradient
            // colours. Its line is then shaded by a vertical gradient from top to bottom, and the
            // shader is cleared first so the circles stay flat.
            if (highlightPlayed) {
                int gradientStart = Color.parseColor("#00D2FF");
                int gradientEnd = Color.parseColor("#285AFC");
                LinearGradient lineGradient = new LinearGradient(0, 0, 0, getMeasuredHeight() - getPaddingBottom(), gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                gradientPaint.setShader(null);
                gradientPaint.setColor(gradientStart);
                canvas.drawCircle(getPaddingStart(), circleRadius, circleRadius, gradientPaint);
                canvas.drawCircle(getPaddingStart(), circleRadius, circleRadius, gradientPaint);
                gradientPaint.setColor(gradientEnd);
                canvas.drawCircle(getPaddingStart(), getMeasuredHeight() - getPaddingBottom() - circleRadius, circleRadius, gradientPaint);
                canvas.drawCircle(getPaddingStart(), getMeasuredHeight() - getPaddingBottom() - circleRadius, circleRadius, gradientPaint);
                gradientPaint.setColor(Color.WHITE);
                gradientPaint.setShader(lineGradient);
                canvas.drawLine(getPaddingStart(), 0, getPaddingStart(), measuredHeight - getPaddingBottom(), gradientPaint);
                canvas.drawLine(getPaddingStart(), 0, getPaddingStart(), measuredHeight - getPaddingBottom(), gradientPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Maps the touch x over the drawn width, padding excluded, to a sample index.
        int x = (int) (((float) (event.getX() - getPaddingStart()) / drawWidth) * sampleCount);
        int position = sampleToMillis(x);

        // Down and move only move the indicator; up and cancel also report the position through
        // onSeek. Returning true consumes every event, so the move and up events keep arriving.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                setPlaybackPosition(position);
                break;

            case MotionEvent.ACTION_MOVE:
                tracking = true;
                setPlaybackPosition(position);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                setPlaybackPosition(position);
                if (waveformListener != null) {
                    ((PlaybackListener) waveformListener).onSeek(position);
                }
                break;

            default:
                break;
        }

        return true;
    }
}
