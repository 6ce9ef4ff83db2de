/*
 * One listener type serves every recorder button; kind picks the action, and the binding and
 * recorder are read fresh on each tap. Every start goes through startIfAllowed, finishing hands
 * the saved path to VoiceEditorActivity, and the toggle pauses a live take or resumes a paused one
 * and shifts the chronometer past the pause.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.io.File;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.RecorderActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.PausableChronometer;

/**
 * The recorder's buttons: 0 starts a new take, 1 finishes the take and opens the editor on it,
 * 2 is the big toggle (record, pause, resume). The toggle has already flipped when this runs, so
 * the recorder's state decides.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Request code sent with the microphone prompt so its answer can be matched to it.
     */
    public static final int RECORD_AUDIO_REQUEST = 101;

    public final RecorderActivity activity;
    public final int kind;

    public ClickListener(RecorderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        RecorderBinding binding = (RecorderBinding) activity.getBinding();
        AudioRecorder recorder = activity.recorder;
        switch (kind) {
            case 0:
                startIfAllowed(binding);
                return;
            case 1: {
                // The path is taken first so the take can be reset before the editor opens.
                String path = activity.savedPath;
                activity.resetRecording();
                // Only the 44-byte header means nothing was recorded, which the editor cannot open.
                if (path == null || new File(path).length() <= WavWriter.HEADER_SIZE) return;
                // The editor finds the recording through the AUDIO_PATH extra.
                activity.startActivity(new Intent(activity, VoiceEditorActivity.class).putExtra("AUDIO_PATH", path));
                return;
            }
            default:
                // No recorder yet means no take exists, so the toggle starts one.
                if (recorder == null) {
                    startIfAllowed(binding);
                } else if (recorder.writer.running) {
                    activity.pauseRecording();
                } else {
                    recorder.resume();
                    binding.recordToggle.setChecked(true);
                    // Keeping the screen on stops the device from sleeping during the take.
                    binding.recordToggle.setKeepScreenOn(true);
                    activity.fadeIn(binding.statusView);
                    // pausedElapsed is the moment of pausing; the paused time is skipped.
                    PausableChronometer chronometer = binding.chronometer;
                    // Example: base 10000, paused at 15000, resumed at 18000 gives base 13000, so
                    // the display continues from 5 s instead of jumping to 8 s.
                    chronometer.setBase(chronometer.getBase() + SystemClock.elapsedRealtime() - chronometer.pausedElapsed);
                    chronometer.pausedElapsed = 0L;
                    chronometer.start();
                }
        }
    }

    /** Starts a take, or asks for the microphone; RecorderActivity.onActivityResult starts it once granted. */
    private void startIfAllowed(RecorderBinding binding) {
        if (PermissionChecker.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            activity.startRecording();
        } else {
            // The toggle flipped before this ran, so it is unchecked again while nothing records.
            binding.recordToggle.setChecked(false);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST);
        }
    }
}
