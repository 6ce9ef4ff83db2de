/*
 * Adapts EditBinding.inflate to a Kotlin one-argument function, so code that expects a Function1
 * can build the result screen through INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** Inflates the result screen's layout. */
public final class EditBindingInflater implements Function1<LayoutInflater, EditBinding> {
    public static final EditBindingInflater INSTANCE = new EditBindingInflater();

    @Override
    public EditBinding invoke(LayoutInflater inflater) {
        return EditBinding.inflate(inflater);
    }
}
