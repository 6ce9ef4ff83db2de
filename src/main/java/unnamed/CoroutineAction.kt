/*
 * Runs a preferences edit as a resumable two-state step. Each call builds a fresh instance holding
 * the incoming preferences. State 0 copies them into a mutable EditablePreferences and hands that
 * copy to the block. State 1 returns the saved copy once the block resumes.
 */
package unnamed

class CoroutineAction(@JvmField val block: PreferencesTransform, completion: CoroutineFrame?): SuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var state: Int = 0
    @JvmField
    var value: Any? = null

    override fun create(input: Any?, completion: CoroutineFrame?): CoroutineFrame {
        val result = CoroutineAction(block, completion)
        result.value = input
        return result
    }

    /**
     * Every invocation goes through create, so state and value start fresh per call instead of
     * being shared between edits.
     */
    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as EditablePreferences?, completion as CoroutineFrame?) as CoroutineAction).invokeSuspend(UnitMarker.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val label = state
        // A nonzero state means the block suspended earlier. On resume, any failure in result is
        // rethrown first, and otherwise the copy saved in value is the result.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val edited = value as EditablePreferences?
            ResultChecks.throwOnFailure(result)
            return edited
        }
        ResultChecks.throwOnFailure(result)
        val current = value as EditablePreferences
        // Edit a mutable copy of the current preferences
        val copy = EditablePreferences(MapUtils.toMutableMap(current.asMap()), false)
        value = copy
        // State must move to 1 before the block runs, so that a resume after suspension takes the
        // return branch instead of copying again.
        state = 1
        if (block.invoke(copy, this) === suspended) {
            return suspended
        }
        return copy
    }
}
