/*
 * Applies each change notification to an open screen, with kind choosing the case: 0 adds one
 * saved audio at the top, 1 removes a list of them, 2 swaps an old entry for an updated one, and
 * any other kind shows a new record on the edit result screen. Cases 0 to 2 keep the activity's
 * audioList and adapter in step. Owner and value are cast per case, so they must match kind.
 */
package unnamed

import android.util.Pair
import android.widget.TextView
import androidx.lifecycle.Observer
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity

class SavedAudioObserver(private val owner: BaseActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as SavedAudioActivity
                val audio = value as SavedAudio
                val screenId = SavedAudioActivity.SCREEN_ID
                val list = activity.audioList
                // The contains checks stop a repeated notification from inserting the same audio
                // twice.
                if (list != null && !list.contains(audio)) {
                    activity.audioList?.add(0, audio)
                }
                // The adapter gets the audio only when its name matches the current search, so the
                // shown list stays filtered while audioList still gains it.
                if (activity.audioAdapter != null && ActivityUtils.matches(
                        audio.name,
                        activity.searchQuery
                    )
                ) {
                    val data = activity.audioAdapter?.data
                    if (data != null && !data.contains(audio)) {
                        activity.audioAdapter?.addData(0, audio)
                    }
                }
            }

            1 -> {
                val activity = owner as SavedAudioActivity
                val list = value as List<SavedAudio>
                val screenId = SavedAudioActivity.SCREEN_ID
                activity.audioList?.removeAll(list)
                val adapter = activity.audioAdapter
                if (adapter != null) {
                    adapter.removeItems(list)
                    val selectionAdapter = activity.audioAdapter
                    if (selectionAdapter != null) {
                        // Removed items may have been selected, so the selection is emptied and
                        // its UI refreshed.
                        selectionAdapter.selectedItems.clear()
                        selectionAdapter.updateSelectionUi()
                    }
                }
            }

            2 -> {
                val activity = owner as SavedAudioActivity
                val pair = value as Pair<*, *>
                val screenId = SavedAudioActivity.SCREEN_ID
                val old = pair.first as SavedAudio
                val updated = pair.second as SavedAudio
                val list = activity.audioList
                // indexOf gives -1 for an absent old entry, which leaves the list alone, yet the
                // adapter is still asked to replace it.
                val index = list?.indexOf(old) ?: -1
                if (list != null && index != -1) activity.audioList?.set(index, updated)
                activity.audioAdapter?.replaceItem(old, updated)
            }

            else -> {
                val activity = owner as EditResultActivity
                val pair = value as Pair<*, *>
                val defaultValue = EditResultActivity.DEFAULT_VALUE
                // Only the pair's second element is used.
                activity.audioRecord = pair.second as SavedAudio
                val nameView: TextView = (activity.binding as EditBinding).tvFileName
                nameView.text = activity.audioRecord?.name
            }
        }
    }
}
