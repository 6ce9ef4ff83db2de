/*
 * Holds the interstitial switch and the ad unit ids. getAdUnits never returns null, even when Gson
 * sets adUnits to null from a null JSON value.
 */
package unnamed;

/** The ad config (Gson model of the "ad_config" value): all defaults mean no interstitial. */
public final class AdConfigs {
    public boolean interstitialEnabled;
    public AdUnits adUnits = new AdUnits();

    public AdConfigs() {
    }

    /** The int is Kotlin's default-arguments marker: every field keeps its default. */
    public AdConfigs(int mask) {
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public AdUnits getAdUnits() {
        return adUnits != null ? adUnits : new AdUnits();
    }
}
