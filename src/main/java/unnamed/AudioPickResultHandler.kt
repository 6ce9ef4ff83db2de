/*
 * Turns the result of a system file pick into a local path and opens the voice editor on it.
 * invoke resolves the path, treats any exception like a missing result, then switches to the main
 * dispatcher to start either the editor or an error toast.
 */
package unnamed

import android.content.Intent
import android.provider.OpenableColumns
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Handles the file the system picker returned: a file URI is used as it is, other content is
 * copied into the app's cache folder (the audio engine reads paths), then the editor
 * opens on it. Runs on the IO dispatcher; the editor is started on the main thread.
 */
class AudioPickResultHandler(
    private val activity: AudioSelectorActivity,
    private val data: Intent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val path = try {
            resolvePath()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Starting an activity and showing a toast happen only after the switch to Main, whatever
        // thread ran the resolution.
        withContext(Dispatchers.Main) {
            if (path != null) {
                ActivityUtils.openVoiceEditor(activity, path)
            } else {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun resolvePath(): String? {
        val uri = data.data ?: return null
        if ("file" == uri.scheme) {
            return uri.path
        }
        val resolver = activity.contentResolver
        var name: String? = null
        // The display name is optional; a provider that returns no row or a null name leaves name
        // null, and the URI's last path segment is used instead.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        val dir = activity.cacheDir
        dir.mkdirs()
        // Only the last name part is kept, so a name such as "a/b.mp3" is written as b.mp3 in the
        // cache; a cached file of the same name is overwritten.
        val target = File(dir, File(name ?: uri.lastPathSegment ?: return null).name)
        // A null stream makes this return null, which invoke reports with the error toast.
        resolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        } ?: return null
        return target.absolutePath
    }
}
