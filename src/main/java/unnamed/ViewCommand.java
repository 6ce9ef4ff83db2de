/*
 * A single-method interface: given a view, closeDrawer returns a boolean result.
 */
package unnamed;

import android.view.View;

/** An accessibility command on a view (library internal). */
public interface ViewCommand {
    boolean closeDrawer(View view);
}
