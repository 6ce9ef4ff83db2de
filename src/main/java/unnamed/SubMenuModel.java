/*
 * Extends MenuModel with two getters that lead back up the menu tree: the parent menu and the
 * opening item.
 */
package unnamed;

/** A submenu: its parent menu and the item that opens it (library internal). */
public interface SubMenuModel extends MenuModel {
    MenuModel getParentMenu();

    MenuEntry getItem();
}
