/*
 * Implementations hear about menu closes and submenu openings; onOpenSubMenu returns whether the
 * callback handled the opening.
 */
package unnamed;

/** Told when a menu closes or a submenu opens (appcompat's MenuPresenter.Callback, library internal). */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
