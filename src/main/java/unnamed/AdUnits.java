/*
 * getInterstitialId turns a null id, which Gson can set, into an empty string.
 */
package unnamed;

/** Ad unit ids of the ad config (Gson model). */
public final class AdUnits {
    public String interstitialId = "";

    public String getInterstitialId() {
        return interstitialId != null ? interstitialId : "";
    }
}
