/*
 * Tests AudioSelectorActivity against a fake MediaStore. Media is registered under the media
 * authority and answers audio queries from an in-memory SQLite table, remembering the selection,
 * arguments and sort it was given. Each test inserts rows, starts the activity and waits for its
 * load task to finish. It then checks the listed titles, the sort popup and its stored preference,
 * search filtering, the picker for files outside the list, and the editor launch. setUp rebuilds
 * the table, grants read permission and clears Prefs before every test.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AudioFile;
import unnamed.PermissionList;
import unnamed.TextDialog;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

@RunWith(RobolectricTestRunner.class)
public class AudioSelectorActivityTest {
    /** MediaStore's "media" authority over an SQLite table of the test's rows; keeps the last query. */
    public static class Media extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test read and write one
         * shared database and query record; setUp replaces the database each test.
         */
        static SQLiteDatabase db;
        static String selection;
        static String[] args;
        static String sort;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String sel, String[] a, String s) {
            // Any URI other than external audio gets null.
            if (!u.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) return null;
            selection = sel;
            args = a;
            sort = s;
            // Projection, selection, args and sort go to SQLite unchanged, so the table orders and
            // filters exactly as the activity asks.
            return db.query("audio", p, sel, a, null, null, s);
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Media.db = SQLiteDatabase.create(null);
        // Only these four columns exist, so a query naming any other column fails in SQLite.
        Media.db.execSQL("CREATE TABLE audio(_data TEXT, title TEXT, duration INTEGER, album_id INTEGER)");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionList.readPermission);
        // Registers Media under media, the authority of MediaStore's content URIs.
        Robolectric.setupContentProvider(Media.class, "media");
        // Prefs keeps the first test's SharedPreferences for the whole run: start each test empty.
        Prefs.instance.store().prefs.edit().clear().commit();
    }

    private static void row(String title, long duration) {
        // Each row's path is /sdcard/Music/<title>.mp3, and every row has album_id 7.
        Media.db.execSQL("INSERT INTO audio VALUES(?,?,?,7)", new Object[]{"/sdcard/Music/" + title + ".mp3", title, duration});
    }

    private static void await(BooleanSupplier done) {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s, then asserts
        // the condition, so a timeout fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    private static void loaded(AudioSelectorActivity a) {
        // Every new search or sort starts a fresh load task, so this waits on whichever task is
        // current before the list is read.
        await(() -> a.getLoadTask() != null && a.getLoadTask().getStatus() == AsyncTask.Status.FINISHED);
    }

    private static AudioSelectorActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSelectorActivity.class);
        AudioSelectorActivity a = Robolectric.buildActivity(AudioSelectorActivity.class, intent).setup().get();
        loaded(a);
        return a;
    }

    private static String titles(AudioSelectorActivity a) {
        List<String> titles = new ArrayList<>();
        // Titles from the adapter's data in order, for example [A song, b song].
        for (Object o : a.getAudioAdapter().getData()) titles.add(((AudioFile) o).title);
        return titles.toString();
    }

    private static RecyclerView laidOut(AudioSelectorActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static MenuItem item(AudioSelectorActivity a, int id) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static View openSort(AudioSelectorActivity a) {
        // Selects the sort item through onOptionsItemSelected, which must report it handled and
        // show the popup.
        assertTrue(a.onOptionsItemSelected(item(a, R.id.actionSort)));
        assertTrue(a.getSortPopup().getPopupWindow().isShowing());
        return a.getSortPopup().getPopupWindow().getContentView();
    }

    private static String stored() {
        // Reads the stored sort clause, the same string the provider later receives as Media.sort.
        return (String) Prefs.localAudioSortOrder.getValue(Prefs.instance, Prefs.delegates[4]);
    }

    private static void tap(AudioSelectorActivity a, int row) {
        // A tap closes the popup, so each tap reopens it and then waits for the reload.
        openSort(a).findViewById(row).performClick();
        loaded(a);
    }

    @Test
    public void c1_listsDeviceAudioInTheStoredOrderWithArtAndTheSortPopupReorders() {
        row("b song", 3000);
        row("A song", 1000);
        row("c song", 2000);
        AudioSelectorActivity a = start();
        // With Prefs cleared, titles come out in case-insensitive order, not in insertion order.
        assertEquals("[A song, b song, c song]", titles(a));
        View first = laidOut(a).getChildAt(0);
        assertEquals("A song", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // 1000 ms is shown as 00:01.
        assertEquals("00:01", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        // A pending Glide request on the thumbnail shows that album art loading was started for
        // the row.
        assertNotNull(new DrawableImageViewTarget(first.findViewById(R.id.iv_thumb)).getRequest());

        tap(a, R.id.layout_sort_by_duration);
        // Durations 1000, 2000 and 3000 give A, c, b, and the popup is dropped after the tap.
        assertEquals("duration ASC", stored());
        assertEquals("[A song, c song, b song]", titles(a));
        assertTrue(a.getSortPopup() == null);
    }

    @Test
    public void c2_searchBoxFiltersByTitleOneLoadAtATime() {
        row("b song", 3000);
        row("A song", 1000);
        row("c tune", 2000);
        AudioSelectorActivity a = start();
        SearchView search = (SearchView) item(a, R.id.actionSearch).getActionView();
        search.setQuery("s", false);
        AsyncTask<?, ?, ?> first = a.getLoadTask();
        // A second keyword while the first load runs cancels it, so only the last keyword's load
        // fills the list.
        search.setQuery("so", false);
        assertTrue(first.isCancelled());
        loaded(a);
        assertEquals("so", a.getSearchQuery());
        // so matches A song and b song but not c tune.
        assertEquals("[A song, b song]", titles(a));
    }

    @Test
    public void c3_showAllAndTheEmptyViewOpenThePickerAndAPickedFileIsCopiedAndEdited() throws Exception {
        row("A song", 1000);
        AudioSelectorActivity a = start();
        RecyclerView list = laidOut(a);
        // The child after the single row holds tv_show_all, which starts the picker for result
        // with request code 10001.
        list.getChildAt(1).findViewById(R.id.tv_show_all).performClick();
        assertEquals(10001, shadowOf(a).getNextStartedActivityForResult().requestCode);
        ((SearchView) item(a, R.id.actionSearch).getActionView()).setQuery("zzz", false);
        loaded(a);
        // zzz matches no title, so the only child is the empty view, whose button opens the same
        // picker.
        laidOut(a).getChildAt(0).findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10001, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("audio/*", picker.intent.getType());

        Uri picked = Uri.parse("content://picked.docs/document/voice.wav");
        byte[] bytes = Files.readAllBytes(TestFiles.wav(new File(a.getFilesDir(), "voice.wav"), 100).toPath());
        // Serves the WAV bytes for the picked content URI so the activity has something to copy.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        // Clears earlier started intents so the next one seen is the editor's.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The copy finishes after the result arrives, so this waits until an activity is started.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(VoiceEditorActivity.class.getName(), editor.getComponent().getClassName());
        File copy = new File(editor.getStringExtra("AUDIO_PATH"));
        // The copy is written directly into the cache dir, byte for byte.
        assertEquals(a.getCacheDir(), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        // A picked file is no recording: its save dialog offers no copy of the original.
        VoiceEditorActivity edit = Robolectric.buildActivity(VoiceEditorActivity.class, editor).setup().get();
        await(() -> edit.loadingView.getVisibility() == View.GONE);
        edit.getBinding().btnSave.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(((TextDialog) ShadowDialog.getLatestDialog()).checkBox);
    }

    @Test
    public void c4_rowTapOpensTheEditorOnThatFile() {
        row("A song", 1000);
        row("b song", 2000);
        AudioSelectorActivity a = start();
        // The second laid-out row is b song, and its AUDIO_PATH is that row's _data path.
        laidOut(a).getChildAt(1).performClick();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(VoiceEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/Music/b song.mp3", editor.getStringExtra("AUDIO_PATH"));
    }

    @Test
    public void sortRowsStoreTheirClauseAndASecondTapFlipsTheDirection() {
        row("a", 2000);
        row("B", 1000);
        // A stored descending duration order makes the popup open with duration selected, its
        // arrow checked and the name arrow hidden.
        Prefs.localAudioSortOrder.setValue(Prefs.instance, Prefs.delegates[4], "duration DESC");
        AudioSelectorActivity a = start();
        View popup = openSort(a);
        assertTrue(popup.findViewById(R.id.layout_sort_by_duration).isSelected());
        assertTrue(((ToggleImageView) popup.findViewById(R.id.tivSortByDuration)).checked);
        assertEquals(View.GONE, popup.findViewById(R.id.tivSortByName).getVisibility());
        a.getSortPopup().getPopupWindow().dismiss();

        int name = R.id.layout_sort_by_name, duration = R.id.layout_sort_by_duration;
        // Name twice, then duration twice: the first tap on a row sorts ascending and a second tap
        // on the same row flips to descending. The name sort ignores case, so a precedes B; by
        // duration, B (1000) precedes a (2000).
        int[] taps = {name, name, duration, duration};
        String[] clauses = {"title COLLATE NOCASE ASC", "title COLLATE NOCASE DESC", "duration ASC", "duration DESC"};
        String[] orders = {"[a, B]", "[B, a]", "[B, a]", "[a, B]"};
        for (int i = 0; i < taps.length; i++) {
            tap(a, taps[i]);
            assertEquals(clauses[i], stored());
            // The clause kept in prefs is the exact sort the provider receives.
            assertEquals(clauses[i], Media.sort);
            assertEquals(orders[i], titles(a));
        }
    }

    @Test
    public void searchKeywordReachesTheQueryOnlyAsAParameter() {
        row("it's me", 1000);
        row("other", 2000);
        AudioSelectorActivity a = start();
        SearchView search = (SearchView) item(a, R.id.actionSearch).getActionView();
        search.setQuery("it's", false);
        loaded(a);
        // The keyword never enters the SQL text: the selection stays title LIKE ? and the value,
        // wrapped in %, goes in args, so the apostrophe in it's needs no escaping.
        assertEquals("title LIKE ?", Media.selection);
        assertArrayEquals(new String[]{"%it's%"}, Media.args);
        assertEquals("[it's me]", titles(a));
        // An empty query lists every row again.
        search.setQuery("", false);
        loaded(a);
        assertEquals("[it's me, other]", titles(a));
    }
}
