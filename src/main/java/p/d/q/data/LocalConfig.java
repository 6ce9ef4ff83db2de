/*
 * Singleton of preference-backed flags stored under the prefs name "rapidev": ads removed,
 * purchased, a gift icon index, and app-open ad throttling through a last-show time and a daily
 * show count. The static block builds one property reference per value, creates each pref, and
 * attaches it to INSTANCE with the matching slot. The getters then read through the pref using
 * that same slot index. showAds is derived once, after every pref is attached.
 */
package p.d.q.data;

import unnamed.BaseConfig;
import unnamed.BooleanPref;
import unnamed.ConfigProperty;
import unnamed.IntPref;
import unnamed.LongPref;
import unnamed.MutablePropertyRef;

public final class LocalConfig extends BaseConfig {
    public static final LocalConfig INSTANCE = new LocalConfig();
    public static final String PREF_NAME = "rapidev";

    /**
     * The order is fixed: 0 isRemoveAds, 1 giftIconIndex, 2 isPurchased, 3 last show time, 4 daily
     * count. The getters index into this array by position.
     */
    public static final ConfigProperty[] properties;
    public static final LongPref appOpenAdsLastShowTimeProp;
    public static final LongPref appOpenAdsDailyShowCountProp;
    public static final BooleanPref isRemoveAdsProp;
    public static final IntPref giftIconIndexProp;
    public static final BooleanPref isPurchasedProp;
    /**
     * As a static final computed at class load, it does not follow later changes to either flag.
     */
    public static final boolean showAds;

    private LocalConfig() {
    }

    public final boolean isRemoveAds() {
        return ((Boolean) isRemoveAdsProp.getValue(this, properties[0])).booleanValue();
    }

    public final boolean isPurchased() {
        return ((Boolean) isPurchasedProp.getValue(this, properties[2])).booleanValue();
    }

    /** Premium means ads removed or a purchase made; both are stored prefs only a purchase sets. */
    public final boolean isPremium() {
        return isRemoveAds() || isPurchased();
    }

    /**
     * The count counts only within 86,400,000 ms (24 hours) of the last recorded show, a rolling
     * window rather than a calendar day. For a show 25 hours ago, the stored count is reset to 0
     * and 0 is returned. With the default last-show time of 0, the first call resets it.
     */
    public final long getAppOpenAdsDailyShowCount() {
        long appOpenAdsDailyShowCount = ((Number) appOpenAdsDailyShowCountProp.getValue(this, properties[4])).longValue();
        if (System.currentTimeMillis() - ((Number) appOpenAdsLastShowTimeProp.getValue(this, properties[3])).longValue() < 86400000) {
            return appOpenAdsDailyShowCount;
        }
        appOpenAdsDailyShowCountProp.setValue(this, properties[4], 0L);
        return 0L;
    }

    @Override
    public final String prefsName() {
        return PREF_NAME;
    }

    static {
        // INSTANCE is assigned above this block in textual order, so it is already non-null when
        // the prefs are attached here.
        MutablePropertyRef isRemoveAdsRef = new MutablePropertyRef(LocalConfig.class, "isRemoveAds", "isRemoveAds()Z");
        MutablePropertyRef giftIconIndexRef = new MutablePropertyRef(LocalConfig.class, "giftIconIndex", "getGiftIconIndex()I");
        MutablePropertyRef isPurchasedRef = new MutablePropertyRef(LocalConfig.class, "isPurchased", "isPurchased()Z");
        MutablePropertyRef lastShowTimeRef = new MutablePropertyRef(LocalConfig.class, "appOpenAdsLastShowTime", "getAppOpenAdsLastShowTime()J");
        MutablePropertyRef dailyShowCountRef = new MutablePropertyRef(LocalConfig.class, "_appOpenAdsCurrentDailyShowCount", "get_appOpenAdsCurrentDailyShowCount()J");
        properties = new ConfigProperty[]{isRemoveAdsRef, giftIconIndexRef, isPurchasedRef, lastShowTimeRef, dailyShowCountRef};
        BooleanPref isRemoveAdsPref = BaseConfig.booleanPref$default(INSTANCE, false, "IS_ADS_REMOVED", 4);
        ConfigProperty[] kPropertyArr = properties;
        isRemoveAdsPref.attach(INSTANCE, kPropertyArr[0]);
        isRemoveAdsProp = isRemoveAdsPref;
        IntPref giftIconIndexPref = BaseConfig.intPref$default(INSTANCE, 0, 4);
        giftIconIndexPref.attach(INSTANCE, kPropertyArr[1]);
        giftIconIndexProp = giftIconIndexPref;
        BooleanPref isPurchasedPref = BaseConfig.booleanPref$default(INSTANCE, false, "IS_PURCHASED", 4);
        isPurchasedPref.attach(INSTANCE, kPropertyArr[2]);
        isPurchasedProp = isPurchasedPref;
        LongPref longPref = new LongPref("APP_OPEN_ADS_LAST_SHOW_TIME", 0);
        longPref.attach(INSTANCE, kPropertyArr[3]);
        appOpenAdsLastShowTimeProp = longPref;
        LongPref longPref2 = new LongPref("APP_OPEN_ADS_CURRENT_DAILY_SHOW_COUNT", 0);
        longPref2.attach(INSTANCE, kPropertyArr[4]);
        appOpenAdsDailyShowCountProp = longPref2;
        // Equivalent to !isPremium(); it must run after both prefs are attached, because it reads
        // them.
        showAds = (INSTANCE.isRemoveAds() || INSTANCE.isPurchased()) ? false : true;
    }
}
