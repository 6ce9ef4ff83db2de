package unnamed

/** A suspended computation's frame (kotlin's Continuation, library internal). */
interface CoroutineFrame
