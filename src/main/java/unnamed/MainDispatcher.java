package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread coroutine dispatcher (kotlinx Dispatchers.Main). */
public final class MainDispatcher {
    /**
     * Dispatchers.Main is read once, when this class initializes, and the same dispatcher is kept
     * from then on.
     */
    public static final MainCoroutineDispatcher INSTANCE = Dispatchers.getMain();

    private MainDispatcher() {
    }
}
