/*
 * Answers every owned-purchases query at once with an empty list, whatever type or products are
 * asked for.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Billing stand-in for the owned-purchases query: there is no billing service here, so every query
 * answers with no purchases.
 */
public class BillingManager {
    /**
     * The in-app list holds only the remove-ads product, and no subscriptions are listed.
     */
    public List<String> inappProducts = Collections.singletonList(RemoveAdsBilling.PRODUCT_REMOVE_ADS);
    public List<String> subsProducts = Collections.emptyList();

    public void queryPurchases(String type, List<String> products, PurchasesCallback callback) {
        callback.onPurchasesResult(Collections.emptyList());
    }
}
