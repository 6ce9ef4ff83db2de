package unnamed

/** Receives what a DataExecutor produces (library internal). */
interface DataRequest : ValueCollector
