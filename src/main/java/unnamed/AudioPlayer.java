/*
 * Wraps one BASS playback stream and turns its state into main-thread messages. The constructor
 * opens the file as a decoding source, wraps it in a tempo channel and posts the open or failure
 * code. play starts the channel, and a self-reposting tick polls its state every 100 ms until it
 * leaves the playing state. pause, seekTo and release act directly on the channel; release also
 * cancels pending ticks and messages.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Plays one file through BASS as a BASS_FX tempo stream (channel), so tempo, pitch, pan and effects
 * can be set on it. Reports through MessageHandler on the main thread: 3 once the stream is open
 * (the screen sets its effects and starts it), 5 completion, 1 a stream that cannot open or play.
 */
public final class AudioPlayer {
    public static final String TAG = "FmlPlayer";
    private static final long TICK_MS = 100;
    /** Listeners are only told while this context is alive. */
    public static Reference<Context> contextRef;
    /**
     * Shared by all players; it stays false after a failed BASS_Init, so the next player tries
     * again.
     */
    private static boolean engineReady;

    public PlaybackCompleteListener completeListener;
    public PlaybackProgressListener progressListener;
    public PlaybackStopListener stopListener;
    /** The tempo stream; 0 when the file could not be opened. */
    public int channel;
    public double durationSeconds;
    public final MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 1);
    /**
     * Keeps play from starting a second tick loop while one is already posted.
     */
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A paused channel ends the loop without a completion message; only the stopped state
            // posts 5.
            int state = BASS.BASS_ChannelIsActive(channel);
            if (state == BASS.BASS_ACTIVE_PLAYING) {
                handler.postDelayed(this, TICK_MS);
            } else {
                ticking = false;
                if (state == BASS.BASS_ACTIVE_STOPPED) handler.sendEmptyMessage(5);
            }
        }
    };

    public AudioPlayer(Context context, String path) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        initEngine();
        // The source is decode-only; the tempo stream built on it is what plays, and
        // BASS_FX_FREESOURCE frees the source together with it.
        int source = BASS.BASS_StreamCreateFile(path, 0, 0, BASS.BASS_STREAM_DECODE);
        log("StreamCreateFile");
        if (source != 0) {
            channel = BASS_FX.BASS_FX_TempoCreate(source, BASS_FX.BASS_FX_FREESOURCE);
            log("TempoCreate");
            // The length is taken in bytes and converted: at 44.1 kHz, 16-bit stereo, 1,764,000
            // bytes give 10.0 seconds.
            durationSeconds = BASS.BASS_ChannelBytes2Seconds(channel, BASS.BASS_ChannelGetLength(channel, BASS.BASS_POS_BYTE));
        }
        // Posted rather than handled at once, so listeners the caller assigns right after
        // construction are already set when the message arrives.
        handler.sendEmptyMessage(channel != 0 ? 3 : 1);
    }

    /** Initialises the output device once (the default device at 44.1 kHz). */
    public static synchronized void initEngine() {
        if (!engineReady) {
            engineReady = BASS.BASS_Init(-1, 44100, 0);
            log("Init");
        }
    }

    public static void log(String op) {
        // BASS_ErrorGetCode reports the error of the last BASS call, so this must directly follow
        // the call it names; 0 means no error.
        Log.d(TAG, op + " error " + BASS.BASS_ErrorGetCode());
    }

    /** Starts or resumes; a channel at its end starts again. A failure is reported as a stop. */
    public void play() {
        if (!BASS.BASS_ChannelPlay(channel, false)) {
            log("play");
            handler.sendEmptyMessage(1);
            return;
        }
        if (!ticking) {
            ticking = true;
            handler.post(tick);
        }
    }

    public void pause() {
        BASS.BASS_ChannelPause(channel);
        stopTicking();
    }

    public void seekTo(int ms) {
        // Milliseconds become seconds and then bytes in the channel's format; 2500 ms is sought as
        // 2.5 s.
        BASS.BASS_ChannelSetPosition(channel, BASS.BASS_ChannelSeconds2Bytes(channel, ms / 1000.0), BASS.BASS_POS_BYTE);
    }

    public double getPositionSeconds() {
        return BASS.BASS_ChannelBytes2Seconds(channel, BASS.BASS_ChannelGetPosition(channel, BASS.BASS_POS_BYTE));
    }

    /** Stops playback and frees the stream with its source; no listener is told. */
    public synchronized void release() {
        stopTicking();
        // Queued completion and failure messages are dropped, so a released player cannot report
        // to its listeners afterwards.
        handler.removeMessages(5);
        handler.removeMessages(1);
        BASS.BASS_ChannelStop(channel);
        BASS.BASS_StreamFree(channel);
        // Cleared so that later calls on this object pass handle 0 instead of the freed handle.
        channel = 0;
    }

    private void stopTicking() {
        ticking = false;
        handler.removeCallbacks(tick);
        // A still-queued open message (3) is dropped too, so a pause or release right after
        // construction keeps the open hook from running.
        handler.removeMessages(3);
    }
}
