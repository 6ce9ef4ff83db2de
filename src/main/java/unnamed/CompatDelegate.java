/*
 * Keeps a delegate's panel states, window and flags, and leaves closing panels and reporting their
 * close to subclasses.
 */
package unnamed;

import android.view.Window;

/** The panels an AppCompat delegate shows (library internal). */
public abstract class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public abstract void callOnPanelClosed(int featureId, PanelState panel, MenuModel menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);
}
