/*
 * Holds the app's persisted settings in the super_voice_changer preference store and decides when
 * a full-screen ad may be shown. A static block builds one property reference per setting, creates
 * the single instance, then binds each preference to the reference at its index. shouldShowFullAd
 * combines premium status, remote flags and remote limits from RemoteSettings with the locally
 * stored daily count and last show time. It reads the count through getFullAdTodayShowCount, which
 * also resets the count once a day has passed.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data;

import p.d.q.data.LocalConfig;

import unnamed.AppInfo;
import unnamed.BooleanPref;
import unnamed.IntPref;
import unnamed.PrefProperty;
import unnamed.PreferenceStore;
import unnamed.PropertyRef;
import unnamed.ReceiverPropertyRef;
import unnamed.RemoteLongValue;
import unnamed.StaticPropertyRef;
import unnamed.TypedPref;

public final class Prefs extends PreferenceStore {

    /**
     * The indices are fixed. 0 to 7 are the receiver-bound settings, 8 is the daily ad show count
     * and 9 is the last ad show time, and the ad methods read the last two by those numbers.
     */
    public static final PropertyRef[] delegates;

    public static final Prefs instance;

    public static final BooleanPref wasAhaRatingNotShown;

    public static final BooleanPref didSavedAudio;

    public static final BooleanPref didChooseVoiceEffect;

    public static final BooleanPref alsoSaveOriginalVoiceRecord;

    public static final TypedPref localAudioSortOrder;

    public static final IntPref voiceMessageDelayPlay;

    public static final BooleanPref voiceMessageShowGuide;

    public static final BooleanPref voiceMessageIncreaseVolumeWhilePlaying;

    public static final TypedPref fullAdDailyShowCount;

    public static final TypedPref fullAdLastShowTime;

    public static final String prefsName = "super_voice_changer";

    static {
        // the instance is still null while the references are created
        Prefs receiver = Prefs.instance;
        PropertyRef[] refs = new PropertyRef[10];
        refs[0] = new ReceiverPropertyRef(receiver, Prefs.class, "wasAhaRatingNotShown", "getWasAhaRatingNotShown()Z", 0);
        refs[1] = new ReceiverPropertyRef(receiver, Prefs.class, "didSavedAudio", "getDidSavedAudio()Z", 0);
        refs[2] = new ReceiverPropertyRef(receiver, Prefs.class, "didChooseVoiceEffect", "getDidChooseVoiceEffect()Z", 0);
        refs[3] = new ReceiverPropertyRef(receiver, Prefs.class, "alsoSaveOriginalVoiceRecord", "getAlsoSaveOriginalVoiceRecord()Z", 0);
        refs[4] = new ReceiverPropertyRef(receiver, Prefs.class, "localAudioSortOrder", "getLocalAudioSortOrder()Ljava/lang/String;", 0);
        refs[5] = new ReceiverPropertyRef(receiver, Prefs.class, "voiceMessageDelayPlay", "getVoiceMessageDelayPlay()I", 0);
        refs[6] = new ReceiverPropertyRef(receiver, Prefs.class, "voiceMessageShowGuide", "getVoiceMessageShowGuide()Z", 0);
        refs[7] = new ReceiverPropertyRef(receiver, Prefs.class, "voiceMessageIncreaseVolumeWhilePlaying", "getVoiceMessageIncreaseVolumeWhilePlaying()Z", 0);
        refs[8] = new StaticPropertyRef(Prefs.class, "_fullAdCurrentDailyShowCount", "get_fullAdCurrentDailyShowCount()J");
        refs[9] = new StaticPropertyRef(Prefs.class, "fullAdLastShowTime", "getFullAdLastShowTime()J");
        // The references are built before the instance, and the instance is created before any
        // preference, because every bind call takes both.
        delegates = refs;

        instance = new Prefs();

        BooleanPref ahaRating = PreferenceStore.booleanPref(instance, true, null, 6);
        ahaRating.bind(instance, delegates[0]);
        wasAhaRatingNotShown = ahaRating;

        BooleanPref savedAudio = PreferenceStore.booleanPref(instance, false, null, 6);
        savedAudio.bind(instance, delegates[1]);
        didSavedAudio = savedAudio;

        BooleanPref choseEffect = PreferenceStore.booleanPref(instance, false, null, 6);
        choseEffect.bind(instance, delegates[2]);
        didChooseVoiceEffect = choseEffect;

        BooleanPref saveOriginal = PreferenceStore.booleanPref(instance, false, null, 6);
        saveOriginal.bind(instance, delegates[3]);
        alsoSaveOriginalVoiceRecord = saveOriginal;

        // The sort order string is an SQL ordering clause that sorts by title, case-insensitively,
        // in ascending order.
        TypedPref sortOrder = new TypedPref("title COLLATE NOCASE ASC", 1);
        sortOrder.bind(instance, delegates[4]);
        localAudioSortOrder = sortOrder;

        IntPref delayPlay = PreferenceStore.intPref(instance, 3, 6);
        delayPlay.bind(instance, delegates[5]);
        voiceMessageDelayPlay = delayPlay;

        BooleanPref showGuide = PreferenceStore.booleanPref(instance, true, null, 6);
        showGuide.bind(instance, delegates[6]);
        voiceMessageShowGuide = showGuide;

        BooleanPref increaseVolume = PreferenceStore.booleanPref(instance, true, null, 6);
        increaseVolume.bind(instance, delegates[7]);
        voiceMessageIncreaseVolumeWhilePlaying = increaseVolume;

        TypedPref dailyShowCount = new TypedPref("FULL_AD_CURRENT_DAILY_SHOW_COUNT", 0);
        dailyShowCount.bind(instance, delegates[8]);
        fullAdDailyShowCount = dailyShowCount;

        TypedPref lastShowTime = new TypedPref("FULL_AD_LAST_SHOW_TIME", 0);
        lastShowTime.bind(instance, delegates[9]);
        fullAdLastShowTime = lastShowTime;
    }

    private Prefs() {
    }

    @Override
    public final String prefsName() {
        return prefsName;
    }

    /**
     * Returns true only when every check below passes; any failed check falls through to false.
     */
    public final boolean shouldShowFullAd() {
        String tag = AppInfo.tag;
        // Premium users never get a full ad; for everyone else the remote open flag must also be
        // true.
        if (!LocalConfig.INSTANCE.isPremium()) {
            RemoteSettings remoteSettings = RemoteSettings.instance;
            PrefProperty openFullAd = RemoteSettings.isOpenFullAd;
            PropertyRef[] property = RemoteSettings.properties;
            if (((Boolean) openFullAd.getValue(remoteSettings, property[2])).booleanValue()) {
                long todayCount = getFullAdTodayShowCount();
                RemoteLongValue fullAdDailyMaxShow = RemoteSettings.fullAdDailyMaxShow;
                PropertyRef[] property2 = RemoteSettings.properties;

                Number dailyMax = (Number) (fullAdDailyMaxShow.getValue(remoteSettings, property2[0]));

                // Once today's count reaches the remote daily maximum, no ad is shown.
                if (todayCount >= dailyMax.longValue()) {
                    return false;
                }

                PropertyRef lastShowRef = delegates[9]; // fullAdLastShowTime
                Object value = fullAdLastShowTime.getValue(this, lastShowRef);
                // The ad is allowed only if at least the remote interval has passed since the last
                // show. For example, with an interval of 180000 ms, a last show 200 s ago passes
                // and one 100 s ago does not.
                if (System.currentTimeMillis() - ((Number) value).longValue() >= ((Number) RemoteSettings.fullAdShowInterval.getValue(remoteSettings, property2[1])).longValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final long getFullAdTodayShowCount() {
        PropertyRef countRef = delegates[8];
        Object value = fullAdDailyShowCount.getValue(this, countRef);
        long count = ((Number) value).longValue();
        // The day window is 86400000 ms, which is 24 hours, counted from the last show time rather
        // than from midnight. For example, a count of 3 with the last show 25 hours ago is reset
        // to 0.
        if (System.currentTimeMillis() - ((Number) fullAdLastShowTime.getValue(this, delegates[9])).longValue() < 86400000) {
            return count;
        }
        // The reset is written to storage, so the stored count matches the 0 that is returned.
        fullAdDailyShowCount.setValue(this, delegates[8], 0L);
        return 0;
    }
}
