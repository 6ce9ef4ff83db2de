/*
 * Contract for running suspend blocks one at a time, reading and incrementing a shared counter,
 * and running a block under a lock that receives a Boolean flag.
 */
package unnamed

/** Serialises work and counts versions (library internal; AudioSession implements it). */
interface AudioRunner {
    val context: DataExecutor

    suspend fun <T> run(block: suspend () -> T): T

    suspend fun getCount(): Int

    suspend fun incrementCount(): Int

    suspend fun <T> withLock(block: suspend (Boolean) -> T): T
}
