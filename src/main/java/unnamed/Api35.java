/*
 * Adds nothing to InsetsControllerLegacy and hands the window and the helper to it.
 */
package unnamed;

import android.view.Window;

public class Api35 extends InsetsControllerLegacy {
    public Api35(Window window, WindowInsetsHelper helper) {
        super(window, helper);
    }
}
