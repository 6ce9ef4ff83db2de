/*
 * Runs a handler for a failed request and rethrows whatever it throws.
 */
package unnamed

/** Calls completion handlers (library internal). */
object ErrorHandlers {
    /** An error thrown by the handler wins, with the original failure kept as suppressed. */
    suspend fun notifyFailure(request: FailedRequest, handler: ErrorHandler, error: Throwable) {
        try {
            handler.handle(request, error)
        } catch (e: Throwable) {
            // The identity check is needed because a throwable cannot suppress itself:
            // addSuppressed throws IllegalArgumentException for that.
            if (e !== error) {
                e.addSuppressed(error)
            }
            throw e
        }
    }
}
