/*
 * A mutable pair of a feature id, zero by default, and its menu.
 */
package unnamed;

/** A panel and the menu it shows (library internal). */
public class PanelState {
    public int featureId;
    public MenuModel menu;
}
