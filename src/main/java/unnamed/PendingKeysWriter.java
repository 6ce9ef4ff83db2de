/*
 * Mutable state for writing keys: an AtomicReference for a queued task that starts out null, and a
 * marked reference that starts with a new KeyStore and the mark false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Writes changed custom keys of a crash report (library internal). */
public class PendingKeysWriter {
    public final Object queuedTask = new AtomicReference();
    public final Object markedMap = new AtomicMarkableReference(new KeyStore(), false);
    public Object metadata;
    public boolean internal;
}
