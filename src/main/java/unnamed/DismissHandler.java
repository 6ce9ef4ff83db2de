/*
 * Hides the soft keyboard once a dialog using this listener closes, by asking the input method
 * manager to close input for the activity's window. The activity comes from the shared holder, so
 * the holder's activity must be set before the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 4: when the save dialog closes, the keyboard it opened is hidden again. */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final ActivityHolder holder;
    public final int kind;

    public DismissHandler(ActivityHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The decor view's token stands for the whole window, so whichever view holds focus loses
        // the keyboard.
        View focus = holder.activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
