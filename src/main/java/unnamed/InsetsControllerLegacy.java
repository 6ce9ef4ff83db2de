/*
 * Sets whether a window's status bar uses dark icons for a light background. It builds a new
 * WindowInsetsControllerCompat from the window and the helper's view on every call rather than
 * keeping one.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Controls the system bars' appearance of a window (through WindowInsetsControllerCompat, which
 * picks the API level's own way). The Api* subclasses are the same controller for newer levels.
 */
public class InsetsControllerLegacy {
    public final Window window;
    public final WindowInsetsHelper helper;

    public InsetsControllerLegacy(Window window, WindowInsetsHelper helper) {
        this.window = window;
        this.helper = helper;
    }

    public void setAppearanceLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, helper.view).setAppearanceLightStatusBars(light);
    }
}
