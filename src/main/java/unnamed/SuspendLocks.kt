/*
 * Each call returns a new unlocked Mutex, so callers must share one instance to guard the same
 * section.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/** Creates coroutine mutexes (kotlinx Mutex). */
object SuspendLocks {
    fun create(): Mutex = Mutex()
}
