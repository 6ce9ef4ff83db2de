/*
 * A Runnable that changes one view's visibility or clickability when run, as chosen by kind, for
 * use as an animation's start or end action.
 */
package unnamed;

import android.view.View;

/**
 * Start and end actions of the recorder's fades: 0 (fade-in start) shows the view and makes it
 * clickable, 1 (fade-out start) makes it unclickable, 2 (fade-out end) hides it.
 */
public final class ViewAnimationAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAnimationAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.setVisibility(View.VISIBLE);
                view.setClickable(true);
                return;
            case 1:
                view.setClickable(false);
                return;
            // Every kind other than 0 and 1 lands here, and INVISIBLE keeps the view's space in
            // the layout, unlike GONE.
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
