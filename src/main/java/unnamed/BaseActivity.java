/*
 * Holds a shared helper for screens built on view bindings.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's and the promo SDK's activities. */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The root view of a view binding: the binding itself when it is a View, else its getRoot().
     */
    public static View bindingRoot(Object binding) {
        if (binding instanceof View) {
            return (View) binding;
        }
        try {
            // Any other object has its public getRoot() called by reflection; an object without
            // that method, or whose call fails, ends in IllegalStateException with the cause
            // attached, and a null binding throws NullPointerException at getClass.
            return (View) binding.getClass().getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Not a view binding: " + binding, e);
        }
    }
}
