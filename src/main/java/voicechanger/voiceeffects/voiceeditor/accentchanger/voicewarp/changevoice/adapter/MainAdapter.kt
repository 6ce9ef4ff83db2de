/*
 * Shows saved recordings in a sectioned list, where header rows carry only a title and item rows
 * carry a SavedAudio with name, date, share button and an inline player. Playback state lives in
 * mediaPlayer and playingPath, and bindPlayer reads both to decide which row is current and where
 * its seek bar sits. refreshProgress sends payload 100 to every row, and convertPayloads answers
 * it by re-running only bindPlayer, so progress can be redrawn repeatedly without rebuilding rows.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DateFormatProvider
import unnamed.DelayedRunnable
import unnamed.DetailClickListener
import unnamed.HelpLauncher
import unnamed.ItemClickListener
import unnamed.LazyValue
import unnamed.PathUtils
import unnamed.PlayClickListener
import unnamed.SavedAudio
import unnamed.SeekBarListener
import unnamed.SectionItem
import unnamed.ShareUtils
import unnamed.StorageUtils
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.MySeekBar
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView

class MainAdapter : BaseSectionQuickAdapter<SectionItem, BaseViewHolder>(R.layout.item_saved_audio, R.layout.def_section_head, null) {
    val dateFormat = LazyValue(DateFormatProvider(3, this))
    /**
     * The row whose audio equals this one is drawn bold and shows the player instead of the date.
     */
    var selectedAudio: SavedAudio? = null

    var mediaPlayer: MediaPlayer? = null
    var playingPath: String? = null
    val handler = Handler()
    val progressUpdater = DelayedRunnable(15, this)

    override fun convert(holder: BaseViewHolder, item: SectionItem?) {
        // Header rows, or items with no SavedAudio, stop here, since convertHead draws headers.
        val audio = item?.t as SavedAudio? ?: return

        val isSelected = audio == selectedAudio
        holder.getView<View>(R.id.view_bg_detail).setOnClickListener(DetailClickListener(2, holder))
        holder.setText(R.id.tv_file_name, audio.name)
            .setTypeface(R.id.tv_file_name, if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        val duration = audio.savedDate
        // setGone(id, flag) shows the view when flag is true and removes it from layout when
        // false, so the player group appears only on the selected row and the date only on the
        // others.
        holder.setText(R.id.tv_date, HelpLauncher.formatDate(dateFormat.value as String, duration))
            .setGone(R.id.iv_more, false)
            .setGone(R.id.iv_selected, false)
            .setGone(R.id.group_player, isSelected)
            .setGone(R.id.tv_date, !isSelected)

        holder.getView<View>(R.id.iv_share).setOnClickListener(ItemClickListener(1, this, audio))
        bindPlayer(holder, audio)
    }

    override fun convertHead(holder: BaseViewHolder?, entity: SectionItem?) {
        holder?.setText(R.id.header, entity?.header)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: SectionItem?, payloads: MutableList<Any>) {
        for (i in payloads) {
            // Only payload 100 on item rows does anything, and it rebinds just the player part.
            if (i as Int == 100 && item != null && !item.isHeader) bindPlayer(helper, item.t as SavedAudio)
        }
    }

    fun bindPlayer(holder: BaseViewHolder, audio: SavedAudio) {
        val isCurrent = TextUtils.equals(audio.path, playingPath)
        val ivPlay = holder.getView<ToggleImageView>(R.id.iv_play)
        var isPlaying = false
        if (isCurrent) {
            // MediaPlayer calls can throw IllegalStateException when the player is not in a valid
            // state, and on failure the toggle simply shows paused.
            try {
                if (mediaPlayer?.isPlaying == true) isPlaying = true
            } catch (e: Exception) { e.printStackTrace() }
        }
        ivPlay.isChecked = isPlaying
        ivPlay.setOnClickListener(PlayClickListener(ivPlay, this, audio, 1))

        val seekBar = holder.getView<MySeekBar>(R.id.sb_player)
        seekBar.max = Math.max(audio.duration.toInt(), 0)
        // While the user drags the thumb, its progress is left alone so a refresh does not snap it
        // back.
        if (!seekBar.tracking) {
            var current = 0
            if (isCurrent) {
                try {
                    current = mediaPlayer?.currentPosition ?: 0
                } catch (e: Exception) { e.printStackTrace() }
            }
            seekBar.progress = current
        }
        seekBar.setOnSeekBarChangeListener(SeekBarListener(isCurrent, audio, holder, this))

        // On the current row the label follows the live position, and while dragging it follows
        // the thumb. On other rows it shows the 0 set above, giving formatDuration(0).
        var currentPos = 0
        if (!seekBar.tracking && isCurrent) {
            try { currentPos = mediaPlayer?.currentPosition ?: 0 } catch (e: Exception) { e.printStackTrace() }
        } else { currentPos = seekBar.progress }

        val progress = HelpLauncher.formatDuration(currentPos.toLong())
        holder.setText(R.id.tv_duration, HelpLauncher.formatDuration(audio.duration)).setText(R.id.tv_current, progress)
    }

    fun refreshProgress() {
        // Starts after the header views and passes payload 100, so each row runs only bindPlayer.
        notifyItemRangeChanged(headerLayoutCount, itemCount, 100)
    }

    companion object {
        @JvmStatic
        fun getSavedDir(mainAdapter: MainAdapter): String {
            return StorageUtils.savedDir(mainAdapter.mContext)
        }

        @JvmStatic
        fun shareAudio(mainAdapter: MainAdapter, audio: SavedAudio) {
            ShareUtils.share(mainAdapter.mContext, PathUtils.filePath(audio))
        }
    }
}
