/*
 * Refines permission checks from PermissionCheckerBase across Android versions for storage,
 * media-location, background-location and activity-recognition permissions. hasMediaReadAccess
 * picks the read permission by platform and target SDK. Both overrides use it for
 * ACCESS_MEDIA_LOCATION, which counts only while media can be read. Other permissions go to the
 * base class, except for the storage case handled here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

public class ScopedPermissionChecker extends PermissionCheckerBase {
   public final boolean hasMediaReadAccess(Context context) {
      // On Android 13 or later targeting SDK 33 or above, READ_MEDIA_IMAGES or all-files access
      // grants reads; checkSelfPermission returns 0 when granted.
      if (BuildVersion.isAtLeastT() && context.getApplicationInfo().targetSdkVersion >= 33) {
         return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 || this.hasPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
      } else {
         // On Android 11 or later targeting 30 or above, READ_EXTERNAL_STORAGE or
         // MANAGE_EXTERNAL_STORAGE is enough; otherwise only READ_EXTERNAL_STORAGE is checked
         // through PermissionUtils.
         return BuildVersion.isAtLeastR() && context.getApplicationInfo().targetSdkVersion >= 30
            ? context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 || this.hasPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
            : PermissionUtils.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
      }
   }

   @Override
   public boolean hasPermission(Context context, String permission) {
      // ACCESS_MEDIA_LOCATION counts as granted only together with media read access.
      if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
         return this.hasMediaReadAccess(context) && context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
      } else if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")
         && !PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
         // Below Android 11, MANAGE_EXTERNAL_STORAGE is reported missing unless the app runs with
         // legacy external storage.
         if (!BuildVersion.isAtLeastR() && PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !Environment.isExternalStorageLegacy()) {
            return false;
         } else {
            return super.hasPermission(context, permission);
         }
      } else {
         // Background location and activity recognition skip the base class and are checked
         // directly.
         return PermissionUtils.checkPermission(context, permission);
      }
   }

   @Override
   public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
      if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
         // A denied fine-location permission decides the result first: it is permanent when no
         // rationale should be shown for fine location.
         if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            return !PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
         }

         // With fine location granted, background location is permanently denied only if it is
         // itself denied with no rationale due.
         if (activity.checkSelfPermission(permission) != 0 && !PermissionUtils.shouldShowRationale(activity, permission)) {
            return true;
         }
      } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
         // Media location is judged permanently denied only while media read access is held.
         if (this.hasMediaReadAccess(activity) && activity.checkSelfPermission(permission) != 0 && !PermissionUtils.shouldShowRationale(activity, permission)) {
            return true;
         }
      } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
         // A granted activity-recognition permission is never permanently denied; a denied one is,
         // when no rationale should be shown.
         if (activity.checkSelfPermission(permission) == 0) {
            return false;
         }

         if (!PermissionUtils.shouldShowRationale(activity, permission)) {
            return true;
         }
      } else {
         // Matches hasPermission: below Android 11 without legacy storage, all-files access counts
         // as permanently denied.
         if (!BuildVersion.isAtLeastR() && PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !Environment.isExternalStorageLegacy()) {
            return true;
         }

         return super.isPermissionPermanentlyDenied(activity, permission);
      }

      // Reached by the three special branches when their conditions do not hold.
      return false;
   }

   /**
    * The int goes unchanged to the base constructor.
    */
   public ScopedPermissionChecker(int i) {
      super(i);
   }
}
