/*
 * Runs suspend blocks under one suspend lock and keeps an atomic count; run waits for the lock,
 * while withLock only tries it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AudioSession(name: String) : AudioRunner {
    private val mutex = SuspendLocks.create()
    private val counter = CounterHolder(3)
    override val context: DataExecutor = MultiAdapter(
        ScopeConfig(2, null)
    )

    /**
     * Suspends until the lock is free, and finally releases it even when block throws.
     */
    override suspend fun <T> run(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun getCount(): Int = (counter.value as AtomicInteger).get()

    override suspend fun incrementCount(): Int = (counter.value as AtomicInteger).incrementAndGet()

    /**
     * Never waits: if another caller holds the lock, block still runs, receiving false.
     */
    override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
        // Only release the lock if this call actually acquired it
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) mutex.unlock(null)
        }
    }
}
