/*
 * Feeds timed amplitude ticks into RecorderVisualizer and checks how they are grouped into bars. A
 * bar appears only once its ticks fill about 50 ms. Its value is the truncated mean of those
 * ticks, passed through the normalizer. The tick length may change from one bar to the next.
 */
package com.lantaro.iivisu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecorderVisualizerTest {
    @Test
    public void ticksAreAveragedIntoOneBarPerApproximateBarDuration() {
        RecorderVisualizer v = new RecorderVisualizer(RuntimeEnvironment.getApplication(), null);
        // 50 ms bars of 20 ms ticks: two ticks a bar, their mean through the square root.
        v.addAmplitude(100, 20);
        assertTrue(v.getAmps().isEmpty());
        v.addAmplitude(300, 20);
        // (100 + 300) / 2 = 200, whose square root 14.14 is kept as 14.
        assertEquals(Arrays.asList(14), v.getAmps());
        // 16 ms ticks: three a bar, the mean truncated: 56 / 3 = 18.67 gives 18.
        v.setAmpNormalizer(a -> a);
        v.addAmplitude(10, 16);
        v.addAmplitude(20, 16);
        assertEquals(1, v.getAmps().size());
        v.addAmplitude(26, 16);
        assertEquals(Arrays.asList(14, 18), v.getAmps());
        // The cursor stands just past the second bar's three ticks.
        assertEquals(4f, v.cursorPosition, 0f);
    }
}
