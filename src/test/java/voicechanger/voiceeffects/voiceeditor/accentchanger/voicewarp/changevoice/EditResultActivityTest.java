/*
 * Robolectric tests for the screen that opens after an audio save. They cover its player, the
 * rename dialog, share, ringtone, leaving for home, and the one-time rating prompt. Each test
 * first writes saves through TestFiles.saved, and the screen shows the newest of them. The nested
 * Media provider is registered under the authority "media" and records what the screen deletes and
 * inserts, so the tests can check both. open(), views(), find() and rename() are the shared steps:
 * launch the screen, reach its binding, search a view tree, and confirm a name in the dialog.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.EditBinding;
import unnamed.Kotrconf;
import unnamed.MultiAdapter;
import unnamed.SavedAudio;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

@RunWith(RobolectricTestRunner.class)
public class EditResultActivityTest {
    /** The media store: records deletes and inserts. */
    public static class Media extends ContentProvider {
        /**
         * Holds the first selection argument of every delete call, so the rename test can check
         * that the old file path was passed there.
         */
        final List<String> deleted = new ArrayList<>();
        final List<ContentValues> inserted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Always returns an empty cursor with only an _id column, so any lookup the screen makes
         * finds no existing row.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return new MatrixCursor(new String[] {"_id"});
        }
        @Override public String getType(Uri u) { return "audio/wav"; }
        /**
         * Records the values and answers with id 7 appended to the given uri, which is why the
         * ringtone setting is expected to end in "/7".
         */
        @Override public Uri insert(Uri u, ContentValues v) { inserted.add(v); return ContentUris.withAppendedId(u, 7); }
        /**
         * Reads a[0] without a check, so a delete with no selection arguments would throw here; it
         * always reports one row removed.
         */
        @Override public int delete(Uri u, String s, String[] a) { deleted.add(a[0]); return 1; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens the result screen as SaveAudioTask does, with the rating flags cleared. */
    static EditResultActivity open() {
        // Clears the rating flag before launch so no rating dialog opens, because rename() works
        // on whatever ShadowDialog reports as the latest dialog.
        Prefs.wasAhaRatingNotShown.setValue(Prefs.instance, Prefs.delegates[0], false);
        return Robolectric.buildActivity(EditResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditResultActivity.class)).setup().get();
    }

    static EditBinding views(EditResultActivity a) {
        // getBinding() is not typed to this screen, so the binding is cast to reach its named
        // views.
        return (EditBinding) a.getBinding();
    }

    /**
     * Depth-first pre-order search that returns the first view matching the predicate, or null
     * when none does; for a view that is not a ViewGroup the loop never runs.
     */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    /** Types a name into the rename dialog and presses OK. */
    static void rename(Dialog d, String name) {
        // Searches from the window's decor view so that the dialog's own buttons are included as
        // well as its content.
        View root = d.getWindow().getDecorView();
        ((EditText) find(root, v -> v instanceof EditText)).setText(name);
        // The OK button is found by its label text; if no button matches, find() returns null and
        // performClick throws.
        String ok = d.getContext().getString(R.string.ok);
        find(root, v -> v instanceof Button && ok.equals(((Button) v).getText().toString())).performClick();
    }

    @Test
    public void playsPausesAndSeeksTheNewestSave() throws Exception {
        // Saved dates 1000 and 2000 and durations 1000 and 3000 ms; the screen must pick "newest"
        // by its later saved date.
        TestFiles.saved(App.savedAudioDir, "older", 1000, 1000);
        TestFiles.saved(App.savedAudioDir, "newest", 2000, 3000);
        EditResultActivity a = open();
        EditBinding b = views(a);
        assertEquals("newest", b.tvFileName.getText().toString());
        // Playback starts by itself after launch, so after 500 ms of looper time the button is
        // checked and progress has reached at least 400.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(b.btnPlay.isChecked());
        // The seek bar max is the duration in milliseconds, and 3000 ms formats as 00:03.
        assertEquals(3000, b.seekBar.getMax());
        assertEquals("00:03", b.tvDuration.getText().toString());
        assertTrue(b.seekBar.getProgress() >= 400);

        b.btnPlay.performClick();
        assertFalse(b.btnPlay.isChecked());
        // After pausing, the position must not move while another 500 ms of looper time passes.
        double at = a.player.getPositionSeconds();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(at, a.player.getPositionSeconds(), 0.001);

        // Replays a user drag by hand: onProgressChanged with fromUser true updates only the time
        // label (2000 ms becomes 00:02), and the player seeks only on onStopTrackingTouch.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(b.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(b.seekBar);
        b.seekBar.setProgress(2000);
        drag.onProgressChanged(b.seekBar, 2000, true);
        assertEquals("00:02", b.tvCurrentTime.getText().toString());
        drag.onStopTrackingTouch(b.seekBar);
        assertEquals(2.0, a.player.getPositionSeconds(), 0.01);

        b.btnPlay.performClick();
        assertTrue(b.btnPlay.isChecked());
        // Play resumes from 2 s of a 3 s take, so 1.5 s of idling runs past the end; the player is
        // then released to null and the button unchecked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(a.player);
        assertFalse(b.btnPlay.isChecked());
    }

    @Test
    public void renamesTheFileTheMediaStoreTheRowAndEveryScreen() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        SavedAudio take = TestFiles.saved(App.savedAudioDir, "city robot", "", 1000, 500);
        List<Pair<SavedAudio, SavedAudio>> posted = new ArrayList<>();
        // Collects every pair posted on RENAME_AUDIO_FILE; first holds the old save and second the
        // renamed one.
        LiveEventBus.get("RENAME_AUDIO_FILE", Pair.class).observeForever(p -> posted.add(p));
        SavedAudioActivity list = Robolectric.buildActivity(SavedAudioActivity.class).setup().get();
        // Polls for up to 250 times 20 ms, idling the main looper on each pass so that the list
        // screen's results can be delivered.
        for (int i = 0; i < 250 && list.audioList == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        EditResultActivity a = open();
        views(a).tvFileName.performClick();
        rename(ShadowDialog.getLatestDialog(), "city robot renamed");

        File renamed = new File(App.savedAudioDir, "city robot renamed");
        assertTrue(renamed.exists());
        assertFalse(new File(take.path).exists());
        // The media store must be asked to delete the row for the old path.
        assertEquals(take.path, media.deleted.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("city robot renamed", views(a).tvFileName.getText().toString());
        assertEquals(renamed.getAbsolutePath(), a.getFilePath());
        // The list screen, opened earlier, must show the new name without reloading.
        assertEquals("city robot renamed", list.audioList.get(0).name);
        assertEquals(renamed.getAbsolutePath(), SavedAudioQueries.queryAllBySavedDate().get(0).path);
        assertEquals(take.path, posted.get(0).first.path);
        assertEquals(renamed.getAbsolutePath(), posted.get(0).second.path);
        assertEquals("city robot renamed", posted.get(0).second.name);
    }

    @Test
    public void theRowAfterARenameHasTheNewKeyAndKeepsTheRest() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        SavedAudio take = TestFiles.saved(App.savedAudioDir, "row", 1234, 700);
        EditResultActivity a = open();
        views(a).tvFileName.performClick();
        // The typed name has spaces around it; the row must store the trimmed name and a path
        // ending in ".wav".
        rename(ShadowDialog.getLatestDialog(), "  row two ");
        List<SavedAudio> rows = SavedAudioQueries.queryAllBySavedDate();
        assertEquals(1, rows.size());
        SavedAudio row = rows.get(0);
        assertEquals(new File(App.savedAudioDir, "row two.wav").getAbsolutePath(), row.path);
        assertEquals("row two", row.name);
        // Saved date, duration and effect id are carried over from the old row unchanged.
        assertEquals(1234L, (long) row.savedDate);
        assertEquals(700L, (long) row.duration);
        assertEquals(take.voiceEffectId, row.voiceEffectId);
        assertTrue(SavedAudioQueries.existsByFullPath(row.path));
        assertFalse(SavedAudioQueries.existsByFullPath(take.path));
    }

    @Test
    public void renameRefusesEmptyAndTakenNames() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        SavedAudio take = TestFiles.saved(App.savedAudioDir, "mine", 3000, 300);
        TestFiles.saved(App.savedAudioDir, "file", 1000, 300);
        // The file of "rowonly" is deleted while its row stays, so a name taken only in the
        // database must still be refused.
        SavedAudio rowOnly = TestFiles.saved(App.savedAudioDir, "rowonly", 2000, 300);
        new File(rowOnly.path).delete();
        EditResultActivity a = open();
        views(a).tvFileName.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Each case pairs a typed name with the resource name of the toast it must raise; a name
        // of only spaces counts as empty.
        String[][] cases = {{"   ", "toast_file_name_not_empty"}, {"file", "toast_file_name_already_exists"},
                {"rowonly", "toast_file_name_already_exists"}};
        for (String[] c : cases) {
            rename(d, c[0]);
            // The string id is resolved by name at run time, so the expected toast text follows
            // the app's resources.
            int id = a.getResources().getIdentifier(c[1], "string", a.getPackageName());
            assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
            // A refused name leaves the dialog open for another try.
            assertTrue(d.isShowing());
        }
        assertTrue(new File(take.path).exists());
        // Confirming the current name closes the dialog but moves nothing, so all three rows
        // remain.
        rename(d, "mine");
        assertFalse(d.isShowing());
        assertTrue(new File(take.path).exists());
        assertEquals(3, SavedAudioQueries.queryAllBySavedDate().size());
    }

    @Test
    public void sharesSetsTheRingtoneAndGoesHome() throws Exception {
        TestFiles.forgetFileProviderRoots();
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        SavedAudio take = TestFiles.saved(App.savedAudioDir, "share", 1000, 300);
        EditResultActivity a = open();
        // With the write-settings mode left at default and no grant, the first ringtone press only
        // opens the settings screen and inserts nothing.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), a.getPackageName(), AppOpsManager.MODE_DEFAULT);
        views(a).btnShare.performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; the stream uri
        // must come from the app's ".fileprovider" authority.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(a.getPackageName() + ".fileprovider", uri.getAuthority());

        views(a).btnRingtone.performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        assertTrue(media.inserted.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_SETTINGS");
        views(a).btnRingtone.performClick();
        // Once permission is granted, the insert carries the file path under _data and is_ringtone
        // set to true.
        assertEquals(take.path, media.inserted.get(0).getAsString("_data"));
        assertEquals(Boolean.TRUE, media.inserted.get(0).getAsBoolean("is_ringtone"));
        assertTrue(Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE).endsWith("/7"));

        // The three exits are the home button, back, and the toolbar up item; each must start
        // MainActivity with exactly NEW_TASK and CLEAR_TASK and finish the screen.
        for (int way = 0; way < 3; way++) {
            EditResultActivity screen = open();
            if (way == 0) views(screen).btnHome.performClick();
            if (way == 1) screen.onBackPressed();
            if (way == 2) screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void asksForARatingOnceThenNoAdEverShows() throws Exception {
        TestFiles.saved(App.savedAudioDir, "rated", 1000, 300);
        // Sets every flag that makes both the rating prompt and a full-screen ad eligible.
        Kotrconf.values.put("is_open_full_ad", true);
        Prefs.didSavedAudio.setValue(Prefs.instance, Prefs.delegates[1], true);
        Prefs.didChooseVoiceEffect.setValue(Prefs.instance, Prefs.delegates[2], true);
        Prefs.fullAdDailyShowCount.setValue(Prefs.instance, Prefs.delegates[8], 0L);
        Prefs.fullAdLastShowTime.setValue(Prefs.instance, Prefs.delegates[9], 0L);
        Prefs.wasAhaRatingNotShown.setValue(Prefs.instance, Prefs.delegates[0], true);
        // Builds the screen directly rather than through open(), so the rating flag stays true on
        // launch; the prompt shows and the flag is then written back to false.
        Robolectric.buildActivity(EditResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditResultActivity.class)).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, Prefs.wasAhaRatingNotShown.getValue(Prefs.instance, Prefs.delegates[0]));

        assertTrue(Prefs.instance.shouldShowFullAd());
        // A second launch adds no dialog, holds no ad and leaves today's ad count at 0, even
        // though shouldShowFullAd was true.
        open();
        // Kotrconf.values is static, so the ad switch is reset for the tests that follow.
        Kotrconf.values.put("is_open_full_ad", false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(MultiAdapter.holder.get().ad);
        assertEquals(0L, Prefs.instance.getFullAdTodayShowCount());
    }
}
