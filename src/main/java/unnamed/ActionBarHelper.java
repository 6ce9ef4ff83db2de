/*
 * Passes title and home-button settings straight to the wrapped ActionBar. The bar must be
 * non-null, because every method calls it directly.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;

/** A thin wrapper over the support action bar. */
public final class ActionBarHelper {
    public final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitleText(String title) {
        actionBar.setTitle(title);
    }

    public void setTitleResource(int resId) {
        // Takes a string resource id, which the bar resolves itself.
        actionBar.setTitle(resId);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void enableHomeButton() {
        actionBar.setHomeButtonEnabled(true);
    }
}
