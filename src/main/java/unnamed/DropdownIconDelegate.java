/*
 * Holds a dropdown field's state: the attached text view, whether its popup is open, and the
 * icon's checked flag.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

/** A dropdown field's end icon, checked while the popup shows (library internal). */
public class DropdownIconDelegate {
    public AutoCompleteTextView autoComplete;
    public boolean popupShowing;
    public boolean iconChecked;

    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
