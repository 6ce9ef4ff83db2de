/*
 * show has an empty body, so calling it has no visible effect unless a subclass overrides it.
 */
package unnamed;

import android.app.Activity;

/**
 * Ads stand-in: a loaded full-screen (interstitial) ad. No ad ever loads here (see InterstitialAd),
 * so the app never holds one to show.
 */
public abstract class FullScreenAd {

    public void show(Activity activity) {
    }
}
