/*
 * Callback that disposes its watch token when invoked; the kind field only tags it.
 */
package unnamed

/** Kind 2: run when the watching flow closes; it disposes the token. */
class RemoveWatcherBlock(@JvmField val kind: Int, @JvmField val token: FileWatchToken) : () -> Unit {
    override fun invoke() {
        token.dispose()
    }
}
