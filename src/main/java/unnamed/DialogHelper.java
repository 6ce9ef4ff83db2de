/*
 * Shows the rate prompt as an AppCompat alert and, when the user agrees, opens a store listing
 * through a market: URI.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/**
 * The rating dialog. With showNow it asks at once (OK opens the app's store page); the home
 * screen's call (showNow false) has no condition of its own and shows nothing.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void show(Activity activity, boolean showNow, boolean fromHome) {
        // A finishing activity is skipped too, since a dialog cannot be attached to an activity
        // that is going away.
        if (!showNow || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> openStorePage(activity, activity.getPackageName()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Opens the store page of a package; nothing happens without a store app. */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            // The URI is handled by whichever installed app claims the market scheme; any package
            // name can be passed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
