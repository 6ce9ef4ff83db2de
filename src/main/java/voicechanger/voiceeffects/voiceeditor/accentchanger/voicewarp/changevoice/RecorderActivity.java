/*
 * Records microphone audio to a WAV file in the app's temporary record directory, and keeps the
 * controls, chronometer and amplitude visualizer in step with the recorder. startRecording always
 * calls resetRecording first, so each new take stops any earlier recorder, clears the visualizer
 * and resets the chronometer before a fresh file is created. pauseRecording only clears the
 * writer's running flag and freezes the chronometer; it keeps the recorder object and leaves the
 * recording flag set. The recording flag decides whether leaving the screen, by back or by the
 * toolbar home button, asks for confirmation first.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import com.lantaro.iivisu.RecorderVisualizer;

import java.io.File;
import java.util.UUID;

import unnamed.ActionBarHelper;
import unnamed.AppConstants;
import unnamed.AmpNormalizer;
import unnamed.AudioRecorder;
import unnamed.ConfirmDialogs;
import unnamed.ItemClickHandler;
import unnamed.ListOwner;
import unnamed.PermissionChecker;
import unnamed.RecorderBinding;
import unnamed.RecorderLayout;
import unnamed.SampleBuffer;
import unnamed.ViewAnimationAction;
import unnamed.ClickListener;
import unnamed.ExitCallback;
import unnamed.WavWriter;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.PausableChronometer;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

public final class RecorderActivity extends ListOwner {
   /**
    * Current recorder. It is null before the first take and after resetRecording, which stops it
    * before dropping the reference.
    */
   public AudioRecorder recorder;
   /**
    * Absolute path of the file the latest take writes to. The name is a random UUID with a .wav
    * suffix, so repeated takes get distinct files.
    */
   public String savedPath;
   /**
    * Set true when a take starts and still true after pauseRecording. Only resetRecording sets it
    * false, and onBackPressed reads it to decide whether to show the exit dialog.
    */
   public boolean recording;
   public ToggleImageView recordToggle;

   public static final int INITIAL_STATE = 0;

  public RecorderActivity() {
      super(RecorderLayout.layoutRes);
   }

   @Override
   public final void setupViews(Bundle savedInstanceState) {
      // Setup toolbar
      ((RecorderBinding) getBinding()).toolbar.setTitle(getString(R.string.record_your_voice));
      setActionBarToolbar(((RecorderBinding) getBinding()).toolbar);
      // The helper can be null, so the up arrow is enabled only when one is returned.
      ActionBarHelper sd = getActionBarHelper();
      if (sd != null) sd.setHomeAsUpEnabled(true);

      recordToggle = ((RecorderBinding) getBinding()).recordToggle;

      ((RecorderBinding) getBinding()).startButton.setOnClickListener(new ClickListener(this, 0));
      ((RecorderBinding) getBinding()).stopButton.setOnClickListener(new ClickListener(this, 1));
      ((RecorderBinding) getBinding()).recordToggle.setOnClickListener(new ClickListener(this, 2));

      ((RecorderBinding) getBinding()).visualizer.setAmpNormalizer(new AmpNormalizer(6));
   }

   @Override
   public final void onPostSetup() {

   }

   public final void pauseRecording() {
      // The catch branch repeats the UI updates, so the controls show the paused state even if
      // stopping the writer throws.
      try {
         if (recorder != null)
            recorder.writer.running = false;
         recording = true;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(false);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(false);
         fadeOut(((RecorderBinding) getBinding()).statusView);
      } catch (Exception e) {
         e.printStackTrace();
         recording = true;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(false);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(false);
         fadeOut(((RecorderBinding) getBinding()).statusView);
      } finally {
         // Runs on every path: the chronometer stops and pausedElapsed holds the elapsed-realtime
         // moment of the pause.
         PausableChronometer chronometer = ((RecorderBinding) getBinding()).chronometer;
         chronometer.stop();
         chronometer.pausedElapsed = SystemClock.elapsedRealtime();
      }
   }

   public final void startRecording() {
      try {
         // Resetting first stops and releases any earlier recorder before a new one is created,
         // and clears the visualizer for the new take.
         resetRecording();
         final File dir = new File(App.tempRecordDir);
         // mkdirs also creates any missing parent directories; its boolean result is not checked
         // here.
         if (!dir.exists()) dir.mkdirs();
         final String filename = UUID.randomUUID() + ".wav";
         final File file = new File(dir, filename);
         savedPath = file.getAbsolutePath();
         recorder = new AudioRecorder(file, new SampleBuffer(20), new WavWriter());
         recorder.listener = new ItemClickHandler(22, this);
         // submit hands the record task to the recorder's executor and returns without waiting for
         // it, so this method continues straight to the UI updates.
         recorder.executor.submit(recorder.recordTask);
         recording = true;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(true);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(true);
         fadeIn(((RecorderBinding) getBinding()).startButton);
         fadeIn(((RecorderBinding) getBinding()).stopButton);
         fadeIn(((RecorderBinding) getBinding()).statusView);
      } catch (Exception e) {
         // If any setup step throws, the controls are still switched to the recording state.
         e.printStackTrace();
         recording = true;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(true);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(true);
         fadeIn(((RecorderBinding) getBinding()).startButton);
         fadeIn(((RecorderBinding) getBinding()).stopButton);
         fadeIn(((RecorderBinding) getBinding()).statusView);
      } finally {
         // The chronometer always restarts from zero: pausedElapsed is cleared and the base is set
         // to now, so elapsed time counts from this call.
         PausableChronometer chronometer = ((RecorderBinding) getBinding()).chronometer;
         chronometer.pausedElapsed = 0L;
         chronometer.setBase(SystemClock.elapsedRealtime());
         chronometer.start();
      }
   }

   public final void resetRecording() {
      try {
         if (recorder != null) {
            recorder.stop();
            recorder = null;
         }
         recording = false;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(false);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(false);
         fadeOut(((RecorderBinding) getBinding()).startButton);
         fadeOut(((RecorderBinding) getBinding()).stopButton);
         fadeOut(((RecorderBinding) getBinding()).statusView);
      } catch (Exception e) {
         e.printStackTrace();
         recording = false;
         ((RecorderBinding) getBinding()).recordToggle.setChecked(false);
         ((RecorderBinding) getBinding()).recordToggle.setKeepScreenOn(false);
         fadeOut(((RecorderBinding) getBinding()).startButton);
         fadeOut(((RecorderBinding) getBinding()).stopButton);
         fadeOut(((RecorderBinding) getBinding()).statusView);
      } finally {
         // Runs on every path, leaving the chronometer stopped at zero with no stored pause time.
         PausableChronometer chronometer = ((RecorderBinding) getBinding()).chronometer;
         chronometer.stop();
         chronometer.setBase(SystemClock.elapsedRealtime());
         chronometer.pausedElapsed = 0L;
      }
      // The stored amplitudes are cleared and the cursor returns to the start. invalidate requests
      // a redraw so the old waveform is no longer shown.
      RecorderVisualizer visualizer = ((RecorderBinding) getBinding()).visualizer;
      visualizer.getAmps().clear();
      visualizer.setCursorPosition(0.0F);
      visualizer.invalidate();
   }

   /**
    * Animates alpha to 0 over 300 ms, with ViewAnimationAction mode 1 at the start and mode 2 at
    * the end. fadeIn is the counterpart, with only a start action (mode 0).
    */
   public final void fadeOut(View v) {
      v.animate().alpha(0).setDuration(300)
              .withStartAction(new ViewAnimationAction(v, 1))
              .withEndAction(new ViewAnimationAction(v, 2)).start();
   }

   public final void fadeIn(View v) {
      v.animate().alpha(1.0f).setDuration(300)
              .withStartAction(new ViewAnimationAction(v, 0)).start();
   }

   @Override
   public final void onActivityResult(int req, int res, Intent data) {
      super.onActivityResult(req, res, data);
      // The request and result codes are ignored. Any result returning to this screen starts a
      // take if the record-audio permission is now granted.
      if (PermissionChecker.hasPermission(this, "android.permission.RECORD_AUDIO")) {
         startRecording();
      }
   }

   @Override
   public final void onBackPressed() {
      // Because pauseRecording leaves recording true, a paused take also shows the confirmation
      // dialog instead of exiting directly.
      if (recording) {
         int exitDialogId = AppConstants.EXIT_DIALOG_ID;
         ConfirmDialogs.show(this, new ExitCallback(this, 1));
      } else
         super.onBackPressed();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar up arrow goes through onBackPressed, so it gets the same confirmation as the
      // back button.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
