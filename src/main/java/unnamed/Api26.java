/*
 * Adds nothing to InsetsControllerLegacy; the window and the helper go to its constructor.
 */
package unnamed;

import android.view.Window;

public class Api26 extends InsetsControllerLegacy {
    public Api26(Window window, WindowInsetsHelper helper) {
        super(window, helper);
    }
}
