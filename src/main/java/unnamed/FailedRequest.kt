package unnamed

/** The request a failed execution reports, refusing any further values (library internal). */
class FailedRequest(@JvmField val error: Throwable) : DataRequest
