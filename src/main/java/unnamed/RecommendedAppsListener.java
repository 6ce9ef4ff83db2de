/*
 * Callback that receives the list of apps once loading completes.
 */
package unnamed;

/** Told on the main thread when the recommended apps have been loaded. */
public interface RecommendedAppsListener {
    void onRecommendedAppsLoaded(AppInfoList apps);
}
