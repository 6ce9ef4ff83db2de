/*
 * An InputMethodAccessor that answers every query with nothing, whatever manager is passed: never
 * active, no client and no served view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The accessor used when the input method manager's hidden fields cannot be read (they are not
 * reachable on current platforms): no client, no served view, so the observer does nothing.
 */
public final class NoInputMethodAccessor extends InputMethodAccessor {
    @Override
    public boolean isActive(InputMethodManager inputMethodManager) {
        // False for any manager, even null, because the argument is never read.
        return false;
    }

    @Override
    public Object getClient(InputMethodManager inputMethodManager) {
        return null;
    }

    @Override
    public View getServedView(InputMethodManager inputMethodManager) {
        return null;
    }
}
