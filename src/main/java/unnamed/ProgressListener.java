/*
 * Drives the editor's loading UI through three callbacks called in order: onLoadStarted shows the
 * loading views and resets progress, onProgress moves the bar, and onLoaded hides the views and
 * hands decoded audio to the waveform. Every activity view is checked for null before use.
 */
package unnamed;

import android.view.View;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/**
 * The editor's load listener: shows the loading layer while the file decodes, then either shows
 * its waveform or, when the file cannot be read, the error dialog.
 */
public final class ProgressListener {
    public final VoiceEditorActivity activity;

    public ProgressListener(VoiceEditorActivity activity) {
        this.activity = activity;
    }

    public void onLoadStarted() {
        setLoading(View.VISIBLE);
        // Starting from 0 clears the bar of any earlier load's progress.
        onProgress(0);
    }

    public void onProgress(int percent) {
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(percent);
        }
    }

    /** audio is null when the file could not be decoded. */
    public void onLoaded(DecodedAudio audio) {
        // A result that arrives once the activity is finishing or destroyed is dropped, so no UI
        // is touched on a dead window.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        setLoading(View.GONE);
        // A missing waveform view is handled like a failed decode, so the user still gets the
        // error dialog.
        if (audio == null || activity.waveformView == null) {
            activity.showErrorDialog();
            return;
        }
        activity.waveformView.setAudioFile(audio);
        activity.waveformView.setAudioDuration(audio.durationMs);
    }

    /**
     * Start and finish both use this, so the loading view and the bar always change visibility
     * together.
     */
    void setLoading(int visibility) {
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(visibility);
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visibility);
        }
    }
}
