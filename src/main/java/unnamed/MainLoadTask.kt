/*
 * Loads saved audio off the main thread and publishes it as the home adapter's new data.
 * buildSections turns the sorted audio into one flat list, in which a header item comes before
 * each run of audio saved on the same calendar day. reloadOnChanges subscribes the activity to
 * change events and starts a fresh load for each event.
 */
package unnamed

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries

/**
 * Loads the saved audio for the home list: newest first, in sections of one saved day, each headed
 * by that day's date.
 */
class MainLoadTask(private val activity: MainActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query and the grouping run on the IO dispatcher. setNewData runs after control
        // returns to the scope's own dispatcher, which is the main thread for lifecycleScope.
        val items = withContext(Dispatchers.IO) { buildSections() }
        activity.adapter.setNewData(items)
    }

    private fun buildSections(): List<SectionItem> {
        // Entries that aren't SavedAudio are dropped, and a missing savedDate counts as 0, which
        // sorts it last.
        val audios = SavedAudioQueries.queryAllBySavedDate().filterIsInstance<SavedAudio>()
            .sortedByDescending { it.savedDate ?: 0L }
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val items = ArrayList<SectionItem>()
        // -1 matches no day key, so the first audio always gets a header.
        var lastDay = -1L
        for (audio in audios) {
            val day = dayOf((audio.savedDate ?: 0L))
            if (day != lastDay) {
                items.add(SectionItem(true, format.format(Date((audio.savedDate ?: 0L)))))
                lastDay = day
            }
            items.add(SectionItem(audio))
        }
        return items
    }

    private fun dayOf(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        // Day of year is at most 366, so each day gets its own key: day 45 of year Y gives
        // Y*1000+45. The default time zone is used.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        /** New, renamed and deleted audio from other screens reload the home list. */
        @JvmStatic
        fun reloadOnChanges(activity: MainActivity) {
            for (key in arrayOf("NEW_AUDIO_FILE", "RENAME_AUDIO_FILE", DeleteTask.DELETE_AUDIO_FILE)) {
                // The observer is tied to the activity's lifecycle, and every event starts its own
                // full reload.
                LiveEventBus.get<Any>(key).observe(activity) {
                    activity.lifecycleScope.launch(block = MainLoadTask(activity))
                }
            }
        }
    }
}
