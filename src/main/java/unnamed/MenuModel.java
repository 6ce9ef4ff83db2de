/*
 * Extends Menu with access to the root menu and with a close call that says whether every menu is
 * closing.
 */
package unnamed;

import android.view.Menu;

/**
 * A menu with a root (for submenus) that can be closed, as the menu callbacks use it.
 */
public interface MenuModel extends Menu {

    MenuModel getRootMenu();

    void close(boolean allMenusAreClosing);
}
