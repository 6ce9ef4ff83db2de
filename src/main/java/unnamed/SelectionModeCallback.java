/*
 * Adapts AppCompat's ActionMode.Callback to methods that take an ActionModeHandle instead of the
 * raw mode. An implementer writes only the four handle overloads. AppCompat invokes the default
 * methods, which wrap the mode with ActionModeHandle.wrap on each call. They pass the menu, item
 * and return value through unchanged.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * The multi-select contextual bar's callback. AppCompat calls the ActionMode methods; each wraps the
 * mode in an ActionModeHandle and forwards to the overload the implementation writes.
 */
public interface SelectionModeCallback extends ActionMode.Callback {

    boolean onCreateActionMode(ActionModeHandle mode, Menu menu);

    boolean onPrepareActionMode(ActionModeHandle mode, Menu menu);

    boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);

    void onDestroyActionMode(ActionModeHandle mode);

    @Override
    default boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The implementation's boolean goes straight back to AppCompat, and a false return from
        // creation keeps the action mode from starting.
        return onCreateActionMode(ActionModeHandle.wrap(mode), menu);
    }

    @Override
    default boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return onPrepareActionMode(ActionModeHandle.wrap(mode), menu);
    }

    @Override
    default boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return onActionItemClicked(ActionModeHandle.wrap(mode), item);
    }

    @Override
    default void onDestroyActionMode(ActionMode mode) {
        onDestroyActionMode(ActionModeHandle.wrap(mode));
    }
}
