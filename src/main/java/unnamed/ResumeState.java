/*
 * Static promo state shared across screens, with isFirstResume starting true.
 */
package unnamed;

/** The promo SDK's shared state: icon folder, gift rotation index and the recommended apps. */
public final class ResumeState {
    public static String iconDir;
    public static int giftViewIndex;
    public static boolean isFirstResume = true;
    public static GiftList recommendedApps;
    public static GiftList gifts;

    private ResumeState() {
    }

    /** The loaded recommended apps are both the toolbar's rotation and the gift screens' list. */
    public static void updateRecommendedApps(AppInfoList apps) {
        // Both fields point at the same list object, so a change made through one is seen through
        // the other.
        recommendedApps = apps;
        gifts = apps;
    }
}
