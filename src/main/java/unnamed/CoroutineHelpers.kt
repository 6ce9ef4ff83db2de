/*
 * switchContext forwards to withContext: it runs the block in the given context and suspends until
 * its value returns.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** kotlinx withContext. */
object CoroutineHelpers {
    suspend fun <T> switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
