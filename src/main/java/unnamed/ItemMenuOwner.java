package unnamed;

/**
 * Holds the row a popup menu was opened for, read by the menu callback when an item is chosen.
 */
public class ItemMenuOwner {
    // An ItemMenuContext, or null while no row menu is open.
    public Object menuContext;
}
