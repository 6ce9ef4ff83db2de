/*
 * Holds the state MultiAdapter.collect keeps across suspension: its resume label, last result and
 * collecting frame.
 */
package unnamed

/** The frame of MultiAdapter.collect (library internal). */
class CollectFrame(@JvmField val owner: MultiAdapter, completion: BaseCoroutineFrame?) : BaseCoroutineFrame(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var collector: BaseCoroutineFrame? = null
}
