/*
 * Picks the permission once, when the class loads: READ_MEDIA_AUDIO on API 33 and later,
 * READ_EXTERNAL_STORAGE before that.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

/** The permissions the editor needs to open a file: reading the device's audio. */
public final class AppPermissions {
    public static final String[] REQUIRED = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private AppPermissions() {
    }
}
