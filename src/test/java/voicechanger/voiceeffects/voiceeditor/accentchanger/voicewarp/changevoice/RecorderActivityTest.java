/*
 * Drives the recording screen with a microphone scripted by TestFiles.mic. It covers the
 * permission request before the first take, pause and resume with the chronometer, finishing a
 * take into a WAV file that opens in the editor, and the confirm prompts on back or up. Every
 * recorder built must be stored in last so that the After hook can reset it.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ClickListener;
import unnamed.RecorderBinding;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * dropTake calls into this field without a null check, so every test must build at least one
     * recorder; the test that builds from the home screen's intent assigns it by hand.
     */
    private RecorderActivity last;

    /** Opens the recorder as the home screen's Record button does. */
    private RecorderActivity open() {
        return last = Robolectric.buildActivity(RecorderActivity.class, new Intent(app, RecorderActivity.class)).setup().get();
    }

    /** A take left running would read the next test's microphone. */
    @After
    public void dropTake() {
        last.resetRecording();
    }

    @Test
    public void toggleAsksForTheMicThenRecordsPausesAndResumes() throws Exception {
        // At 44100 Hz, 4410 samples last 100 ms, the five 20 ms slices counted below.
        short[] loud = new short[4410];
        Arrays.fill(loud, (short) 1000);
        TestFiles.mic(loud);
        RecorderActivity a = open();
        RecorderBinding b = (RecorderBinding) a.getBinding();
        b.recordToggle.performClick();
        // The first tap only requests RECORD_AUDIO: no recorder is created and the toggle springs
        // back unchecked.
        assertNull(a.recorder);
        assertFalse(b.recordToggle.isChecked());
        assertEquals(RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(RECORD_AUDIO);
        // Robolectric does not answer the request by itself, so the test delivers the result; 0 is
        // PERMISSION_GRANTED, and this callback starts the take.
        a.onRequestPermissionsResult(ClickListener.RECORD_AUDIO_REQUEST, new String[] {RECORD_AUDIO}, new int[] {0});
        assertTrue(b.recordToggle.isChecked());
        assertTrue(a.recorder.writer.running); // a quick second tap pauses
        // 5 slices of 20 ms at peak 1000, two per 50 ms bar: two bars of sqrt(1000).
        TestFiles.waitFor(() -> b.visualizer.getAmps().size() == 2);
        // The integer root of 1000 truncates from 31.6 to 31.
        assertEquals(Arrays.asList(31, 31), b.visualizer.getAmps());

        b.recordToggle.performClick();
        assertFalse(a.recorder.writer.running);
        assertFalse(b.recordToggle.isChecked());
        // pausedElapsed minus base is the time the chronometer froze on at the pause.
        long shown = b.chronometer.pausedElapsed - b.chronometer.getBase();
        // Advances the fake clock by 3 s while paused; on resume the base must move forward by the
        // same amount for the assert below to hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        b.recordToggle.performClick();
        assertTrue(a.recorder.writer.running);
        assertTrue(b.recordToggle.isChecked());
        // The paused 3 s are not counted.
        assertEquals(shown, SystemClock.elapsedRealtime() - b.chronometer.getBase());
    }

    @Test
    public void doneFinalisesTheTakeAsWavAndOpensTheEditorAndNewTakeStartsAFreshFile() throws Exception {
        // Two takes: the first recorder gets two samples and the second gets four, including both
        // 16-bit extremes, so sign and little-endian byte order are checked.
        TestFiles.mic(new short[] {7, 7}, new short[] {1, -2, 32767, -32768});
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        homeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        homeList.layout(0, 0, 480, 800);
        // Going through the home screen's Record button also exercises its permission gate: the
        // first click requests, then the grant, then the second click starts the recorder.
        View record = homeList.getChildAt(0).findViewById(R.id.btnRecord);
        record.performClick();
        shadowOf(app).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Drops any intent queued before the grant, so the next one read is the second click's.
        shadowOf(home).clearNextStartedActivities();
        record.performClick();
        RecorderActivity a = last = Robolectric.buildActivity(RecorderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecorderBinding b = (RecorderBinding) a.getBinding();
        b.recordToggle.performClick();
        File first = new File(a.savedPath);
        // 48 bytes are the 44-byte WAV header plus two 2-byte samples.
        TestFiles.waitFor(() -> first.length() == 48);

        // The start button begins a new take, so savedPath must change to a fresh file while the
        // first file keeps its content.
        b.startButton.performClick();
        File second = new File(a.savedPath);
        assertNotEquals(first, second);
        // 52 bytes are the header plus four samples.
        TestFiles.waitFor(() -> second.length() == 52);
        assertEquals(View.VISIBLE, b.stopButton.getVisibility());
        b.stopButton.performClick();

        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(VoiceEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), editor.getStringExtra("AUDIO_PATH"));
        assertEquals(new File(App.tempRecordDir).getAbsolutePath(), second.getParent());
        // Written with the same helper at 44100 Hz, so the take must carry the same standard
        // header with that rate.
        File expected = TestFiles.wav(new File(app.getCacheDir(), "expected.wav"), 44100, (short) 1, (short) -2,
                (short) 32767, (short) -32768);
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(second.toPath()));
        // Overwrites expected.wav; this relies on the second take's comparison above having
        // already read the file.
        File expectedFirst = TestFiles.wav(expected, 44100, (short) 7, (short) 7);
        assertArrayEquals(Files.readAllBytes(expectedFirst.toPath()), Files.readAllBytes(first.toPath()));

        // Building the editor from the started intent proves that AUDIO_PATH names a file the
        // editor can load.
        VoiceEditorActivity edit = Robolectric.buildActivity(VoiceEditorActivity.class, editor).setup().get();
        assertFalse(edit.isFinishing());
        TestFiles.waitFor(() -> edit.loadingView.getVisibility() == View.GONE);
        assertNotNull(edit.waveformView.audioFile);
    }

    @Test
    public void backOrUpDuringATakeAsksFirstAndWithoutATakeLeaves() throws Exception {
        // Granting before the tap lets the first toggle start a take at once.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        // With no takes every read returns nothing, so the recorder runs without writing samples.
        TestFiles.mic();
        RecorderActivity a = open();
        ((RecorderBinding) a.getBinding()).recordToggle.performClick();
        a.onBackPressed();
        AlertDialog back = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(back.isShowing());
        // Negative keeps both the take and the screen.
        back.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());

        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AlertDialog up = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Up opens a dialog of its own rather than reusing the back one.
        assertNotEquals(back, up);
        up.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work finishes on the main looper, and after it the recorder has
        // been released to null.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertNull(a.recorder);

        // A recorder with no take running leaves on back without any dialog; last now points to
        // it, and the first recorder is already null.
        RecorderActivity idle = open();
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }
}
