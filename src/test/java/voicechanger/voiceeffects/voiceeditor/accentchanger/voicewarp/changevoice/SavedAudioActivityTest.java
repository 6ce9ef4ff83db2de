/*
 * Exercises the saved-audio list. Before each test, three WAV files with database rows are
 * written, and the home screen's View sample button opens the list. The tests check newest-first
 * order, case-insensitive search, in-place playback, multi-select share and delete, the per-row
 * popup menu, and list updates that other screens post on LiveEventBus. Helpers idle the main
 * looper and lay the RecyclerView out before reaching rows, because view holders exist only after
 * layout. shown() is the adapter's filtered data and act.audioList the full list; loading and
 * searching run in act.loadTask, which await waits on.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.DeleteTask;
import unnamed.RenameDialog;
import unnamed.SavedAudio;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

@RunWith(RobolectricTestRunner.class)
public class SavedAudioActivityTest {
    /** The media store, which on a device holds the saved files. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 1; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    SavedAudioActivity act;
    SavedAudio a, b, c;

    @Before
    public void open() throws Exception {
        // Clears FileProvider's static root cache, so share URIs resolve under this test's files
        // folder.
        TestFiles.forgetFileProviderRoots();
        // Every media source reports a 300 ms duration and no preparation delay, so the adapter's
        // player can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Saved dates 1000, 3000 and 2000 give the newest-first order b, c, a; the names mix case
        // so that search can be checked against case.
        a = TestFiles.saved(App.savedAudioDir, "Alpha", 1000, 300);
        b = TestFiles.saved(App.savedAudioDir, "beta", 3000, 300);
        c = TestFiles.saved(App.savedAudioDir, "Gamma", 2000, 300);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        layout(home.findViewById(R.id.recyclerView));
        // btnViewSample lives in the list's first row, which exists only after the layout above.
        home.findViewById(R.id.btnViewSample).performClick();
        // Building from the intent the button started also proves the navigation.
        act = Robolectric.buildActivity(SavedAudioActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await();
    }

    void await() throws Exception {
        ShadowLooper.idleMainLooper();
        // The lambda reads act.loadTask on every poll, so a task that replaces it after the call
        // is the one waited for.
        TestFiles.waitFor(() -> act.loadTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000 pixel height keeps every row on screen, so each adapter position has a view
        // holder.
        v.layout(0, 0, 480, 4000);
    }

    View row(int i) {
        ShadowLooper.idleMainLooper();
        layout(act.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the idle
        // and layout first apply any pending adapter changes.
        return act.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    void tap(int i) {
        // The row's background is its tap target: outside selection mode it plays the file, inside
        // it toggles the row's selection.
        row(i).findViewById(R.id.view_bg_detail).performClick();
    }

    MenuItem item(int id) {
        ShadowLooper.idleMainLooper();
        return ((Toolbar) act.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    List<SavedAudio> shown() {
        return act.savedAudioAdapter.getData();
    }

    @Test
    public void listsNewestFirstSearchesAndPlaysInPlace() throws Exception {
        // b (3000), c (2000), a (1000): newest saved date first.
        assertEquals(List.of(b, c, a), shown());
        assertEquals("beta", ((TextView) row(0).findViewById(R.id.tv_file_name)).getText().toString());
        tap(1);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.group_player).getVisibility());
        ShadowMediaPlayer first = shadowOf(act.savedAudioAdapter.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, first.getState());
        tap(2);
        // Tapping another row releases the first player to END, starts one for the new row and
        // collapses the old row's player controls.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertSame(a, act.savedAudioAdapter.playingItem);
        assertEquals(View.GONE, row(1).findViewById(R.id.group_player).getVisibility());
        ((SearchView) item(R.id.actionSearch).getActionView()).setQuery("mm", false);
        await();
        // 'mm' matches only Gamma, while audioList still holds all three.
        assertEquals(List.of(c), shown());
        assertEquals(3, act.audioList.size());
    }

    String title() {
        return act.actionMode.getTitle().toString();
    }

    void action(int id) {
        // Runs the action-mode menu item directly, as a tap would.
        act.actionMode.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    void confirm(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectionModeSharesAndDeletesAll() throws Exception {
        // The edit item enters selection mode and creates act.actionMode.
        act.onOptionsItemSelected(item(R.id.actionEdit));
        action(R.id.actionSelectAll);
        assertEquals("3 items selected", title());
        action(R.id.actionShareAll);
        // Share starts a chooser, whose EXTRA_INTENT holds the send intent with one stream per
        // selected file.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        action(R.id.actionDeleteAll);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().isEmpty() && act.audioList.isEmpty());
        // Deleting removes the database rows, the files on disk and the entries in both lists.
        assertTrue(SavedAudioQueries.queryAllBySavedDate().isEmpty());
        assertFalse(new File(a.path).exists() || new File(b.path).exists() || new File(c.path).exists());
        act.actionMode.finish();
        // Finishing the action mode clears the activity's reference and leaves multi-select mode.
        assertNull(act.actionMode);
        assertFalse(act.savedAudioAdapter.multiSelectMode);
    }

    void menu(int row, int pos) {
        // iv_more opens a popup list; the positions used here are 0 to rename, 1 to share and 3 to
        // delete.
        row(row).findViewById(R.id.iv_more).performClick();
        ShadowLooper.idleMainLooper();
        // The popup's content is a ListView, and performItemClick with a null view fires the item
        // as a tap would.
        ListView list = (ListView) shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowMenuRenamesSharesAndDeletes() throws Exception {
        // Registers Media under the media authority, so the rename and delete calls to that
        // authority reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        menu(0, 0);
        RenameDialog dlg = (RenameDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens prefilled with row 0's current name, beta.
        assertEquals("beta", dlg.inputView.getText().toString());
        dlg.inputView.setText("Delta");
        ViewGroup root = (ViewGroup) dlg.inputView.getParent();
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        SavedAudio renamed = shown().get(0);
        assertEquals("Delta", renamed.name);
        // Renaming moves the file on disk and updates its database row, and the renamed item stays
        // at position 0.
        assertTrue(new File(renamed.path).exists() && !new File(b.path).exists());
        assertTrue(SavedAudioQueries.existsByFullPath(renamed.path));
        // Row 1 is now Gamma, and position 1 shares it alone as an ACTION_SEND.
        menu(1, 1);
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Gamma.wav"));
        // Position 3 deletes after confirmation, leaving only the renamed item and a.
        menu(1, 3);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(renamed, a), shown());
        assertFalse(new File(c.path).exists() || SavedAudioQueries.existsByFullPath(c.path));
    }

    @Test
    public void otherScreensEventsUpdateTheListAtOnce() throws Exception {
        // d's date of 4000 is the newest, so it must land on top.
        SavedAudio d = TestFiles.saved(App.savedAudioDir, "Delta", 4000, 300);
        LiveEventBus.get("NEW_AUDIO_FILE").post(d);
        // clone gives a separate object, so the rename event carries the old and the new value
        // side by side.
        SavedAudio e = c.clone();
        e.name = "Epsilon";
        LiveEventBus.get("RENAME_AUDIO_FILE").post(new Pair<>(c, e));
        LiveEventBus.get(DeleteTask.DELETE_AUDIO_FILE).post(new ArrayList<>(List.of(a)));
        // Idling delivers the three posted events before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(d, b, e), shown());
        // Both the shown list and the full list change in place, with no reload.
        assertEquals(List.of(d, b, e), act.audioList);
        assertEquals("Epsilon", ((TextView) row(2).findViewById(R.id.tv_file_name)).getText().toString());
    }

    @Test
    public void selectionCountsAndSelectAllToggles() throws Exception {
        // A long press enters selection mode with that row already selected.
        row(0).findViewById(R.id.view_bg_detail).performLongClick();
        assertEquals("1 item selected", title());
        tap(0);
        // Tapping a selected row deselects it; the title keeps the singular 'item' at zero.
        assertEquals("0 item selected", title());
        tap(1);
        tap(2);
        assertEquals("2 items selected", title());
        // Two of three selected does not count as all.
        assertFalse(act.allSelected);
        // In selection mode taps select instead of play, so no player is ever created.
        assertNull(act.savedAudioAdapter.mediaPlayer);
        action(R.id.actionSelectAll);
        assertEquals("3 items selected", title());
        assertEquals(3, act.savedAudioAdapter.selectedItems.size());
        assertTrue(act.allSelected);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_selected).getVisibility());
        // Select all toggles: used a second time, it clears every selection.
        action(R.id.actionSelectAll);
        assertEquals("0 item selected", title());
        tap(0);
        act.actionMode.finish();
        // Finishing the action mode clears the selection and hides the check marks; afterwards a
        // tap plays again.
        assertTrue(act.savedAudioAdapter.selectedItems.isEmpty());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_selected).getVisibility());
        tap(0);
        assertSame(b, act.savedAudioAdapter.playingItem);
    }

    @Test
    public void searchFiltersAndKeepsTheFullList() throws Exception {
        // Each query change starts a load task at once, and the next query must cancel the
        // previous one.
        act.onQueryTextChange("x");
        ShadowLooper.idleMainLooper();
        AsyncTask first = act.loadTask;
        act.onQueryTextChange("MM");
        await();
        assertTrue(first.isCancelled());
        assertEquals(List.of(c), shown());
        SavedAudio d = TestFiles.saved(App.savedAudioDir, "Delta", 4000, 300);
        LiveEventBus.get("NEW_AUDIO_FILE").post(d);
        ShadowLooper.idleMainLooper();
        // A new file posted while a filter is active joins audioList in date order but not the
        // shown list, since Delta does not match MM.
        assertEquals(List.of(c), shown());
        assertEquals(List.of(d, b, c, a), act.audioList);
        // An empty query brings back the full list.
        act.onQueryTextChange("");
        await();
        assertEquals(List.of(d, b, c, a), shown());
    }

    @Test
    public void deleteRemovesOnlyConfirmedFilesAndRows() throws Exception {
        row(0).findViewById(R.id.view_bg_detail).performLongClick();
        // b is selected by the long press and c by this tap.
        tap(1);
        action(R.id.actionDeleteAll);
        // Negative cancels: nothing is deleted, and the selection stays for the next try.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, SavedAudioQueries.queryAllBySavedDate().size());
        assertTrue(new File(b.path).exists());
        action(R.id.actionDeleteAll);
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Only a remains, in the database, in the list and on disk.
        assertEquals(List.of(a), SavedAudioQueries.queryAllBySavedDate());
        assertEquals(List.of(a), shown());
        assertFalse(new File(b.path).exists() || new File(c.path).exists());
        assertTrue(new File(a.path).exists());
        assertEquals("0 item selected", title());
        act.actionMode.finish();
        // Plays a and then deletes it from the row menu; deleting the playing item releases its
        // player.
        tap(0);
        menu(0, 3);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertNull(act.savedAudioAdapter.playingItem);
        assertNull(act.savedAudioAdapter.mediaPlayer);
    }
}
