/*
 * A single suspending entry point that carries out one DataRequest for its caller.
 */
package unnamed

/** Runs a request (library internal). */
interface Dispatcher {
    suspend fun execute(request: DataRequest)
}
