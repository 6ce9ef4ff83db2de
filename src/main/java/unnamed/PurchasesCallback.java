/*
 * Each instance is bound to one query type and the shared map. The map also serves as the lock, so
 * the put and the handler call for both queries run one at a time.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Collects one purchase query's result into the map both queries share, keyed 0 for in-app and 1
 * for subscriptions, and hands the map to the shared handler, which acts once both have answered.
 * The billing stand-in answers with no purchases.
 */
public final class PurchasesCallback {
    public final HashMap results;
    public final ItemClickHandler handler;
    public final int type;

    public PurchasesCallback(HashMap results, ItemClickHandler handler, int type) {
        this.results = results;
        this.handler = handler;
        this.type = type;
    }

    public void onPurchasesResult(List purchases) {
        // Holding the map's lock across the put and the handler call means the handler never reads
        // while the other query is writing.
        synchronized (results) {
            // A second answer of the same type replaces the earlier list.
            results.put(type, purchases);
            handler.onPurchases(results);
        }
    }
}
