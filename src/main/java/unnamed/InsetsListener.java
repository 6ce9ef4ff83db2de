/*
 * Copies the system bars' inset sizes into a view's padding whenever insets are applied; the top
 * padding is always kept.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view clear of the system bars: kind 25 the editor's content (sides and bottom), kind 1
 * the audio selector's list (bottom only, so it scrolls under the bar).
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        } else {
            // Every kind other than 1 lands here: left, right and bottom padding follow the bars.
            view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
