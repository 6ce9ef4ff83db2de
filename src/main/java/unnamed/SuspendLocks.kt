package unnamed

import kotlinx.coroutines.sync.Mutex

/** Creates coroutine mutexes (kotlinx Mutex under the name the code uses). */
object SuspendLocks {
    fun create(): Mutex = Mutex()
}
