/*
 * Handles one of two callbacks, picked by which constructor was used. Mode 0 handles a tap on a
 * sort option: the tapped child's index picks title or duration, and its toggle picks the
 * direction. A changed order is saved to Prefs and reloaded before the popup closes. Mode 1
 * records a tag in a Snapshot, re-marking it if it equals the last tag and otherwise adding it
 * with a counter bump. The Any fields are cast back in invoke, so each mode relies on its
 * constructor's types.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView

class ViewClickHandler : (Any?) -> Any? {
    /**
     * 1 from the tag constructor, 0 from the sort one; in mode 1, container holds the expected
     * name string.
     */
    val mode: Int
    val target: Any
    val currentSort: String
    val container: Any
    val sortState: Any

    constructor(target: TagStore, currentSort: String, container: String, sortState: TagKey) {
        mode = 1
        this.target = target
        this.currentSort = currentSort
        this.container = container
        this.sortState = sortState
    }

    constructor(
        target: AudioSelectorActivity,
        container: LinearLayout,
        currentSort: String,
        sortState: SortViewHolder
    ) {
        mode = 0
        this.target = target
        this.container = container
        this.currentSort = currentSort
        this.sortState = sortState
    }

    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val activity = target as AudioSelectorActivity
            val layout: ViewGroup = container as LinearLayout
            val current = currentSort
            val holder = sortState as SortViewHolder
            val view = value as View
            val defaultSortMode = AudioSelectorActivity.DEFAULT_SORT_MODE
            val index = layout.indexOfChild(view)
            // A view that is not a child of layout changes nothing, but the popup is still
            // dismissed below.
            if (index != -1) {
                // Update selection state
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    val isSelected = (index == i)

                    // First ToggleImageView among the child's own children
                    val group = child as? ViewGroup
                    var toggle: View? = null
                    if (group != null) {
                        for (j in 0 until group.childCount) {
                            val inner = group.getChildAt(j) ?: throw IndexOutOfBoundsException()
                            if (inner is ToggleImageView) {
                                toggle = inner
                                break
                            }
                        }
                    }

                    // Tapping the selected option flips its direction, while every other option is
                    // unchecked. For example, tapping child 0 again turns title ASC into DESC, and
                    // moving to child 1 starts duration at ASC.
                    if (isSelected && child.isSelected == isSelected) {
                        // Toggle if already selected
                        (toggle as ToggleImageView).toggle()
                    } else {
                        // Reset if not selected
                        (toggle as ToggleImageView).setChecked(false)
                    }
                    (child as ViewGroup).isSelected = isSelected
                }

                // Set new sort mode
                val newSortMode = when (index) {
                    // Index 0 maps to title, any other index to duration; a checked toggle means
                    // descending.
                    0 -> if ((holder.titleToggle as ToggleImageView).checked) "title COLLATE NOCASE DESC" else "title COLLATE NOCASE ASC"
                    else -> if (holder.durationToggle.checked) "duration DESC" else "duration ASC"
                }

                // Apply changes if needed
                if (!newSortMode.isNullOrEmpty() && newSortMode != current) {
                    // Only a different order clears the cached list, stores the order and reloads
                    // with the current search.
                    activity.audioList = null
                    Prefs.localAudioSortOrder.setValue(Prefs.instance, Prefs.delegates[4], newSortMode)
                    activity.loadAudios(activity.searchQuery)
                }
            }
            activity.sortPopup?.popupWindow?.dismiss()
            activity.sortPopup = null
            Unit
        }
        else -> {
            val store = target as TagStore
            val tag = currentSort
            val expected = container as String
            val tagsKey = sortState as TagKey
            val snapshot = value as Snapshot
            val lastKey = TagStore.LAST_TAG_KEY
            if ((SnapshotValues.getOrDefault(snapshot, lastKey, "") as String) == tag) {
                // Same tag as the last stored one: refresh it when its entry differs
                val found = store.lookup(snapshot, tag)
                // Nothing changes when the tag has no entry or its name already equals expected.
                if (found != null) {
                    if (found.name != expected) {
                        // Holding the store's monitor keeps two such updates from interleaving the
                        // read and write of the tag set.
                        synchronized(store) {
                            store.markUsed(snapshot, tag)
                            // The stored collection is copied into a new HashSet, so the snapshot
                            // receives a replacement set rather than a changed one.
                            val set = HashSet(SnapshotValues.getOrDefault(snapshot, tagsKey, HashSet<String>()) as Collection<*>)
                            set.add(tag)
                            snapshot.put(tagsKey, set)
                        }
                    }
                }
            } else {
                // New tag, add to store
                val counterKey = TagStore.COUNTER_KEY
                // A missing counter counts as 0. When the next value would be 30,
                // store.nextCounter supplies the base instead: a stored 29 is replaced, and
                // nextCounter's result plus 1 is written.
                var newCounter = SnapshotValues.getOrDefault(snapshot, counterKey, 0L) as Long

                // Check if counter rollover needed
                if (newCounter + 1L == 30L) newCounter = store.nextCounter(snapshot)

                // Update sets and counters
                val set = HashSet(SnapshotValues.getOrDefault(snapshot, tagsKey, HashSet<String>()) as Collection<*>)
                set.add(tag)
                snapshot.put(tagsKey, set)
                // Storing this tag under lastKey sends a repeat of it to the first branch.
                snapshot.put(counterKey, newCounter + 1L)
                snapshot.put(lastKey, tag)
            }
            null
        }
    }
}
