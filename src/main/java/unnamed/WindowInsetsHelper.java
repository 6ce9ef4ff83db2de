/*
 * An immutable holder of a single View; it adds no behaviour beyond keeping the reference.
 */
package unnamed;

import android.view.View;

/** The view whose window's system-bar appearance is controlled. */
public final class WindowInsetsHelper {
    public final View view;

    public WindowInsetsHelper(View view) {
        this.view = view;
    }
}
