/*
 * Sends each MOVED_TO event in the directory to every registered callback, and each callback
 * filters by its own file name. The static observers map and lock let registration and
 * FileWatchToken.dispose share one observer per directory path.
 */
package unnamed

import android.os.FileObserver

/** One FileObserver per watched directory, shared by all callbacks watching files in it. */
class FileObserverRegistry(path: String) : FileObserver(path, MOVED_TO) {
    /**
     * Copy-on-write, so onEvent can iterate while callbacks are added or removed on another
     * thread.
     */
    @JvmField
    val callbacks: MutableCollection<FileObserverCallback> = java.util.concurrent.CopyOnWriteArraySet()

    override fun onEvent(event: Int, path: String?) {
        for (callback in callbacks) {
            callback.onChanged(path)
        }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val observers: MutableMap<String, FileObserverRegistry> = mutableMapOf()
    }
}
