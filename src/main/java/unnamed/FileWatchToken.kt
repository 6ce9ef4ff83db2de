/*
 * Undoes one registration under the shared lock, so it cannot race a callback being added to the
 * same directory.
 */
package unnamed

/** Removes [callback] from the watcher of [dir], stopping the watcher when it has no callbacks left. */
class FileWatchToken(@JvmField val dir: String, @JvmField val callback: FileObserverCallback) {
    fun dispose() {
        synchronized(FileObserverRegistry.lock) {
            // A directory missing from the map has no observer to remove, so nothing is done.
            val registry = FileObserverRegistry.observers[dir] ?: return
            registry.callbacks.remove(callback)
            if (registry.callbacks.isEmpty()) {
                FileObserverRegistry.observers.remove(dir)
                registry.stopWatching()
            }
        }
    }
}
