/*
 * Exposes the remove-ads product id and a purchase entry point that logs the request and reports
 * the product as not bought.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Billing stand-in for the remove-ads purchase: there is no billing service here, so every purchase
 * ends unpaid and nothing is stored. Only a purchase result may set LocalConfig's remove-ads or
 * purchased prefs; here none ever comes (a test may set them itself).
 */
public final class RemoveAdsBilling {
    public static final String PRODUCT_REMOVE_ADS = "remove_ads";

    private RemoveAdsBilling() {
    }

    /** Runs the purchase flow of a product; answers whether it was paid. */
    public static boolean purchase(Activity activity, String productId) {
        // Only logs; no purchase UI opens and nothing is stored.
        Log.i("Billing", "No billing service: " + productId + " not purchased");
        // Always false, so every caller's paid branch is skipped.
        return false;
    }
}
