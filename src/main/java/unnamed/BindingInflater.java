/*
 * Stateless singleton, so one INSTANCE serves every screen that takes a Function1 to build its
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** Inflates the audio selector's layout. */
public final class BindingInflater implements Function1<LayoutInflater, ActivityBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public ActivityBinding invoke(LayoutInflater inflater) {
        return ActivityBinding.inflate(inflater);
    }
}
