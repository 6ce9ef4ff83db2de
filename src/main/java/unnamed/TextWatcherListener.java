/*
 * One callback taking the dialog and the input's Editable, which TextDialog.onButton calls before
 * onPositive.
 */
package unnamed;

import android.text.Editable;

/** The input callback of a TextDialog: called with the entered text when the positive button is pressed. */
public interface TextWatcherListener {
    void onFileNameChanged(TextDialog dialog, Editable input);
}
