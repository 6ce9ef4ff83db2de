/*
 * Inline playback state is playingItem plus one MediaPlayer. bindItem swaps both, and convert
 * shows the player group only on the playing row. While the player runs, a main-thread
 * progressUpdater redraws every row with payload 100. Given a payload, convertPayloads rebinds
 * only the player part. stopPlayback is the single release point for the MediaPlayer and the
 * ticker. removeItems and replaceItem keep playingItem pointing at a row that is still in mData.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioActions;
import unnamed.DateFormatProvider;
import unnamed.DelegatingHolder;
import unnamed.DeleteTask;
import unnamed.HelpLauncher;
import unnamed.ItemMenuContext;
import unnamed.ItemMenuOwner;
import unnamed.LazyValue;
import unnamed.RenameDialog;
import unnamed.SavedAudio;
import unnamed.ShareUtils;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.MySeekBar;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/**
 * The saved-audio screen's list. A tap plays the row inline (a second tap on it stops), a long
 * press starts the selection mode, the share and more icons share the file or open the row menu.
 * In selection mode a tap selects and the selected rows carry a mark.
 */
public class SavedAudioAdapter extends BaseMultiSelectionAdapter<SavedAudio> {
    public final LazyValue dateFormat = new LazyValue(new DateFormatProvider(0, this));
    /**
     * Compared by identity in convert, bindPlayer and replaceItem, so it must be the very instance
     * held in mData.
     */
    public SavedAudio playingItem;
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Payload 100 redraws the player part of every row. The runnable reposts itself every 50 ms
     * only while playing, so a pause or stop ends the loop after one last redraw.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The range starts after the header rows, so positions line up with mData.
            notifyItemRangeChanged(getHeaderLayoutCount(), mData.size(), 100);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 50);
            }
        }
    };

    public SavedAudioAdapter() {
        super(R.layout.item_saved_audio, null);
    }

    @Override
    public View getClickTarget(BaseViewHolder helper) {
        return helper.getView(R.id.view_bg_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, SavedAudio item) {
        super.convert(helper, item);
        // Identity check: a renamed copy counts as playing only after replaceItem swaps
        // playingItem.
        boolean playing = item == playingItem;
        helper.setText(R.id.tv_file_name, item.name)
                .setTypeface(R.id.tv_file_name, playing ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT)
                .setText(R.id.tv_date, item.savedDate == null ? "" : HelpLauncher.formatDate((String) dateFormat.getValue(), item.savedDate))
                .setGone(R.id.tv_date, !playing)
                .setGone(R.id.iv_share, !multiSelectMode)
                .setGone(R.id.iv_more, !multiSelectMode)
                .setGone(R.id.iv_selected, multiSelectMode && selectedItems.contains(item))
                .setGone(R.id.group_player, playing);
        // In selection mode a long press is consumed and does nothing more; returning true keeps
        // it from also counting as a click.
        getClickTarget(helper).setOnLongClickListener(v -> {
            if (!multiSelectMode) {
                host.activity.startSelectionMode(item);
            }
            return true;
        });
        helper.getView(R.id.iv_share).setOnClickListener(v -> ShareUtils.share(mContext, item.path));
        helper.getView(R.id.iv_more).setOnClickListener(v -> showItemMenu(v, item));
        bindPlayer(helper, item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, SavedAudio item, List<Object> payloads) {
        // Any payload, including 100 from progressUpdater, rebinds only the player controls and
        // leaves the name, icons and listeners as convert set them.
        bindPlayer(helper, item);
    }

    /** Outside selection mode a tap plays the row, or stops it when it is the one playing. */
    @Override
    public void bindItem(BaseViewHolder helper, Object item) {
        SavedAudio audio = (SavedAudio) item;
        // Example: tapping the playing row sets wasPlaying, so its player is released and
        // playingItem cleared. Tapping another row releases the old player and starts one for the
        // new row.
        boolean wasPlaying = audio == playingItem;
        // Always stops first, so at most one MediaPlayer exists.
        stopPlayback();
        playingItem = wasPlaying ? null : audio;
        if (!wasPlaying) {
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            // If setDataSource or prepare fails, the error is only logged and playingItem stays
            // set; the try in bindPlayer guards later calls on that unprepared player.
            try {
                // Completion triggers one last player redraw, since progressUpdater stops
                // reposting once isPlaying turns false.
                player.setOnCompletionListener(mp -> notifyItemRangeChanged(getHeaderLayoutCount(), mData.size(), 100));
                player.setDataSource(audio.path);
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.post(progressUpdater);
        }
        // A full redraw, because both the old and the new playing row change their layout.
        notifyDataSetChanged();
    }

    private void bindPlayer(BaseViewHolder helper, SavedAudio item) {
        // Only the playing row binds anything; every other row returns at once.
        if (item != playingItem) {
            return;
        }
        int position = 0;
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
                isPlaying = mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToggleImageView toggle = helper.getView(R.id.iv_play);
        toggle.setChecked(isPlaying);
        toggle.setOnClickListener(v -> togglePlayback());
        MySeekBar seekBar = helper.getView(R.id.sb_player);
        // A missing or negative duration gives a max of 0.
        seekBar.setMax(Math.max(item.duration == null ? 0 : item.duration.intValue(), 0));
        // During a drag the progress is left alone, so the thumb is not pulled back every 50 ms.
        if (!seekBar.tracking) {
            seekBar.setProgress(position);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the label live; in every other case the setText at
                    // the end of bindPlayer shows the time.
                    helper.setText(R.id.tv_current, HelpLauncher.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (mediaPlayer != null) {
                    // Seeks once, on release, not on every move.
                    mediaPlayer.seekTo(bar.getProgress());
                }
            }
        });
        // During a drag the label shows the dragged position; otherwise it shows the player's
        // position.
        helper.setText(R.id.tv_current, HelpLauncher.formatDuration(seekBar.tracking ? seekBar.getProgress() : position))
                .setText(R.id.tv_duration, HelpLauncher.formatDuration(item.duration == null ? 0 : item.duration));
    }

    private void togglePlayback() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // Removed and reposted, so exactly one ticker runs and the new state is drawn at once.
        handler.removeCallbacks(progressUpdater);
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        handler.post(progressUpdater);
    }

    /** Stops and releases the inline player; the playing row stays as it is. */
    public void stopPlayback() {
        // The ticker is removed before the release, so no redraw queries a released player;
        // callers clear playingItem themselves when needed.
        handler.removeCallbacks(progressUpdater);
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    private void showItemMenu(View anchor, SavedAudio item) {
        PopupMenu popup = new PopupMenu(mContext, anchor);
        popup.inflate(R.menu.popup_saved_audio_item);
        ItemMenuOwner owner = new ItemMenuOwner();
        owner.menuContext = new ItemMenuContext(this, item);
        popup.setOnMenuItemClickListener(new DelegatingHolder(1, owner));
        popup.show();
    }

    /** The row menu: rename, share, set as ringtone, delete (after confirmation). */
    public static void onItemMenuClick(SavedAudioAdapter adapter, SavedAudio audio, MenuItem item) {
        // host must be set, as SavedAudioActivity does in onCreate, or this throws.
        SavedAudioActivity activity = adapter.host.activity;
        int id = item.getItemId();
        if (id == R.id.actionRename) {
            RenameDialog.show(activity, audio);
        } else if (id == R.id.actionShare) {
            ShareUtils.share(activity, audio.path);
        } else if (id == R.id.actionSetRingtone) {
            AudioActions.setAsRingtone(activity, audio.path, audio.name);
        } else if (id == R.id.actionDelete) {
            ArrayList<SavedAudio> list = new ArrayList<>();
            list.add(audio);
            // DeleteTask takes a list, so the single row goes in as a one-element list.
            AudioActions.confirmDelete(activity, 1, new DeleteTask(activity, list));
        }
    }

    /** Drops deleted rows; a deleted row that plays stops. */
    public void removeItems(List<SavedAudio> removed) {
        // Checked before the removal, so the player of a deleted file is released before its row
        // goes away.
        if (playingItem != null && removed.contains(playingItem)) {
            stopPlayback();
            playingItem = null;
        }
        // removeAll drops every occurrence of each removed item.
        mData.removeAll(removed);
        notifyDataSetChanged();
    }

    /** Puts a renamed row in place of the old one. */
    public void replaceItem(SavedAudio old, SavedAudio updated) {
        // indexOf finds the row by equals; a row that is not present (-1) is ignored.
        int index = mData.indexOf(old);
        if (index == -1) {
            return;
        }
        mData.set(index, updated);
        // Keeps the identity match in convert on the new instance, so the renamed row still shows
        // as playing.
        if (playingItem == old) {
            playingItem = updated;
        }
        // Adapter positions count header rows: with one header, index 3 is position 4.
        notifyItemChanged(index + getHeaderLayoutCount());
    }
}
