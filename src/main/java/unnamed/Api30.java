/*
 * Adds nothing to InsetsControllerLegacy; its constructor receives the window and the helper.
 */
package unnamed;

import android.view.Window;

public class Api30 extends InsetsControllerLegacy {
    public Api30(Window window, WindowInsetsHelper helper) {
        super(window, helper);
    }
}
