/*
 * Wraps an AppCompat ActionMode in a delegating subclass and caches the wrapper in the mode's tag,
 * so wrap() returns the same handle every time for one mode. Every override passes straight to the
 * wrapped mode, and the handle keeps no state beyond that reference.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.ActionMode;

/**
 * An AppCompat ActionMode as the selection callbacks see it: it forwards everything to the real
 * mode, so title changes and finish() act on the bar on screen. The wrapper is kept in the mode's
 * tag, so one mode always has one handle.
 */
public final class ActionModeHandle extends ActionMode {
    public final ActionMode mode;

    private ActionModeHandle(ActionMode mode) {
        this.mode = mode;
    }

    /**
     * Null comes back as null, and a handle comes back as it is, so wrapping twice never nests. A
     * tag holding a handle counts only if that handle wraps this very mode; otherwise a new handle
     * is made and stored in the tag.
     */
    public static ActionModeHandle wrap(ActionMode mode) {
        if (mode == null || mode instanceof ActionModeHandle) {
            return (ActionModeHandle) mode;
        }
        Object tag = mode.getTag();
        if (tag instanceof ActionModeHandle && ((ActionModeHandle) tag).mode == mode) {
            return (ActionModeHandle) tag;
        }
        ActionModeHandle handle = new ActionModeHandle(mode);
        // Overwrites any tag the mode already carried.
        mode.setTag(handle);
        return handle;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
