/*
 * Builds a message for MainActivity on the IO dispatcher, suspending until it is ready, then shows
 * it on the activity; the switched result is cast to String.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity

class ShowToastTask(private val activity: MainActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; invoking the task just runs showToast.
     */
    override suspend fun invoke(scope: CoroutineScope) = showToast()

    suspend fun showToast() {
        val mainDispatcher = MainDispatcher.INSTANCE
        val result = CoroutineHelpers.switchContext(IoDispatchers.INSTANCE) {
            buildToastMessage(activity)
        } as String
        val screenId = VoiceEditorActivity.DEFAULT_MODE
        ActivityUtils.showMessage(activity, result)
    }
}
