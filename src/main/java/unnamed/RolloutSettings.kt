/*
 * Picks a ratio between 0 and 1, preferring the local override, then the remote value, then 1.0;
 * resolveAsync refreshes both sources, local first.
 */
package unnamed

class RolloutSettings(
    val localOverrideSettings: SettingsSource,
    val remoteSettings: SettingsSource
) {

    fun resolveRatio(): Double {

        val override = localOverrideSettings.readRatio()?.toDouble()
        // An out-of-range value such as 1.5 is skipped, not clamped.
        if (override != null && override in 0.0..1.0) {
            return override
        }

        val remote = remoteSettings.readRatio()?.toDouble()
        if (remote != null && remote in 0.0..1.0) {
            return remote
        }

        return 1.0
    }

    suspend fun resolveAsync() {
        localOverrideSettings.refresh()
        remoteSettings.refresh()
    }
}
