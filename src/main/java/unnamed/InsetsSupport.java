/*
 * A static-only entry point for ViewCompat's insets-listener setter, which replaces the view's
 * listener; the private constructor blocks instantiation.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Sets a view's window-insets listener (ViewCompat.setOnApplyWindowInsetsListener). */
public final class InsetsSupport {
    private InsetsSupport() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
