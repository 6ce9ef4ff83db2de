/*
 * Implementations may suspend; ErrorHandlers.notifyFailure calls them with the failure.
 */
package unnamed

/** Told when a request completes, with the error if it failed (library internal). */
interface ErrorHandler {
    suspend fun handle(request: DataRequest, error: Throwable?)
}
