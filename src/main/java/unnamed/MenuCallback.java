/*
 * Lets one callback serve popup menus too: the default onMenuItemClick passes a null menu on to
 * onMenuItemSelected.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * A row popup menu's callback: PopupMenu calls onMenuItemClick, which forwards to
 * onMenuItemSelected (a popup has no menu model to pass).
 */
public interface MenuCallback extends PopupMenu.OnMenuItemClickListener {

    /**
     * Implementations must accept a null menu, since popup clicks always pass one.
     */
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return onMenuItemSelected(null, item);
    }
}
