/*
 * Exercises the floating voice-message overlay service under Robolectric, from launch through
 * countdown, playback, list updates and shutdown. start() reaches the service the way the home
 * screen does: it clicks the first home row's button and rebuilds the service from the intent that
 * click started. row() lays the overlay list out again before every read, so the views reflect the
 * latest adapter state. idle() advances the paused main looper, which moves both the countdown
 * ticks and the clock-driven playback position of the BASS stub. Each test writes its saved files
 * and the delay preference before start(), so they are in place when the overlay opens.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import unnamed.AudioPlayer;
import unnamed.DeleteTask;
import unnamed.SavedAudio;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

@RunWith(RobolectricTestRunner.class)
public class VoiceMessagingServiceTest {
    /** Starts the overlay as home's "Voice message" button does, with the overlay permission granted. */
    static ServiceController<VoiceMessagingService> start() {
        // Set before the home screen is built, so both the click and the service see the
        // permission as granted; the first test expects the overlay attached to a window right
        // after start.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so the home
        // list gets a fixed 480 by 800 size before its first row is looked up.
        homeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        homeList.layout(0, 0, 480, 800);
        homeList.getChildAt(0).findViewById(R.id.btnVoiceMessage).performClick();
        // Robolectric records the started service instead of running it, so the service is built
        // here from that same intent.
        Intent intent = shadowOf(home).getNextStartedService();
        // create() then startCommand follows the platform's call order; the second argument, 1, is
        // the start id.
        return Robolectric.buildService(VoiceMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** Lays the overlay's list out and returns row i. */
    static View row(VoiceMessagingService service, int i) {
        // Found through the overlayView field, so this only works after start() has created the
        // overlay.
        RecyclerView list = service.overlayView.findViewById(R.id.rv_voice_messages);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The list is laid out again on every call so rows added or rebound since the last call
        // exist. Child i matches adapter position i only while the list is unscrolled and every
        // row fits in the 800 px height.
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void playsATappedMessageAfterTheCountdown() throws Exception {
        // Two saved files appear as rows 0 and 1; the serial shown starts at 1, not 0.
        TestFiles.saved(App.savedAudioDir, "first", 1000, 3000);
        TestFiles.saved(App.savedAudioDir, "second", 2000, 2000);
        // A delay of 3 makes a tapped row count down 3, then 2 after one second, and play 3000 ms
        // after the tap.
        Prefs.voiceMessageDelayPlay.setValue(Prefs.instance, Prefs.delegates[5], 3);
        ServiceController<VoiceMessagingService> controller = start();
        VoiceMessagingService service = controller.get();
        // Read after start, so the closing check can show that destroy lowers the count by exactly
        // one.
        int running = VoiceMessagingService.runningCount;
        assertTrue(service.overlayView.isAttachedToWindow());
        assertEquals("1", text(row(service, 0), R.id.tv_serial));
        assertEquals("second", text(row(service, 1), R.id.tv_file_name));

        // A tap starts the countdown, not playback: the row shows 3 and no player exists yet.
        row(service, 1).performClick();
        assertEquals("3", text(row(service, 1), R.id.tv_count_down));
        assertNull(service.player);
        idle(1000);
        assertEquals("2", text(row(service, 1), R.id.tv_count_down));
        // 1000 + 2000 ms reaches the 3000 ms delay: the player now exists and the row swaps its
        // countdown for the player group with the toggle on.
        idle(2000);
        assertNotNull(service.player);
        View row = row(service, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.group_player).getVisibility());
        assertTrue(((ToggleImageView) row.findViewById(R.id.iv_play)).isChecked());
        // The seek bar counts milliseconds: its max is 2000 and 500 ms of play move it to at least
        // 500.
        idle(500);
        SeekBar seekBar = row(service, 1).findViewById(R.id.sb_player);
        assertEquals(2000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 500);

        // Pausing freezes the position, read in seconds and scaled to ms; it is unchanged 500 ms
        // later.
        row.findViewById(R.id.iv_play).performClick();
        int paused = (int) (service.player.getPositionSeconds() * 1000);
        idle(500);
        assertEquals(paused, (int) (service.player.getPositionSeconds() * 1000));
        seekBar = row(service, 1).findViewById(R.id.sb_player);
        // The seek is applied by calling onStopTrackingTouch directly, as a lifted finger would;
        // setProgress alone only moves the bar.
        seekBar.setProgress(1500);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle(100);
        // A seek in a paused message plays it: the toggle shows it.
        assertTrue(((ToggleImageView) row(service, 1).findViewById(R.id.iv_play)).isChecked());
        // 1500 ms plus 100 ms of play gives 1600 ms, shown as 00:01.
        assertEquals("00:01", text(row(service, 1), R.id.tv_current));
        row(service, 1).findViewById(R.id.iv_play).performClick(); // pause, then resume: it plays to the end
        row(service, 1).findViewById(R.id.iv_play).performClick();
        // From 1600 ms, 600 ms more reaches 2200, past the 2000 ms end. Playback finishes, the
        // player is released, the toggle turns off and the bar returns to 0.
        idle(600);
        assertNull(service.player);
        assertFalse(((ToggleImageView) row(service, 1).findViewById(R.id.iv_play)).isChecked());
        assertEquals(0, ((SeekBar) row(service, 1).findViewById(R.id.sb_player)).getProgress());
        // Tapping play on an ended row creates a new player that starts at position 0.
        row(service, 1).findViewById(R.id.iv_play).performClick();
        assertEquals(0, (int) (service.player.getPositionSeconds() * 1000));

        // The close button makes the service stop itself; destroy() then runs onDestroy, which is
        // expected to release the player and detach the overlay.
        service.overlayView.findViewById(R.id.btn_close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertEquals(running - 1, VoiceMessagingService.runningCount);
        assertNull(service.player);
        assertFalse(service.overlayView.isAttachedToWindow());
    }

    @Test
    public void countdownTicksRestartsOnATapAndFollowsTheTappedRow() throws Exception {
        TestFiles.saved(App.savedAudioDir, "a", 1000, 3000);
        TestFiles.saved(App.savedAudioDir, "b", 2000, 3000);
        // Delay 2: a tapped row shows 2, then 1 after one second.
        Prefs.voiceMessageDelayPlay.setValue(Prefs.instance, Prefs.delegates[5], 2);
        VoiceMessagingService service = start().get();
        row(service, 0).performClick();
        assertEquals("2", text(row(service, 0), R.id.tv_count_down));
        idle(1000);
        assertEquals("1", text(row(service, 0), R.id.tv_count_down));
        // Tapping the counting row again restarts the count at 2 instead of going on to play.
        row(service, 0).performClick();
        assertEquals("2", text(row(service, 0), R.id.tv_count_down));
        idle(1000);
        // Tapping another row moves the countdown there. Row 0's countdown view hides and row 1
        // starts again from 2.
        row(service, 1).performClick();
        assertEquals(View.INVISIBLE, row(service, 0).findViewById(R.id.view_count_down).getVisibility());
        assertEquals(View.VISIBLE, row(service, 1).findViewById(R.id.tv_count_down).getVisibility());
        assertEquals("2", text(row(service, 1), R.id.tv_count_down));
        // The full 2000 ms run from the last tap: nothing plays at 1000 ms, and file b plays at
        // 2000 ms.
        idle(1000);
        assertNull(service.player);
        idle(1000);
        assertEquals(App.savedAudioDir + "/b.wav", service.mAdapter.getCurrentPath());
        assertNotNull(service.player);
        assertEquals(View.VISIBLE, row(service, 1).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.INVISIBLE, row(service, 1).findViewById(R.id.tv_count_down).getVisibility());

        // With delay 0 a tap still releases the current player at once and only posts the start.
        // The new player appears after idle(0), and countDownTick is left at -1.
        Prefs.voiceMessageDelayPlay.setValue(Prefs.instance, Prefs.delegates[5], 0);
        row(service, 0).performClick();
        assertNull(service.player);
        idle(0);
        assertNotNull(service.player);
        assertEquals(-1, service.mAdapter.countDownState.countDownTick);
    }

    @Test
    public void listFollowsNewRenamedAndDeletedAudioAndResetsTheRow() throws Exception {
        SavedAudio a = TestFiles.saved(App.savedAudioDir, "a", 1000, 3000);
        // Delay 1: playback begins one second after a tap.
        Prefs.voiceMessageDelayPlay.setValue(Prefs.instance, Prefs.delegates[5], 1);
        VoiceMessagingService service = start().get();
        row(service, 0).performClick();
        idle(1000);
        AudioPlayer player = service.player;
        assertNotNull(player);
        // A NEW_AUDIO_FILE event adds the file to the open list; here it lands at row 1, below the
        // playing file.
        LiveEventBus.get("NEW_AUDIO_FILE").post(TestFiles.saved(App.savedAudioDir, "c", 3000, 1000));
        idle(0);
        assertEquals("c", text(row(service, 1), R.id.tv_file_name));

        // The rename is written to the database first, then announced as an (old, new) pair on
        // RENAME_AUDIO_FILE.
        SavedAudio renamed = a.clone();
        renamed.path = App.savedAudioDir + "/z.wav";
        renamed.name = "z";
        SavedAudioQueries.savedAudioDao.delete(a);
        SavedAudioQueries.savedAudioDao.insertOrReplace(renamed);
        LiveEventBus.get("RENAME_AUDIO_FILE").post(new Pair<>(a, renamed));
        idle(0);
        // Renaming the playing file keeps the same player object and only moves the current path
        // to the new name.
        assertSame(player, service.player);
        assertEquals(renamed.path, service.mAdapter.getCurrentPath());
        assertEquals(View.VISIBLE, row(service, 0).findViewById(R.id.group_player).getVisibility());

        // DeleteTask is driven through its click handler with null arguments. Deleting the playing
        // file must release the player, clear the current path and leave only c, with its row
        // neither counting nor showing the player.
        new DeleteTask(null, Collections.singletonList(renamed)).onClick(null, 0);
        idle(0);
        assertNull(service.player);
        assertNull(service.mAdapter.getCurrentPath());
        assertEquals(1, service.mAdapter.getItemCount());
        assertEquals(View.INVISIBLE, row(service, 0).findViewById(R.id.view_count_down).getVisibility());
        assertEquals(View.GONE, row(service, 0).findViewById(R.id.group_player).getVisibility());

        // setPlayingPath(null) during a countdown cancels it: 2000 ms later nothing plays,
        // counting is off and the countdown view is hidden.
        row(service, 0).performClick();
        service.mAdapter.setPlayingPath(null);
        idle(2000);
        assertNull(service.player);
        assertFalse(service.mAdapter.countDownState.isCounting);
        assertEquals(View.INVISIBLE, row(service, 0).findViewById(R.id.view_count_down).getVisibility());
    }

    /**
     * Robolectric's paused looper runs no delayed task by itself. idleFor moves the main looper
     * clock on and runs what falls due; it also moves SystemClock.uptimeMillis, which the BASS
     * stub reads for playback positions.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
