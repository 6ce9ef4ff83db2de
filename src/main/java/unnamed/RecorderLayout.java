/*
 * Adapts RecorderBinding.inflate to a Kotlin Function1 so it can be passed as a value; the one
 * shared instance holds no state, so every caller can use it.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** Inflates the recorder's layout; layoutRes is the factory RecorderActivity hands its base. */
public final class RecorderLayout implements Function1<LayoutInflater, RecorderBinding> {
    public static final RecorderLayout layoutRes = new RecorderLayout();

    @Override
    public RecorderBinding invoke(LayoutInflater inflater) {
        return RecorderBinding.inflate(inflater);
    }
}
