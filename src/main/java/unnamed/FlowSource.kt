/*
 * execute collects the flow straight into the request, which acts as the value collector, and
 * passes no continuation.
 */
package unnamed

/**
 * A cold source of values (a flow, library internal). Executing it for a request collects it into
 * that request.
 */
interface FlowSource : DataExecutor {
    fun collect(valueCollector: ValueCollector?, continuation: CoroutineFrame?): Any?

    override suspend fun execute(request: DataRequest) {
        collect(request, null)
    }
}
