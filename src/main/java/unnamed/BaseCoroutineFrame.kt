/*
 * Base for coroutine frames that are chained through their completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Base of the hand-written coroutine frames (library internal). */
abstract class BaseCoroutineFrame(@JvmField val completion: CoroutineFrame?) : CoroutineFrame {
    open val context: CoroutineContext
        get() = (completion as? BaseCoroutineFrame)?.context ?: EmptyCoroutineContext

    open fun releaseIntercepted() {
    }
}
