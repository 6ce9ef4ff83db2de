/*
 * Hands out one InterstitialManager, created when this class loads; every getInstance call returns
 * it.
 */
package unnamed;

/** InterstitialManager's companion: the one shared manager. */
public final class InterstitialManagerCompanion {
    private static final InterstitialManager INSTANCE = new InterstitialManager();

    public InterstitialManager getInstance() {
        return INSTANCE;
    }
}
