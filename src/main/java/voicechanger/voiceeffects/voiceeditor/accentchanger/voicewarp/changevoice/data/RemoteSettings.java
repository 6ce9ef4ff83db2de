/*
 * Declares the remotely configured values that gate full-screen ads: the daily maximum number of
 * shows, the minimum interval between shows, and whether full ads are enabled at all.
 * Prefs.shouldShowFullAd reads them through the references at indices 0, 1 and 2.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data;

import unnamed.FullAdOpenProperty;
import unnamed.PropertyRef;
import unnamed.RemoteConfigStore;
import unnamed.RemoteLongValue;
import unnamed.RemotePropertyRef;

public final class RemoteSettings extends RemoteConfigStore {

    public static final PropertyRef[] properties;
    public static final RemoteSettings instance;
    public static final RemoteLongValue fullAdDailyMaxShow;
    public static final RemoteLongValue fullAdShowInterval;
    public static final FullAdOpenProperty isOpenFullAd;

    static {
        PropertyRef[] refs = new PropertyRef[3];
        refs[0] = new RemotePropertyRef(RemoteSettings.class, "fullAdDailyMaxShow", "getFullAdDailyMaxShow()J");
        refs[1] = new RemotePropertyRef(RemoteSettings.class, "fullAdShowInterval", "getFullAdShowInterval()J");
        refs[2] = new RemotePropertyRef(RemoteSettings.class, "isOpenFullAd", "isOpenFullAd()Z");
        properties = refs;

        // The instance must exist before the values are attached, because each attach call takes
        // it together with its reference.
        instance = new RemoteSettings();

        RemoteLongValue dailyMaxShow = new RemoteLongValue("full_ad_daily_max_show", 3L);
        dailyMaxShow.attach(instance, properties[0]);
        fullAdDailyMaxShow = dailyMaxShow;

        // 180000 ms is three minutes between full ads.
        RemoteLongValue showInterval = new RemoteLongValue("full_ad_show_interval", 180000L);
        showInterval.attach(instance, properties[1]);
        fullAdShowInterval = showInterval;

        FullAdOpenProperty openFullAd = new FullAdOpenProperty(1);
        openFullAd.attach(instance, properties[2]);
        isOpenFullAd = openFullAd;
    }

    private RemoteSettings() {
    }
}
