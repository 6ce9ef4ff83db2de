/*
 * Reacts to values posted to an observable by refreshing the adapter of the given
 * VoiceMessagingService, with the integer what choosing how the posted value is read. Every branch
 * reloads the full list ordered by saved date, and the branches differ only in how they then
 * reconcile the adapter's current path.
 */
package unnamed

import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.Observer
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceMessagingService
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries

class MessagingObserver(
    val obj: VoiceMessagingService,
    val what: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // A payload that is not a SavedAudio, List or Pair, as the branch expects, makes the cast
        // throw ClassCastException.
        when (what) {
            0 -> {
                o as SavedAudio
                obj.mAdapter?.run {
                    replaceData(SavedAudioQueries.queryAllBySavedDate())
                }
            }

            1 -> {
                o as List<SavedAudio>
                obj.mAdapter?.run {
                    replaceData(SavedAudioQueries.queryAllBySavedDate())
                    // Only the first item whose path matches the current path stops playback, and
                    // the loop ends there.
                    for (audio in o) {
                        if (TextUtils.equals(audio.path, obj.mAdapter?.currentPath)) {
                            obj.stopPlayback()
                            obj.mAdapter?.setPlayingPath(null)
                            break
                        }
                    }
                }
            }

            else -> {
                o as Pair<SavedAudio, SavedAudio>
                obj.mAdapter?.apply {
                    val targetAudio: SavedAudio = o.second
                    replaceData(SavedAudioQueries.queryAllBySavedDate())
                    // When the first audio of the pair is the current one, the current path moves
                    // to the second audio's path.
                    if (TextUtils.equals(o.first.path, obj.mAdapter?.currentPath)) {
                        obj.mAdapter?.currentPath = targetAudio.path
                    }
                }
            }
        }
    }
}
