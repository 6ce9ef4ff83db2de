package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO coroutine dispatcher (kotlinx Dispatchers.IO under the name the code uses). */
public final class IoDispatchers {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatchers() {
    }
}
