package unnamed

/** A suspended computation's frame (kotlin's Continuation under the name the code uses, library internal). */
interface CoroutineFrame
