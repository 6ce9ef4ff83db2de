/*
 * Checks AudioRecorder's pause, resume and stop against a fake microphone installed through
 * ShadowAudioRecord. Each read returns one slice whose value depends on its read number, and takes
 * about 5 ms. The test runs recordTask on the recorder's executor and pauses by clearing
 * writer.running. While paused, neither the file nor the amplitude list may grow. After resume and
 * stop, the WAV header sizes must match the file, the data must hold exactly one slice per
 * reported amplitude, and each amplitude must match its read's value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.TestFiles;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Test
    public void pauseStopsTheWriterAndStopSizesTheHeaderToEverySliceHeard() throws Exception {
        // A mic that hands one 20 ms slice per 5 ms read, read k all at -100 * k.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                // Read k fills every sample with -100 * (k mod 300), so read 1 gives -100 and read
                // 299 gives -29900, which still fits in a short.
                short v = (short) (-100 * (reads.incrementAndGet() % 300));
                for (int i = 0; i < 1764; i += 2) {
                    // Each 16-bit sample is written low byte first, the little-endian order of a
                    // WAV body.
                    b[off + i] = (byte) v;
                    b[off + i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                    // stop() interrupts; the loop ends on its flag.
                }
                return 1764;
            }
        });
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "take.wav");
        AudioRecorder recorder = new AudioRecorder(file, new SampleBuffer(20), new WavWriter());
        List<Integer> amps = new CopyOnWriteArrayList<>();
        recorder.listener = amps::add;
        try {
            // Runs the record loop on the recorder's own executor so the test thread stays free to
            // watch the file and the listener's amplitudes.
            recorder.executor.submit(recorder.recordTask);
            TestFiles.waitFor(() -> amps.size() >= 3);

            recorder.writer.running = false; // RecorderActivity.pauseRecording
            // Clearing running only asks the writer to pause, so the wait holds until the writer
            // reports itself inactive before the file size is taken.
            TestFiles.waitFor(() -> !recorder.writer.active);
            long paused = file.length();
            int heard = amps.size();
            // After 100 ms more, both the file length and the amplitude count must be unchanged,
            // so nothing is read or written while paused.
            Thread.sleep(100);
            assertEquals(paused, file.length());
            assertEquals(heard, amps.size());
            // The 44-byte header plus one 1764-byte slice per amplitude heard: with 3 amplitudes
            // that is 44 + 5292 = 5336 bytes.
            assertEquals(44 + heard * 1764, paused);

            recorder.resume();
            TestFiles.waitFor(() -> file.length() > paused);
        } finally {
            // In finally so the loop ends even if a wait fails; the header is read only after stop
            // has run.
            recorder.stop();
        }
        byte[] wav = Files.readAllBytes(file.toPath());
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size at offset 4 counts everything after its own 8 bytes, and the data size at
        // offset 40 counts everything after the 44-byte header; both must match the final length.
        assertEquals(wav.length - 8, h.getInt(4));
        assertEquals(wav.length - 44, h.getInt(40));
        assertEquals(amps.size() * 1764, wav.length - 44);
        for (int i = 0; i < amps.size(); i++) {
            // Amplitude i comes from read i + 1, so it must equal 100 * ((i + 1) mod 300): 100,
            // 200, 300 and onward.
            assertEquals((i + 1) % 300 * 100, (int) amps.get(i));
        }
        // The body starts with read 1's value, -100, so the first slice read is also the first one
        // written.
        assertEquals(-100, h.getShort(44));
    }
}
