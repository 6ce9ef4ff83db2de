/*
 * Static API-level checks against SDK_INT: isAtLeastT needs at least 33 and isAtLeastR at least
 * 30.
 */
package unnamed;

import android.os.Build;

/** Platform version checks (library internal). */
public final class BuildVersion {
    private BuildVersion() {
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
