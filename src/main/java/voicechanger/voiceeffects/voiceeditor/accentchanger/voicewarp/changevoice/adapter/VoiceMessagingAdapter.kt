/*
 * Lists saved audio for the messaging service and marks the row whose path equals currentPath as
 * current, giving it a countdown view, seek bar and play controls. Playback goes through the
 * service's player and its BASS channel. countDownState holds the counting flag, tick, handler and
 * updater. handler, progressUpdater and countDownState are lateinit and must be set before seekTo,
 * setPlayingPath or binding the current row. Updates reach rows as int payloads handled in
 * convertPayloads.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter

import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.un4seen.bass.BASS
import unnamed.AdapterCallback
import unnamed.AdapterRunnable
import unnamed.AudioPlayer
import unnamed.DelayedRunnable
import unnamed.HelpLauncher
import unnamed.ItemTouchState
import unnamed.PlayPauseListener
import unnamed.SavedAudio
import unnamed.SeekBarListener
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceMessagingService
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.CountDownView
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.MySeekBar

class VoiceMessagingAdapter(layoutResId: Int, data: MutableList<SavedAudio>?) : BaseQuickAdapter<SavedAudio, BaseViewHolder>(layoutResId, data) {
    var playPauseListener: PlayPauseListener? = null
    var currentPath: String? = null
    lateinit var handler: Handler
    lateinit var progressUpdater: DelayedRunnable

    /**
     * Pending progress updates are removed first so only one updater runs after the seek. On
     * success, playback resumes and updates are posted again.
     */
    fun seekTo(seek:Int){
        val handler = handler
        val progressUpdater = progressUpdater
        try{
            handler.removeCallbacks(progressUpdater)
            val player = (mContext as VoiceMessagingService).player
            player?.apply {
                seekTo(seek)
                play()
                handler.post(progressUpdater)
                // Payload 3 redraws the row's toggle as playing.
                notifyItemRangeChanged(0, itemCount, 3)
            }
        }catch (e:Exception){
            // On failure the updater stops and payload 100 redraws the seek bar from the player's
            // real position. Non-Exception throwables get the same cleanup and are rethrown.
            e.printStackTrace()
            handler.removeCallbacks(progressUpdater)
            refreshProgress()
        }catch (e:Throwable){
            handler.removeCallbacks(progressUpdater)
            refreshProgress()
            throw e
        }
    }

    lateinit var countDownState: ItemTouchState

    /**
     * A changed path rebinds every row without a payload, so the old and new current rows both
     * switch layout. The same path skips that rebind but still restarts or clears the countdown.
     */
    fun setPlayingPath(path: String?) {
        val countDownState = countDownState
        if (!TextUtils.equals(path, currentPath)) {
            currentPath = path
            notifyItemRangeChanged(0, itemCount)
        }
        // A new path starts counting with the tick read from Prefs. The first update runs after
        // 1000 ms, or at once when the tick is 0; for example, a tick of 3 posts after one second.
        if (path != null) {
            countDownState.isCounting = true
            (countDownState.handler as Handler).removeCallbacks(countDownState.updater as DelayedRunnable)
            countDownState.countDownTick = (Prefs.voiceMessageDelayPlay.getValue(Prefs.instance, Prefs.delegates[5]) as Number).toInt()
            (countDownState.handler as Handler).postDelayed(countDownState.updater as DelayedRunnable, (if (countDownState.countDownTick == 0) 0 else 1000).toLong())
            val r = countDownState.adapterRunnable as AdapterRunnable?
            if (r != null) {
                val adapter = r.adapter as VoiceMessagingAdapter
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
            }
        } else {
            // Clearing the path stops counting, sets the tick to -1 and sends payload 4 to reset
            // the controls.
            countDownState.isCounting = false
            (countDownState.handler as Handler).removeCallbacks(countDownState.updater as DelayedRunnable)
            countDownState.countDownTick = -1
            val r = countDownState.adapterRunnable as AdapterRunnable?
            if (r != null) {
                val adapter = r.adapter as VoiceMessagingAdapter
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 4)
            }
        }
    }

    fun isCurrent(savedAudio: SavedAudio?): Boolean {
        return savedAudio != null && TextUtils.equals(currentPath, savedAudio.path)
    }

    override fun convert(holder: BaseViewHolder, savedAudio: SavedAudio) {
        val isCurrent = isCurrent(savedAudio)
        // The serial is the 1-based row position and becomes invisible, not gone, on the current
        // row.
        holder.setText(R.id.tv_serial, "${holder.layoutPosition + 1}").setVisible(R.id.tv_serial, !isCurrent)
            .setText(R.id.tv_file_name, savedAudio.name).setTextColor(
                R.id.tv_file_name,
                mContext.resources.getColor(if (isCurrent) R.color.primaryColor else R.color.primaryTextColor)
            )
        val countDownView = holder.getView<CountDownView>(R.id.view_count_down)
        if (isCurrent) {
            countDownView.visibility = View.VISIBLE
            // The current row starts with the player group hidden and the name shown. Only when no
            // countdown is running does the else branch swap them and bind the seek bar.
            holder.setGone(R.id.group_player, false).setVisible(R.id.tv_file_name, true)
            countDownView.setPlayPauseListener(playPauseListener)
            val countDownState = countDownState
            if (countDownState.isCounting) countDownView.setCountDownTick(if (countDownState.isCounting) countDownState.countDownTick else -1)
            else {
                val player = (mContext as VoiceMessagingService).player
                var isPlaying = false
                player?.apply {
                    // Play state is read from the BASS channel, and a null player counts as not
                    // playing.
                    isPlaying = BASS.BASS_ChannelIsActive(channel) == BASS.BASS_ACTIVE_PLAYING
                    AudioPlayer.log("isPlaying")
                }
                countDownView.updatePlayState(isPlaying)
                holder.setGone(R.id.group_player, isCurrent).setVisible(R.id.tv_file_name, !isCurrent)
                bindSeekBar(holder, savedAudio)
            }
        } else {
            // Non-current rows keep the countdown view's space but lose its listener, so taps
            // there do nothing.
            countDownView.visibility = View.INVISIBLE
            holder.setGone(R.id.group_player, isCurrent)
                .setVisible(R.id.tv_file_name, !isCurrent)
            countDownView.setPlayPauseListener(null)
        }
    }

    override fun convertPayloads(holder: BaseViewHolder, savedAudio: SavedAudio, payloads: MutableList<Any>) {
        val isCurrent = isCurrent(savedAudio)
        val countDownView = holder.getView<CountDownView>(R.id.view_count_down)
        for (i in payloads) {
            var state = i as Int
            // Any payload on a non-current row becomes a reset, so broadcasting to all rows
            // changes only the current one.
            if (!isCurrent) state = 4
            // 1, 2: countdown tick; 3: playing; 4: reset; 100: progress
            when (state) {
                1, 2 -> {
                    countDownView.visibility = View.VISIBLE
                    countDownView.setPlayPauseListener(playPauseListener)
                    val countDownState = countDownState
                    countDownView.setCountDownTick(if (countDownState.isCounting) countDownState.countDownTick else -1)
                }
                3 -> {
                    countDownView.visibility = View.VISIBLE
                    countDownView.setPlayPauseListener(playPauseListener)
                    countDownView.updatePlayState(true)
                    holder.setGone(R.id.group_player, isCurrent).setVisible(R.id.tv_file_name, !isCurrent)
                }
                4 -> {
                    countDownView.visibility = View.INVISIBLE
                    countDownView.setPlayPauseListener(null)
                    holder.setGone(R.id.group_player, isCurrent).setVisible(R.id.tv_file_name, !isCurrent)
                }
                100 -> bindSeekBar(holder, savedAudio)
            }
        }
    }

    /**
     * In the shown callers this runs only for the current row. Unless the user is dragging, the
     * bar follows the live position.
     */
    fun bindSeekBar(holder: BaseViewHolder, savedAudio: SavedAudio) {
        val isCurrent = isCurrent(savedAudio)
        val seekBar = holder.getView<MySeekBar>(R.id.sb_player)
        seekBar.max = Math.max(savedAudio.duration.toInt(), 0)
        if (!seekBar.tracking) {
            seekBar.progress = if (isCurrent) currentProgress else 0
        }
        seekBar.setOnSeekBarChangeListener(SeekBarListener(savedAudio, holder,isCurrent,this))
        val progress = HelpLauncher.formatDuration((if (!seekBar.tracking) currentProgress else seekBar.progress).toLong())
        holder.setText(R.id.tv_duration, HelpLauncher.formatDuration(savedAudio.duration)).setText(R.id.tv_current, progress)

    }

    /**
     * Gives the player position in milliseconds: 2.5 s from getPositionSeconds becomes 2500. A
     * null player or any exception yields 0.
     */
    val currentProgress: Int
        get() {
            try {
                val player = (mContext as VoiceMessagingService).player
                return if (player != null) {
                    (player.getPositionSeconds() * 1000).toInt()
                } else 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

    /**
     * Payload 100 makes convertPayloads rebind only the seek bar, and only on the current row.
     */
    fun refreshProgress() {
        notifyItemRangeChanged(0, itemCount, 100)
    }
}
