/*
 * A suspend block whose invoke ignores both arguments and runs the body at once with a Unit
 * result.
 */
package unnamed

/** Kind 2: the body of an empty flow; it emits nothing and completes (library internal). */
class ScopeConfig(arity: Int, completion: CoroutineFrame?) : SuspendBlock(arity, completion), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? = invokeSuspend(UnitMarker.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failed resume result before returning Unit.
        ResultChecks.throwOnFailure(result)
        return UnitMarker.INSTANCE
    }
}
