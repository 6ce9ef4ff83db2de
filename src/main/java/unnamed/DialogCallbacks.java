/*
 * Dismisses the dialog whichever button fired, so one instance can serve as positive, negative or
 * neutral listener.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 12: a dialog button that only closes the dialog. */
public final class DialogCallbacks implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
