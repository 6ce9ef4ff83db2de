/*
 * Dispatches on kind. Kind 0 relays each result to the AdLoadCallback held in target, while kind 1
 * stores a loaded ad or logs the failure's code.
 */
package unnamed;

import android.util.Log;

/**
 * Ads stand-in: the result of an interstitial load. Kind 0 forwards to the wrapped kind-1 callback;
 * kind 1 keeps a loaded ad in its InterstitialManager (and MultiAdapter.holder, the result screen's
 * view of it). The stand-in loader only ever reports a failure.
 */
public final class AdLoadCallback {
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onAdLoaded(FullScreenAd ad) {
        if (kind == 0) {
            ((AdLoadCallback) target).onAdLoaded(ad);
            return;
        }
        ((InterstitialManager) target).ad = ad;
        // The same ad also goes into the shared holder, so both places see it.
        MultiAdapter.holder.get().ad = ad;
    }

    public void onAdFailedToLoad(int errorCode) {
        if (kind == 0) {
            ((AdLoadCallback) target).onAdFailedToLoad(errorCode);
            return;
        }
        Log.i("Ads", "Interstitial not loaded: " + errorCode);
    }
}
