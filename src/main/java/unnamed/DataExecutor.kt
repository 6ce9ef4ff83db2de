/*
 * Implementations supply one suspending execute that takes a DataRequest.
 */
package unnamed

/** Runs a data request (a flow collected into the request, library internal). */
interface DataExecutor {
    suspend fun execute(request: DataRequest)
}
