/*
 * Registers a callback for the file in a shared registry keyed by its canonical parent directory,
 * sends one initial Unit, and then suspends until the producer closes, when a RemoveWatcherBlock
 * holding the token runs.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class WatchFileCoroutine(val file: File) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val observer = FileObserverCallback(1, file, scope)

        val dir = file.parentFile!!.canonicalFile.path

        synchronized(FileObserverRegistry.lock) {
            FileObserverRegistry.observers.getOrPut(dir) {
                FileObserverRegistry(dir)
            }.run {
                callbacks.add(observer)
                // Only the first callback registered for a directory starts watching.
                if (callbacks.size == 1) startWatching()
            }
        }

        val token = FileWatchToken(dir, observer)
        scope.send(Unit)
        scope.awaitClose(RemoveWatcherBlock(2, token))
    }
}
