/*
 * Holds one mutable static string, set when the class loads.
 */
package unnamed;

/** Promo SDK tag (read only as a dead read by Prefs). */
public final class AppInfo {
    public static String tag = "AppInfo";

    private AppInfo() {
    }
}
