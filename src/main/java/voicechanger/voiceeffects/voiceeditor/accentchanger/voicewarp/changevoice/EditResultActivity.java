/*
 * Shows the audio that was just saved and lets the user play, rename, share or set it as a
 * ringtone. initViews takes the first entry of AudioStore.getAudios(1), shows its name and wires
 * the buttons. It then shows either a one-time rating dialog or a full-screen ad. Playback hooks
 * of the base activity are overridden: getFilePath supplies the record's path, onAudioLoaded
 * starts playback and sets durationMs, and startProgressUpdates posts progressUpdateTask, whose
 * updateProgressUi reads durationMs and the player position. Back and toolbar home both restart
 * MainActivity and finish this screen.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import p.d.q.data.LocalConfig;

import unnamed.HelpLauncher;
import unnamed.AdLog;
import unnamed.PrefDelegate;
import unnamed.FullScreenAd;
import unnamed.AdEventForwarder;
import unnamed.Checks;
import unnamed.BaseAudioActivity;
import unnamed.MultiAdapterHolder;
import unnamed.InsetsListener;
import unnamed.ActionBarHelper;
import unnamed.DelayedRunnable;
import unnamed.SavedAudio;
import unnamed.ResumeState;
import unnamed.DialogHelper;
import unnamed.EditBinding;
import unnamed.SavedAudioObserver;
import unnamed.EditClickListener;
import unnamed.MultiAdapter;
import unnamed.EditBindingInflater;
import unnamed.SeekChangeListener;
import unnamed.FullScreenAdImpl;
import unnamed.AudioPlayer;
import unnamed.PropertyRef;
import unnamed.RemoteAd;
import unnamed.CallbackWrapper;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.AudioStore;

public final class EditResultActivity extends BaseAudioActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Length of the loaded audio in milliseconds, set in onAudioLoaded and used as the seek bar
     * maximum; it stays 0 until audio has loaded.
     */
    public long durationMs;
    /**
     * Set in initViews from the first stored audio; null before that, so getFilePath and the name
     * display both guard against null.
     */
    public SavedAudio audioRecord;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity.
     */
    public final Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel earlier posts of it by identity.
     */
    public final DelayedRunnable progressUpdateTask = new DelayedRunnable(11, this);

    public EditResultActivity() {
        super(EditBindingInflater.INSTANCE);
    }

    @Override
    public final void updateAdsMenuItems() {
    }

    @Override
    public final void initViews(Bundle bundle) {
        super.initViews(bundle);

        // The observer is bound to this activity's lifecycle, so it stops receiving rename events
        // once the activity is destroyed.
        LiveEventBus.get("RENAME_AUDIO_FILE").observe(this, new SavedAudioObserver(this, 3));

        // With nothing saved there is nothing to show, so the screen closes before any view
        // wiring; an empty list and a null first entry both count.
        if (AudioStore.getAudios(1).size() <= 0 || AudioStore.getAudios(1).get(0) == null) {
            finish();
            return;
        }
        // The toolbar is installed before the action-bar helper is queried below; each lookup is
        // null-checked on its own.
        setToolbar(((EditBinding) getBinding()).toolbar);
        ActionBarHelper actionBar = getActionBarHelper();
        if (actionBar != null) {
            actionBar.setTitleResource(R.string.toast_save_audio_success);
        }
        ActionBarHelper upActionBar = getActionBarHelper();
        if (upActionBar != null) {
            upActionBar.setHomeAsUpEnabled(true);
        }
        ActionBarHelper homeActionBar = getActionBarHelper();
        if (homeActionBar != null) {
            homeActionBar.enableHomeButton();
        }
        ((EditBinding) getBinding()).tvFileName.setOnClickListener(new EditClickListener(this, 0));
        ((EditBinding) getBinding()).btnShare.setOnClickListener(new EditClickListener(this, 1));
        ((EditBinding) getBinding()).btnRingtone.setOnClickListener(new EditClickListener(this, 2));
        ((EditBinding) getBinding()).btnPlay.setOnClickListener(new EditClickListener(this, 3));
        ((EditBinding) getBinding()).btnHome.setOnClickListener(new EditClickListener(this, 4));

        // The same first entry that the emptiness check above accepted.
        this.audioRecord = (SavedAudio) AudioStore.getAudios(1).get(0);

        TextView textView = ((EditBinding) getBinding()).tvFileName;
        SavedAudio savedAudio = this.audioRecord;
        textView.setText(savedAudio != null ? savedAudio.name : null);
        // The rating dialog appears only once: all three flags must be true, and the first is then
        // stored as false so later visits take the ad branch instead.
        PrefDelegate isAhaRatingNotAllowed = Prefs.wasAhaRatingNotShown;
        Prefs prefs = Prefs.instance;
        PropertyRef[] enableDailyNotificationProp = Prefs.delegates;
        // Each flag is read through its delegate with PropertyRef 0, 1 and 2 in turn; && stops
        // reading as soon as one is false.
        boolean allTrue = (Boolean) isAhaRatingNotAllowed.getValue(prefs, enableDailyNotificationProp[0])
                && (Boolean) Prefs.didSavedAudio.getValue(prefs, enableDailyNotificationProp[1])
                && (Boolean) Prefs.didChooseVoiceEffect.getValue(prefs, enableDailyNotificationProp[2]);
        if (allTrue) {
            isAhaRatingNotAllowed.setValue(prefs, enableDailyNotificationProp[0], Boolean.FALSE);
            DialogHelper.show(this, true, false);
        } else if (prefs.shouldShowFullAd()) {
            String resumeStatePrefsDir = ResumeState.iconDir;
            MultiAdapterHolder holder = MultiAdapter.holder;
            if ((FullScreenAd) holder.get().ad != null) {
                MultiAdapter adapter = holder.get();
                LocalConfig localConfig = LocalConfig.INSTANCE;
                if (!localConfig.isRemoveAds() && !localConfig.isPremium()) {
                    FullScreenAd ad = (FullScreenAd) adapter.ad;
                    if (ad != null) {
                        if (ad != null) {
                            // Before showing, a callback that forwards ad content events to the
                            // adapter is attached to the remote ad; a RemoteException there is
                            // only logged and the ad is still shown.
                            AdEventForwarder forwarder = new AdEventForwarder(adapter, ad);
                            FullScreenAdImpl adImpl = (FullScreenAdImpl) ad;
                            try {
                                // keeps the checked exception reachable for the catch below
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                RemoteAd remoteAd = adImpl.remoteAd;
                                if (remoteAd != null) {
                                    remoteAd.setContentCallback(new CallbackWrapper(forwarder));
                                }
                            } catch (RemoteException e) {
                                AdLog.warn("#007 Could not call remote method.", e);
                            }
                        }
                        FullScreenAd shownAd = (FullScreenAd) adapter.ad;
                        if (shownAd != null) {
                            shownAd.show(this);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void startProgressUpdates() {
        // Removing before posting keeps at most one pending copy of the task, so repeated calls do
        // not stack update loops.
        this.handler.removeCallbacks(this.progressUpdateTask);
        this.handler.post(this.progressUpdateTask);
        ((EditBinding) getBinding()).btnPlay.setChecked(true);
    }

    @Override
    public final String getFilePath() {
        String path;
        SavedAudio savedAudio = this.audioRecord;
        // Falls back to an empty string when there is no record or no path, so callers never
        // receive null.
        return (savedAudio == null || (path = savedAudio.path) == null) ? "" : path;
    }

    /**
     * Sets the bar maximum from durationMs, clamped to at least 0; for example, 3.5 s of audio
     * gives a maximum of 3500. It then moves the thumb to the player position unless the user is
     * dragging, and refreshes both time labels.
     */
    public final void updateProgressUi() {
        ProgressBar progressBar = ((EditBinding) getBinding()).seekBar;
        int max = (int) this.durationMs;
        progressBar.setMax(Math.max(max, 0));
        // While the user drags, the bar keeps the value under their finger rather than jumping to
        // the player position.
        if (!((EditBinding) getBinding()).seekBar.tracking) {
            ProgressBar progressBar1 = ((EditBinding) getBinding()).seekBar;
            AudioPlayer player = this.player;
            int i = 0;
            try {
                if (player != null) {
                    // Seconds become milliseconds, e.g. 1.234 s gives 1234; with no player or on
                    // an exception, the bar goes to 0.
                    i = (int) (player.getPositionSeconds() * 1000.0d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressBar1.setProgress(i);
        }

        ((EditBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, 0));
        // The current-time label follows the player when idle and the bar's progress while
        // dragging, so the label tracks the drag.
        int currentProgress = 0;
        if (!((EditBinding) getBinding()).seekBar.tracking) {
            try {
                AudioPlayer player = this.player;
                if (player != null) {
                    currentProgress = (int) (player.getPositionSeconds() * 1000.0d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            currentProgress = ((EditBinding) getBinding()).seekBar.getProgress();
        }
        String currentText = HelpLauncher.formatDuration(currentProgress);
        String durationText = HelpLauncher.formatDuration(this.durationMs);
        ((EditBinding) getBinding()).tvCurrentTime.setText(currentText);
        ((EditBinding) getBinding()).tvDuration.setText(durationText);
    }

    /**
     * Pauses the player, clears isPlaying and unchecks the play button, undoing what
     * startProgressUpdates checked.
     */
    @Override
    public final void onPlaybackPaused() {
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        isPlaying = false;
        ((EditBinding) getBinding()).btnPlay.setChecked(false);
    }

    @Override
    public final void onBackPressed() {
        // Restarts MainActivity with the same flags used for the toolbar home item, instead of
        // popping back through the stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(268468224);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending progress task so it is not run after the activity is destroyed.
        this.handler.removeCallbacks(this.progressUpdateTask);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameterNotNull("item", menuItem);
        // Only the toolbar home item is handled here; every other item goes to the base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(268468224);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public final void onAudioLoaded(AudioPlayer audioPlayer) {
        // Starts the field player, then derives durationMs from the argument's durationSeconds;
        // for example, 12.5 s gives 12500.
        AudioPlayer audioPlayer2 = player;
        if (audioPlayer2 != null) {
            audioPlayer2.play();
        }
        this.durationMs = (long) (audioPlayer.durationSeconds * 1000.0);
    }
}
