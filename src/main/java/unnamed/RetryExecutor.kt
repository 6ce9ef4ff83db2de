package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Runs [dispatcher] for a request. On failure the error is passed to [handler] and rethrown;
 * otherwise [handler] is invoked with a context-bound request and no error.
 */
class RetryExecutor(
    private val dispatcher: Dispatcher,
    private val handler: ErrorHandler
) : DataExecutor {
    override suspend fun execute(request: DataRequest) {
        try {
            dispatcher.execute(request)
        } catch (e: Throwable) {
            // The handler only hears of the failure, and the original error still reaches the
            // caller.
            ErrorHandlers.notifyFailure(FailedRequest(e), handler, e)
            throw e
        }
        val bound = BoundRequest(request, coroutineContext)
        try {
            handler.handle(bound, null)
        } finally {
            // Released in finally so the bound request is cleaned up even when the handler throws.
            bound.releaseIntercepted()
        }
    }
}
