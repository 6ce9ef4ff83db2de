/*
 * Singleton exposing two Gson-serialized preferences, a gift list under "gift_list" and an ad
 * config under "ad_config". Each is attached to a property reference at a fixed index. Its static
 * initializer needs Kotrconf.context to be set before this class is first touched. The ad config's
 * default is parsed from a bundled asset, with an empty AdConfigs(0) used instead if anything goes
 * wrong.
 */
package p.d.q.data;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import unnamed.AdConfigs;
import unnamed.BaseRemoteConfig;
import unnamed.Checks;
import unnamed.ConfigProperty;
import unnamed.GiftList;
import unnamed.GsonPref;
import unnamed.Kotrconf;
import unnamed.PropertyRef;
import unnamed.TypeHolder;

public final class RemoteConfig extends BaseRemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    /**
     * Index 0 is giftList and index 1 is adConfig; getAdConfig reads slot 1.
     */
    public static final ConfigProperty[] properties;
    public static final GsonPref giftListConfig;
    public static final GsonPref adConfigStore;

    private RemoteConfig() {
    }

    public final AdConfigs getAdConfig() {
        return (AdConfigs) adConfigStore.getValue(this, properties[1]);
    }

    static {
        PropertyRef giftListRef = new PropertyRef(RemoteConfig.class, "giftList", "getGiftList()Lp/d/q/gift/GiftList;");
        properties = new ConfigProperty[] { giftListRef, new PropertyRef(RemoteConfig.class, "adConfig", "getAdConfig()Lp/d/q/data/AdConfigs;") };
        
        GiftList giftList = new GiftList();
        // The anonymous subclass keeps the generic type at runtime so Gson can rebuild a GiftList.
        Type giftListType = new TypeHolder<GiftList>() {}.type;
        Checks.expressionNotNull("getType(...)", giftListType);
        GsonPref giftListPref = new GsonPref(giftListType, giftList, "gift_list");
        giftListPref.attach(INSTANCE, properties[0]);
        giftListConfig = giftListPref;
        
        Context context = Kotrconf.context;
        // Throwing here fails class initialization, so the first use raises
        // ExceptionInInitializerError and later uses raise NoClassDefFoundError.
        if (context == null) {
            throw new IllegalStateException("Kotrconf has not been initialized.");
        }
        // Default ad config is read from the bundled asset, falling back to an empty one
        AdConfigs defaultAdConfig;
        // Try-with-resources closes the asset stream; any exception while opening, reading or
        // checking the parse result falls through to the empty default.
        try (InputStream inputStream = context.getAssets().open("ad_config")) {
            Gson gson = new Gson();
            Object result = gson.fromJson(new InputStreamReader(inputStream), new TypeHolder<>(AdConfigs.class).type);
            Checks.notNull(result);
            defaultAdConfig = (AdConfigs) result;
        } catch (Exception e) {
            defaultAdConfig = new AdConfigs(0);
        }
        
        Type adConfigType = new TypeHolder<AdConfigs>() {}.type;
        Checks.expressionNotNull("getType(...)", adConfigType);
        GsonPref adConfigPref = new GsonPref(adConfigType, defaultAdConfig, "ad_config");
        adConfigPref.attach(INSTANCE, properties[1]);
        adConfigStore = adConfigPref;
    }
}
