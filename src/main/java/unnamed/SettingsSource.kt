/*
 * readRatio answers synchronously and may return null, while refresh is suspending and must be
 * called from a coroutine.
 */
package unnamed

/** A source of the sampling ratio RolloutSettings resolves (library internal). */
interface SettingsSource {
    fun readRatio(): Double?

    suspend fun refresh()
}
