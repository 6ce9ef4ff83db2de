/*
 * Runs in a coroutine scope to ask for the remove-ads purchase and, only on a paid answer, records
 * it and updates the activity's menu.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import p.d.q.data.LocalConfig
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity

/**
 * Buys the remove-ads product through the billing stand-in (which answers unpaid); only a paid
 * result stores ads as removed and refreshes the ad-related menu items.
 */
class RemoveAdsTask(private val activity: MainActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (RemoveAdsBilling.purchase(activity, RemoveAdsBilling.PRODUCT_REMOVE_ADS)) {
            // Writes true through the delegate for LocalConfig.properties[0], so that index must
            // stay the remove-ads property's position.
            LocalConfig.isRemoveAdsProp.setValue(LocalConfig.INSTANCE, LocalConfig.properties[0], true)
            activity.updateAdsMenuItems()
            // Invalidating after the items are updated makes the menu rebuild with the new ad
            // state.
            activity.invalidateOptionsMenu()
        }
    }
}
