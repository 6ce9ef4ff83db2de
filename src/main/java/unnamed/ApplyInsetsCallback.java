/*
 * Sets the view's bottom padding to the height of the navigation bar inset and keeps its other
 * three paddings. It acts the same for every kind.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 8: pads a list's bottom by the navigation bar, so its last row is not hidden behind it. */
public final class ApplyInsetsCallback implements OnApplyWindowInsetsListener {
    public final int kind;

    public ApplyInsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // Replaces the bottom padding instead of adding to it, so repeated inset passes don't
        // stack.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
