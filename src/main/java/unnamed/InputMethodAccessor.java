/*
 * Declares three abstract reads of InputMethodManager state, whether it is active, its client and
 * its served view, for subclasses to implement.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodAccessor {
    public abstract boolean isActive(InputMethodManager inputMethodManager);

    public abstract Object getClient(InputMethodManager inputMethodManager);

    public abstract View getServedView(InputMethodManager inputMethodManager);
}
