/*
 * Checks the full-screen ad gate in Prefs. fullAd stores a daily show count and a last-show time a
 * given number of ms ago, then asks shouldShowFullAd. The test walks through the remote switch,
 * the minimum interval, the daily cap, the 24-hour reset and the remove-ads setting, and restores
 * the shared static settings in finally.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p.d.q.data.LocalConfig;
import unnamed.Kotrconf;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    static boolean fullAd(long count, long agoMs) {
        Prefs.fullAdDailyShowCount.setValue(Prefs.instance, Prefs.delegates[8], count);
        Prefs.fullAdLastShowTime.setValue(Prefs.instance, Prefs.delegates[9], System.currentTimeMillis() - agoMs);
        return Prefs.instance.shouldShowFullAd();
    }

    @Test
    public void fullAdKeepsTheSwitchTheDailyCapTheIntervalAndThe24HourReset() {
        // With the remote switch off, the ad is refused even at count 0 and 200 s.
        Kotrconf.values.put("is_open_full_ad", false);
        assertEquals(false, fullAd(0, 200_000));
        Kotrconf.values.put("is_open_full_ad", true);
        try {
            assertEquals(true, fullAd(0, 200_000));
            // The minimum interval lies above 170 s and at most 190 s: 170_000 ms is refused and
            // 190_000 ms is allowed.
            assertEquals(false, fullAd(2, 170_000));
            assertEquals(true, fullAd(2, 190_000));
            // The daily cap is 3: a count of 2 passes, and a count of 3 is refused even with the
            // interval met.
            assertEquals(false, fullAd(3, 190_000));
            assertEquals(3, Prefs.instance.getFullAdTodayShowCount());
            // A day is 86_400_000 ms. One second short keeps the cap; one second over resets the
            // stored count to 0 and allows the ad again.
            assertEquals(false, fullAd(3, 86_399_000));
            assertEquals(true, fullAd(3, 86_401_000));
            assertEquals(0L, Prefs.fullAdDailyShowCount.getValue(Prefs.instance, Prefs.delegates[8]));
            LocalConfig.isRemoveAdsProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[0], true);
            assertEquals(false, fullAd(0, 200_000));
        } finally {
            LocalConfig.isRemoveAdsProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[0], false);
            Kotrconf.values.put("is_open_full_ad", false);
        }
    }
}
