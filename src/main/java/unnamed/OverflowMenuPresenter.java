/*
 * Plain mutable state: a menu, its presenter callback, and an int submenu id that is zero until
 * set.
 */
package unnamed;

/** The overflow menu presenter (library internal): its menu, callback and the open submenu's id. */
public class OverflowMenuPresenter {
    public MenuModel menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;
}
