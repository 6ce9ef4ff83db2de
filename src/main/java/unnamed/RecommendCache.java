/*
 * Static holder for the recommended-apps icon cache and listener; the listener is volatile, so a
 * value set on one thread is seen by the loader on another.
 */
package unnamed;

/** The recommended-apps loader's state: its icon cache and the listener it reports to. */
public final class RecommendCache {
    public static final IconCache cache = new IconCache();
    public static volatile RecommendedAppsListener listener;

    private RecommendCache() {
    }

    /** The downloaded gift icons. */
    public static final class IconCache {
        public void reset() {
            // Clears the shared GiftCache entries, so every reader of GiftCache loses them too.
            GiftCache.entries.clear();
        }
    }
}
