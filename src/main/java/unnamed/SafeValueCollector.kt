/*
 * Pairs a collector with a coroutine context and reports that context as its own, so code resumed
 * through it sees the collect context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Wraps a collector with the context it collects in (library internal). */
class SafeValueCollector(@JvmField val collector: ValueCollector?, @JvmField val collectContext: CoroutineContext) : BaseCoroutineFrame(null), ValueCollector {
    override val context: CoroutineContext
        get() = collectContext
}
