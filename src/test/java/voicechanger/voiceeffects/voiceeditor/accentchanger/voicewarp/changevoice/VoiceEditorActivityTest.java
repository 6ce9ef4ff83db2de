/*
 * Tests the editor screen on a 2-second 8 kHz ramp recording. It covers loading with progress, the
 * voice and scene effect tabs, playback through BASS with seeking and stopping at the end, restart
 * and the leave prompt that deletes recordings, how applyEffects merges voice and scene items,
 * effect slots on the channel, and amplitude decoding. Background loads are captured in loads
 * instead of run, so each test chooses when the file is decoded: start() leaves the load pending,
 * while open() runs it and idles the looper.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.un4seen.bass.BASS;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import unnamed.AppPermissions;
import unnamed.DecodedAudio;
import unnamed.EffectItem;
import unnamed.EffectSlot;
import unnamed.TextDialog;
import unnamed.VoiceEffectListFragment;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;

@RunWith(RobolectricTestRunner.class)
public class VoiceEditorActivityTest {
    /**
     * Holds the AsyncTask runnables caught by the overridden executor, in the order they were
     * submitted.
     */
    final List<Runnable> loads = new ArrayList<>();
    File take;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        // Grants every required permission up front, so the editor does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.REQUIRED);
        // 2000 ms at 8 kHz is 16000 samples.
        take = TestFiles.wav(new File(App.tempRecordDir, "take.wav"), 2000);
    }

    /** Opens the editor as the recorder does (extra AUDIO_PATH), without running its load. */
    ActivityController<VoiceEditorActivity> start(File wav) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceEditorActivity.class)
                .putExtra("AUDIO_PATH", wav.getAbsolutePath());
        return Robolectric.buildActivity(VoiceEditorActivity.class, intent).setup();
    }

    VoiceEditorActivity open(File wav) {
        VoiceEditorActivity a = start(wav).get();
        // Runs each captured load on the test thread, then clears the list so the next open starts
        // empty.
        for (Runnable load : loads) load.run();
        loads.clear();
        // 50 ms of fake time lets the load's posted results reach the views.
        idle(50);
        return a;
    }

    static void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View row(VoiceEffectListFragment list, int i) {
        RecyclerView grid = list.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        // Children are indexed in layout order; the 1600 pixel height lays out enough rows for the
        // indices used here.
        return grid.getChildAt(i);
    }

    static boolean marked(VoiceEffectListFragment list, int i) {
        // iv_choose_tag is the mark on the chosen effect.
        return row(list, i).findViewById(R.id.iv_choose_tag).getVisibility() == View.VISIBLE;
    }

    static void play(VoiceEditorActivity a) {
        a.playToggle.performClick();
        idle(10);
    }

    @Test
    public void loadsTheFileWithProgressThenShowsItsWaveform() {
        VoiceEditorActivity a = start(take).get();
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        // Back while loading shows no prompt.
        a.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Only here does the captured load run.
        loads.remove(0).run();
        idle(10);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertEquals(100, a.progressBar.getProgress());
        // The 16000-sample ramp reads back as 16 from getSampleCount, with a duration of 2000 ms.
        assertEquals(16, a.waveformView.audioFile.getSampleCount());
        assertEquals(2000, a.waveformView.audioDuration);

        // A missing file ends in an error dialog, whose positive button finishes the screen.
        VoiceEditorActivity bad = open(new File(App.tempRecordDir, "none.wav"));
        TextDialog error = (TextDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        error.onButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(bad.isFinishing());
    }

    @Test
    public void tabsListTheAssetsAndATapAppliesTheEffect() {
        VoiceEditorActivity a = open(take);
        assertEquals(9, a.voiceFragment.adapter.getData().size());
        assertEquals(5, a.sceneFragment.adapter.getData().size());
        assertEquals("Chipmunk", ((TextView) row(a.voiceFragment, 1).findViewById(R.id.tv_title)).getText());
        // Item 0 of each tab starts out chosen.
        assertTrue(marked(a.voiceFragment, 0) && marked(a.sceneFragment, 0));

        row(a.voiceFragment, 1).performClick();
        row(a.sceneFragment, 1).performClick();
        // Chipmunk sets pitch 8, and the scene pick is recorded in names[1].
        assertEquals(8f, a.effectItem.pitch, 0);
        assertEquals("hall", a.effectItem.names[1]);
        row(a.voiceFragment, 2).performClick();
        assertEquals(-6f, a.effectItem.pitch, 0);
        // A new voice keeps the chosen scene's reverb, and each tab marks only its latest choice.
        assertTrue(a.effectItem.reverb != null && marked(a.voiceFragment, 2) && marked(a.sceneFragment, 1));
        assertFalse(marked(a.voiceFragment, 1) || marked(a.voiceFragment, 0) || marked(a.sceneFragment, 0));
        assertTrue((Boolean) Prefs.didChooseVoiceEffect.getValue(Prefs.instance, Prefs.delegates[2]));
    }

    @Test
    public void playsWithTheChosenEffectsSeeksAndStopsAtTheEnd() {
        VoiceEditorActivity a = open(take);
        row(a.voiceFragment, 7).performClick();
        play(a);
        // The player's BASS channel is the one the effect chain binds its EQ to.
        int channel = a.player.channel;
        assertEquals(BASS.BASS_ACTIVE_PLAYING, BASS.BASS_ChannelIsActive(channel));
        assertEquals(channel, a.effectChain.paramEq.channel);
        assertTrue(a.playToggle.checked && a.waveformView.getKeepScreenOn());
        // The time label shows the 2 s length.
        assertEquals("00:02", ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
        idle(500);
        // After 500 ms of playback the waveform cursor has moved.
        assertTrue(a.waveformView.playbackPixels > 0);

        int x = a.waveformView.getWidth() * 3 / 4;
        // A touch-up at three quarters of the width seeks to 1.5 s of the 2 s file.
        a.waveformView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(1.5, a.player.getPositionSeconds(), 0.1);
        // A second tap pauses the channel and drops keep-screen-on.
        play(a);
        assertEquals(BASS.BASS_ACTIVE_PAUSED, BASS.BASS_ChannelIsActive(channel));
        assertFalse(a.waveformView.getKeepScreenOn());
        play(a);
        // Resumed at 1.5 s, 1000 ms of idle runs past the 2 s end, after which the player is
        // released and the toggle unchecked.
        idle(1000);
        assertNull(a.player);
        assertFalse(a.playToggle.checked || a.waveformView.getKeepScreenOn());
    }

    @Test
    public void restartResetsAndLeavingAsksThenDeletesTheRecordings() {
        ActivityController<VoiceEditorActivity> c = start(take);
        VoiceEditorActivity a = c.get();
        loads.remove(0).run();
        idle(50);
        row(a.voiceFragment, 1).performClick();
        row(a.sceneFragment, 1).performClick();
        // Restart drops both choices back to the original voice with no reverb and marks item 0 in
        // each tab.
        a.findViewById(R.id.btnRestart).performClick();
        assertEquals("original", a.effectItem.type);
        assertNull(a.effectItem.reverb);
        assertTrue(marked(a.voiceFragment, 0) && marked(a.sceneFragment, 0));
        assertFalse(marked(a.voiceFragment, 1) || marked(a.sceneFragment, 1));

        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative on the up prompt keeps the screen open.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(a.isFinishing());
        // Destroying the finished activity removes App.tempRecordDir along with the take.
        c.pause().stop().destroy();
        assertFalse(new File(App.tempRecordDir).exists());
    }

    @Test
    public void applyEffectsMergesVoiceSceneAndOriginal() {
        VoiceEditorActivity a = open(take);
        EffectItem voice = item("voice", "v", 5);
        voice.reverb = new BASS.BASS_DX8_REVERB();
        EffectItem scene = item("scene", "s", 9);
        scene.reverb = new BASS.BASS_DX8_REVERB();
        // A scene with no voice chosen merges onto the default: pitch 0 and names original plus
        // the scene.
        a.applyEffects(scene);
        assertEquals(0f, a.effectItem.pitch, 0);
        assertArrayEquals(new String[] {"original", "s"}, a.effectItem.names);
        // A voice item becomes the current item itself and takes on the scene's name and reverb.
        a.applyEffects(voice);
        assertSame(voice, a.effectItem);
        assertArrayEquals(new String[] {"v", "s"}, voice.names);
        assertSame(scene.reverb, voice.reverb);
        // The scene named none clears the reverb and keeps the voice's pitch of 5.
        a.applyEffects(item("scene", "none", 0));
        assertEquals(5f, a.effectItem.pitch, 0);
        assertNull(a.effectItem.reverb);
        // An item of any other type is ignored.
        a.applyEffects(item("other", "x", 3));
        assertSame(voice, a.effectItem);
        // createDefault resets to original with no_scene and pitch 0.
        a.applyEffects(EffectItem.createDefault());
        assertArrayEquals(new String[] {"original", "no_scene"}, a.effectItem.names);
        assertEquals(0f, a.effectItem.pitch, 0);
    }

    static EffectItem item(String type, String name, float pitch) {
        EffectItem item = new EffectItem();
        item.type = type;
        item.name = name;
        item.pitch = pitch;
        return item;
    }

    @Test
    public void effectSlotsAreAttachedToTheChannelAndRemoved() {
        VoiceEditorActivity a = open(take);
        // Voice 6 fills the rotate slot, and voice 3 replaces it with echo.
        row(a.voiceFragment, 6).performClick();
        play(a);
        EffectSlot rotate = a.effectChain.rotate;
        int handle = rotate.handle;
        assertTrue(a.effectChain.fxReady);
        assertTrue(BASS.BASS_FXSetParameters(handle, rotate.params));
        row(a.voiceFragment, 3).performClick();
        assertNull(a.effectChain.rotate);
        // After removal the old handle is freed, so setting parameters on it fails.
        assertFalse(BASS.BASS_FXSetParameters(handle, rotate.params));
        assertTrue(BASS.BASS_FXSetParameters(a.effectChain.echo.handle, a.effectChain.echo.params));

        // 2500 ms runs the 2 s file past its end, so the next play makes a new channel and the
        // slots must move onto it.
        idle(2500);
        play(a);
        assertEquals(a.player.channel, a.effectChain.echo.channel);
        // Voice 3 also fills the flanger slot, with a live handle on the new channel.
        assertNotEquals(0, (int) a.effectChain.flanger.handle);
        assertTrue(BASS.BASS_FXSetParameters(a.effectChain.flanger.handle, a.effectChain.flanger.params));
    }

    @Test
    public void decodesOneAmplitudePerFrameOfTheFile() throws Exception {
        short[] samples = new short[2058];
        samples[7] = -100;
        samples[1500] = 10000;
        samples[2050] = 400;
        File wav = TestFiles.wav(new File(App.tempRecordDir, "known.wav"), 8000, samples);
        DecodedAudio audio = DecodedAudio.decode(wav.getPath(), null);
        // Each amplitude is the square root of the largest absolute sample in its frame: 100 gives
        // 10, 10000 gives 100 and 400 gives 20; 2058 samples at 8000 Hz are 257.25 ms, truncated
        // to 257.
        assertArrayEquals(new int[] {10, 100, 20}, audio.getAmplitudes());
        assertEquals(8000, audio.getSampleRate());
        assertEquals(257, audio.durationMs);
    }
}
