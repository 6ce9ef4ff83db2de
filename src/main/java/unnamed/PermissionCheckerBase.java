/*
 * Instance checks built on PermissionUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Base permission checks (library internal): a plain self-permission check, denied for good when no rationale is offered. */
public class PermissionCheckerBase {
    public final int version;

    public PermissionCheckerBase(int version) {
        this.version = version;
    }

    public boolean hasPermission(Context context, String permission) {
        return PermissionUtils.checkPermission(context, permission);
    }

    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        // Android offers no rationale before the first request either, so this also returns true
        // for a permission that was never asked for; the result only means "permanently denied"
        // after the user has denied at least once.
        return !PermissionUtils.checkPermission(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
