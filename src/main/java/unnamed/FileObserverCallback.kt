/*
 * Matches the path FileObserver reports, which is relative to the watched directory, against the
 * file's bare name; a null path never matches.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope

/** Kind 1: signals [scope] when the watched directory reports a change to [file]. */
class FileObserverCallback(@JvmField val kind: Int, @JvmField val file: File, @JvmField val scope: ProducerScope<Unit>) {
    fun onChanged(path: String?) {
        if (path == file.name) {
            scope.trySend(Unit)
        }
    }
}
