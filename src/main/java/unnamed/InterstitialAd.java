/*
 * load ignores the context, ad unit and request, and reports the failure on the calling thread
 * before it returns, so callers always take the failure path.
 */
package unnamed;

import android.content.Context;

/**
 * Ads stand-in for loading interstitials (the ad SDK is not used here): every load reports no fill,
 * so no ad is ever shown.
 */
public abstract class InterstitialAd extends FullScreenAd {
    /** The no-fill error code of the ads SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback callback) {
        callback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
