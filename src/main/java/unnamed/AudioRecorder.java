/*
 * Records one take from the microphone into a WAV file on a single background thread. The shared
 * WavWriter carries two flags: running asks the loop to go on, and active marks a loop task as
 * submitted or alive. The constructor and resume keep these flags consistent so that only one loop
 * exists. stop clears running, shuts the executor down, waits for it, releases the mic and, if the
 * stream was opened, closes it and calls WavWriter.patchHeader with the fixed format.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One take of the recorder screen. The record task (TaskRunnable kind 4) opens the AudioRecord and
 * the output stream on the executor and runs the writer until writer.running is cleared (pause);
 * a resume submits the task again. The single-thread executor runs it after the paused loop ends.
 */
public final class AudioRecorder {
    public final File outputFile;
    public final SampleBuffer config;
    public final WavWriter writer;
    /**
     * Never smaller than one writer slice, so a whole tick of samples fits in one read even when
     * the platform minimum is smaller.
     */
    public final int bufferSize;
    public AudioRecord audioRecord;
    public FileOutputStream outputStream;
    public AmplitudeListener listener;
    /**
     * With a single thread, a resubmitted record task waits for the previous loop to return, so
     * two loops never read the mic at once.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable recordTask = new TaskRunnable(4, this);

    public AudioRecorder(File outputFile, SampleBuffer config, WavWriter writer) {
        this.outputFile = outputFile;
        this.config = config;
        this.writer = writer;
        writer.sliceBytes = config.bytesPerTick();
        // The record task is submitted right after this, however the start was reached (button or
        // permission result); it counts as running at once, so a quick second tap pauses it.
        writer.running = writer.active = true;
        this.bufferSize = Math.max(AudioRecord.getMinBufferSize(SampleBuffer.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), writer.sliceBytes);
    }

    /**
     * Marks the take running and submits the record task unless a loop is still alive, which then
     * simply goes on (a pause that it had not seen yet is undone), so two loops never queue up.
     */
    public void resume() {
        // Locked on the writer, so two quick resumes cannot both see active false and submit the
        // task twice.
        synchronized (writer) {
            writer.running = true;
            if (!writer.active) {
                writer.active = true;
                executor.submit(recordTask);
            }
        }
    }

    /** Ends the take: stops the loop, waits for the task, releases the mic and finalises the WAV. */
    public void stop() throws IOException, InterruptedException {
        writer.running = false;
        if (audioRecord != null) audioRecord.stop();
        // A task not yet started is dropped; a running one ends once the loop sees the flag.
        executor.shutdownNow();
        // Blocks the caller for up to five seconds while the loop finishes, before the mic and
        // stream are released.
        executor.awaitTermination(5, TimeUnit.SECONDS);
        if (audioRecord != null) audioRecord.release();
        // outputStream stays null when the task never opened it, so no header is patched in that
        // case.
        if (outputStream != null) {
            outputStream.close();
            WavWriter.patchHeader(outputFile, SampleBuffer.SAMPLE_RATE, SampleBuffer.CHANNELS, SampleBuffer.BITS);
        }
    }
}
