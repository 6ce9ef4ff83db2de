/*
 * Holds one item id, fixed at construction.
 */
package unnamed;

/** A menu item as the menu presenter keeps it (library internal). */
public class MenuEntry {
    public final int id;

    public MenuEntry(int id) {
        this.id = id;
    }
}
