/*
 * A stateless Function1 from LayoutInflater to MainBinding, so code that takes a binding factory
 * can build the home screen's binding. The single INSTANCE serves every caller.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** Inflates the home screen's layout. */
public final class MainBindingInflater implements Function1<LayoutInflater, MainBinding> {
    public static final MainBindingInflater INSTANCE = new MainBindingInflater();

    @Override
    public MainBinding invoke(LayoutInflater inflater) {
        return MainBinding.inflate(inflater);
    }
}
