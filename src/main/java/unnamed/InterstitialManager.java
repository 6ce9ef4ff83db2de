/*
 * Holds the single shared slot for a preloaded full-screen ad, reached through Companion; ad is a
 * plain public field with no locking.
 */
package unnamed;

/**
 * Ads stand-in: holds the interstitial the editor preloads for the result screen. Ads never fill
 * here, so ad stays null. The result screen reads the same ad through MultiAdapter.holder; a loaded
 * ad is put in both (AdLoadCallback) and dropped from both when it closes (AdEventForwarder).
 */
public final class InterstitialManager {
    public static final InterstitialManagerCompanion Companion = new InterstitialManagerCompanion();

    public FullScreenAd ad;
}
