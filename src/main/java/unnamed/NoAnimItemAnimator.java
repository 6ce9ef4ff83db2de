/*
 * With change animations off, notifyItemChanged rebinds rows in place instead of cross-fading the
 * old and new views.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The default item animator without change animations (the gift list is refreshed in place). */
public final class NoAnimItemAnimator extends DefaultItemAnimator {
    public NoAnimItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
