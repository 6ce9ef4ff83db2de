/*
 * Pairs a DataRequest with the CoroutineContext it ran in; releaseIntercepted does nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** A request bound to the context it was executed in (library internal). */
class BoundRequest(@JvmField val request: DataRequest, @JvmField val context: CoroutineContext) : DataRequest {
    fun releaseIntercepted() {
    }
}
