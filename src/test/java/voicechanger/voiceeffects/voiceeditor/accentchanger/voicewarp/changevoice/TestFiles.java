/*
 * Builds test inputs: 16-bit mono PCM WAV files written byte by byte, and saved-audio rows
 * inserted through SavedAudioQueries beside their files. It also provides a scripted AudioRecord
 * source for the recorder, a polling wait that keeps the main looper running, and a reset of
 * FileProvider's static cache. mic must be called before a recorder is built, since each
 * AudioRecord takes its data on its first read.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import unnamed.SavedAudio;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

/** Shared test data: PCM WAV files and saved-audio rows. */
public final class TestFiles {
    private TestFiles() {
    }

    /** Writes a 16-bit mono PCM WAV file of the given samples. */
    public static File wav(File file, int sampleRate, short... samples) throws IOException {
        // Creates the parent folder, so files can go into App directories that do not exist yet.
        file.getParentFile().mkdirs();
        // The canonical header is 44 bytes, followed by two bytes per sample, little-endian as
        // RIFF requires.
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
        // plus the data.
        b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes());
        // The fmt chunk has size 16, format 1 (PCM), 1 channel, the sample rate, a byte rate of
        // rate times 2, a block align of 2 and 16 bits; at 8000 Hz the byte rate is 16000.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate)
                .putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) b.putShort(s);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /** A WAV file of the given length in milliseconds at 8 kHz: a ramp, so every sample is known. */
    public static File wav(File file, int millis) throws IOException {
        // 8 samples per millisecond at 8 kHz: 2000 ms gives 16000 samples, a ramp of i mod 2000
        // times 10 whose top value, 19990, still fits in a short.
        short[] samples = new short[8 * millis];
        for (int i = 0; i < samples.length; i++) samples[i] = (short) (i % 2000 * 10);
        return wav(file, 8000, samples);
    }

    /** Writes a WAV file under dir and inserts its row through SavedAudioQueries, as a save does. */
    public static SavedAudio saved(String dir, String name, long savedDate, int millis) throws IOException {
        return saved(dir, name, ".wav", savedDate, millis);
    }

    /** The same with the file's extension given: SaveAudioTask's files have none. */
    public static SavedAudio saved(String dir, String name, String extension, long savedDate, int millis)
            throws IOException {
        // The absolute path is stored, so lookups by full path match the file on disk.
        File file = wav(new File(dir, name + extension), millis);
        SavedAudio audio = new SavedAudio();
        audio.path = file.getAbsolutePath();
        audio.name = name;
        audio.savedDate = savedDate;
        audio.duration = (long) millis;
        audio.voiceEffectId = "original";
        SavedAudioQueries.insert(audio);
        return audio;
    }

    /**
     * The microphone: each new AudioRecord delivers the next take's samples (16-bit little-endian),
     * then reads nothing, 5 ms per read, so a take's file holds exactly what was given.
     */
    public static void mic(short[]... takes) {
        // Takes are handed out in order, one per AudioRecord; records beyond the last take get an
        // empty one.
        ArrayDeque<short[]> next = new ArrayDeque<>(Arrays.asList(takes));
        Map<Object, ByteBuffer> data = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                // computeIfAbsent binds a take to the record on its first read, so all later reads
                // of that record drain the same buffer.
                ByteBuffer d = data.computeIfAbsent(record, r -> {
                    short[] s = next.isEmpty() ? new short[0] : next.poll();
                    ByteBuffer x = ByteBuffer.allocate(s.length * 2).order(ByteOrder.LITTLE_ENDIAN);
                    for (short v : s) x.putShort(v);
                    return (ByteBuffer) x.flip();
                });
                // Returns at most size bytes, and 0 once the take is used up.
                int n = Math.min(size, d.remaining());
                d.get(b, off, n);
                if (n == 0) {
                    try {
                        // Sleeping on an empty read keeps the recording thread from spinning.
                        Thread.sleep(5);
                    } catch (InterruptedException ignored) {
                        // stop() interrupts; the loop ends on its flag.
                    }
                }
                return n;
            }
        });
    }

    /** Waits up to 20 s for a background thread, running the main looper's posts meanwhile. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 2000 polls of 10 ms give the 20 s limit; the condition is checked before each sleep, so
        // one that already holds returns at once.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Asserting after the loop turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }

    /** FileProvider caches the files folder of the first test in a static map; each test has its own. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field of FileProvider, so it is reached by reflection.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
