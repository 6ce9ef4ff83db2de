/*
 * Static wrappers over the platform permission calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** Permission helpers (library internal). */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context, String permission) {
        // Context.checkSelfPermission exists only from API 23 on.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean equalsPermission(String permission, String other) {
        // Case is ignored; a null other gives false, and a null permission throws
        // NullPointerException.
        return permission.equalsIgnoreCase(other);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
