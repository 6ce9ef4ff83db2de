/*
 * Passes every Context call through to the base given at construction, adding nothing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Wraps the remote's context (library internal). */
public final class ContextAdapter extends ContextWrapper {
    public ContextAdapter(Context base) {
        super(base);
    }
}
