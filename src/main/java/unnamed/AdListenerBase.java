/*
 * Every callback has an empty default body, so a subclass overrides only the events it needs.
 */
package unnamed;

/**
 * Ads stand-in: the listener of a full-screen ad's events. The stand-in ads never load, so these are
 * only called by a test or by CallbackWrapper when a shown ad is dismissed.
 */
public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdEvent(AdEvent adEvent) {
    }
}
