package unnamed

/** Receives the values a FlowSource emits (library internal, type only). */
interface ValueCollector
