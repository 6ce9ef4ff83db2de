/*
 * A base for suspend lambdas on BaseCoroutineFrame. Subclasses put their body in invokeSuspend,
 * and blocks that take an argument override create to build a fresh frame for it.
 */
package unnamed

/** A suspending block with its arity (kotlin's SuspendLambda, library internal). */
abstract class SuspendBlock(@JvmField val arity: Int, completion: CoroutineFrame?) : BaseCoroutineFrame(completion) {
    /**
     * Without an override, create always throws.
     */
    open fun create(input: Any?, completion: CoroutineFrame?): CoroutineFrame {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    abstract fun invokeSuspend(result: Any?): Any?
}
