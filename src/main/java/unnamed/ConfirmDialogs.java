/*
 * Builds the dialog with AppCompat's AlertDialog and shows it at once; onConfirm is held by the
 * positive button's lambda and runs only on that button, never on back or an outside tap.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** The "leave this screen?" confirmation: OK runs the action, Cancel only closes the dialog. */
public class ConfirmDialogs {

    public static void show(Activity activity, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_exit)
                .setPositiveButton(R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
