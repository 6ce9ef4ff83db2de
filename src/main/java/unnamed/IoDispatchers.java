/*
 * Exposes Dispatchers.IO as a static field for Java callers; the private constructor blocks
 * instances.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO coroutine dispatcher (kotlinx Dispatchers.IO). */
public final class IoDispatchers {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatchers() {
    }
}
