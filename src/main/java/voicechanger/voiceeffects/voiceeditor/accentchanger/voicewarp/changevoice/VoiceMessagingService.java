/*
 * onCreate inflates the overlay, links the adapter to main-thread tickers, adds the window and
 * subscribes to three channels forever; onDestroy undoes each step. A row tap only marks a path.
 * While ticks remain, onCountDownTick reposts countDown.updater a second later, and at zero it
 * plays the adapter's current path. Every startPlayback first calls stopPlayback, which is the one
 * place that restores the saved stream volume.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import unnamed.AdapterRunnable;
import unnamed.AudioPlayer;
import unnamed.DelayedRunnable;
import unnamed.DeleteTask;
import unnamed.ItemTouchState;
import unnamed.MessagingObserver;
import unnamed.PlayPauseListener;
import unnamed.PlaybackCompleteListener;
import unnamed.SavedAudio;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceMessagingAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

/**
 * The voice-message player: an overlay window over other apps listing the saved audio. A tap on a
 * row counts down Prefs.voiceMessageDelayPlay seconds, then plays it (louder while playing if
 * Prefs.voiceMessageIncreaseVolumeWhilePlaying). The list follows new, deleted and renamed audio.
 */
public class VoiceMessagingService extends Service implements PlayPauseListener, PlaybackCompleteListener {
    /**
     * Raised in onCreate and lowered in onDestroy, so it is nonzero while an instance lies between
     * the two.
     */
    public static int runningCount;

    public AudioPlayer player;
    public VoiceMessagingAdapter mAdapter;
    public View overlayView;
    /**
     * A main-looper handler shared with the adapter and the countdown, so every timed update runs
     * on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in fields because observeForever subscriptions must be removed with the same instances
     * in onDestroy.
     */
    private final MessagingObserver newAudioObserver = new MessagingObserver(this, 0);
    private final MessagingObserver deleteObserver = new MessagingObserver(this, 1);
    private final MessagingObserver renameObserver = new MessagingObserver(this, 2);
    /**
     * -1 means no volume is saved; a value of 0 or more is a volume that stopPlayback must
     * restore.
     */
    private int volumeBeforePlay = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        runningCount++;
        // Set before inflating so the attributes in the overlay layout resolve against AppTheme.
        setTheme(R.style.AppTheme);
        // Inflated with the service itself as context (the plain inflater would use the base
        // context): the list's adapter reaches the service through it.
        overlayView = LayoutInflater.from(this).cloneInContext(this).inflate(R.layout.layout_voice_messaging, null);
        RecyclerView list = overlayView.findViewById(R.id.rv_voice_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        VoiceMessagingAdapter adapter = new VoiceMessagingAdapter(R.layout.item_voice_messaging,
                new ArrayList<SavedAudio>(SavedAudioQueries.queryAllBySavedDate()));
        adapter.handler = handler;
        adapter.progressUpdater = new DelayedRunnable(20, this);
        // Shared countdown state: the adapter holds it, and onCountDownTick advances it.
        ItemTouchState countDown = new ItemTouchState();
        countDown.handler = handler;
        countDown.updater = new DelayedRunnable(21, this);
        countDown.adapterRunnable = new AdapterRunnable(0, adapter);
        adapter.countDownState = countDown;
        adapter.setPlayPauseListener(this);
        // Nothing starts playing here. In this class, startPlayback is reached from
        // onCountDownTick and onPlayPauseClicked.
        adapter.setOnItemClickListener((a, view, position) -> {
            SavedAudio audio = adapter.getItem(position);
            if (audio != null) {
                stopPlayback();
                adapter.setPlayingPath(audio.path);
            }
        });
        adapter.bindToRecyclerView(list);
        mAdapter = adapter;
        // Stopping the service leads to onDestroy, which removes the overlay.
        overlayView.findViewById(R.id.btn_close).setOnClickListener(view -> stopSelf());

        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE serves
        // older releases.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // A full-width, content-height window. FLAG_NOT_FOCUSABLE leaves key input with the app
        // underneath while the overlay still takes touches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlayView, params);

        // A plain Service is not a LifecycleOwner, so these observers stay active until onDestroy
        // removes them.
        LiveEventBus.get("NEW_AUDIO_FILE").observeForever(newAudioObserver);
        LiveEventBus.get(DeleteTask.DELETE_AUDIO_FILE).observeForever(deleteObserver);
        LiveEventBus.get("RENAME_AUDIO_FILE").observeForever(renameObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /** One second of the countdown has passed; at its end the current row plays. */
    public void onCountDownTick() {
        ItemTouchState countDown = mAdapter.countDownState;
        // A tick that arrives after isCounting was cleared does nothing.
        if (!countDown.isCounting) {
            return;
        }
        // Example: starting from 3, the first two ticks leave 2 and 1, each with a redraw and a
        // repost. The third tick reaches 0 and plays.
        countDown.countDownTick--;
        if (countDown.countDownTick > 0) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 2);
            handler.postDelayed((DelayedRunnable) countDown.updater, 1000);
            return;
        }
        countDown.isCounting = false;
        countDown.countDownTick = -1;
        // getCurrentPath may be null; startPlayback then only stops and returns.
        startPlayback(mAdapter.getCurrentPath());
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 3);
    }

    public void startPlayback(String path) {
        // Stopping first restores any raised volume before it is read again, so the saved value is
        // the user's own volume, not the raised one.
        stopPlayback();
        if (path == null) {
            return;
        }
        AudioPlayer audioPlayer = new AudioPlayer(this, path);
        audioPlayer.completeListener = this;
        player = audioPlayer;
        if ((Boolean) Prefs.voiceMessageIncreaseVolumeWhilePlaying.getValue(Prefs.instance, Prefs.delegates[7])) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Example: a volume of 6 of 15 is saved, the stream is set to 15, and stopPlayback
            // later puts back 6.
            volumeBeforePlay = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Flags of 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
        audioPlayer.play();
        handler.post(mAdapter.progressUpdater);
    }

    /** Stops and releases the player and puts the volume back. */
    public void stopPlayback() {
        // The ticker is removed before the release, so no progress update runs against a released
        // player.
        handler.removeCallbacks(mAdapter.progressUpdater);
        AudioPlayer audioPlayer = player;
        // The field is cleared before release, so player is null even if release throws.
        player = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        // Restores only what startPlayback saved, then forgets it, so a second stop leaves the
        // volume alone.
        if (volumeBeforePlay >= 0) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforePlay, 0);
            volumeBeforePlay = -1;
        }
    }

    /** The play toggle of the current row: resumes (or starts again after the end) or pauses. */
    @Override
    public void onPlayPauseClicked(boolean play) {
        if (!play) {
            if (player != null) {
                player.pause();
            }
        } else if (player == null) {
            startPlayback(mAdapter.getCurrentPath());
        } else {
            player.play();
            handler.post(mAdapter.progressUpdater);
        }
        mAdapter.refreshProgress();
    }

    @Override
    public void onComplete() {
        // Releases the player and restores the volume at the natural end, then redraws every row.
        stopPlayback();
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        // Unsubscribed first, so no event reaches an adapter whose overlay is about to be removed.
        LiveEventBus.get("NEW_AUDIO_FILE").removeObserver(newAudioObserver);
        LiveEventBus.get(DeleteTask.DELETE_AUDIO_FILE).removeObserver(deleteObserver);
        LiveEventBus.get("RENAME_AUDIO_FILE").removeObserver(renameObserver);
        mAdapter.setPlayingPath(null);
        stopPlayback();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlayView);
        runningCount--;
        super.onDestroy();
    }
}
