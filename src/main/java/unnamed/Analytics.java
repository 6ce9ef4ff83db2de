/*
 * Shares one provider, created when the class loads; the field is final.
 */
package unnamed;

/** The app's analytics entry point (a stand-in, see AnalyticsProvider). */
public final class Analytics {
    public static final AnalyticsProvider provider = new AnalyticsProvider();

    private Analytics() {
    }
}
