/*
 * onCreate links the adapter back to the activity through SelectionCallback, subscribes to three
 * LiveEventBus channels and starts the first load. searchQuery is the single filter state: the
 * initial load and every change in the search box go through loadAudios, which stores the query
 * before posting the load as a TaskRunnable. onDestroy cancels any running loadTask and releases
 * the adapter's player.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DelegatingHolder;
import unnamed.DeleteTask;
import unnamed.SavedAudio;
import unnamed.SavedAudioObserver;
import unnamed.SelectionCallback;
import unnamed.TaskRunnable;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.SavedAudioAdapter;

/**
 * The saved audio, newest first, with a search box. A row plays in place; a long press or the edit
 * action starts the selection mode (select all, share, delete). New, renamed and deleted audio
 * from any screen shows up at once.
 */
public class SavedAudioActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    public static final int SCREEN_ID = 0;

    /** Every saved audio, unfiltered; the adapter shows the ones that match searchQuery. */
    public ArrayList<SavedAudio> audioList;
    public SavedAudioAdapter savedAudioAdapter;
    /**
     * loadAudios maps null to "", so searchQuery is never null.
     */
    public String searchQuery = "";
    /**
     * Only onDestroy clears this here; keeping the task lets onDestroy cancel a load that is still
     * running.
     */
    public AsyncTask loadTask;
    public ActionMode actionMode;
    public boolean allSelected;
    public RecyclerView recyclerView;

    public SavedAudioAdapter getAudioAdapter() {
        return savedAudioAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_audio);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.saved_audio);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SavedAudioAdapter adapter = new SavedAudioAdapter();
        // The adapter reaches this activity through host, for example to call startSelectionMode
        // on a long press.
        adapter.host = new SelectionCallback(this);
        // Set before the list is bound; convert reads it through contains once selection mode is
        // on.
        adapter.selectedItems = new ArrayList();
        adapter.bindToRecyclerView(recyclerView);
        // Inflated against recyclerView with attachToParent false, so its layout params fit the
        // list while the adapter decides where to place it.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_saved_audio, recyclerView, false));
        savedAudioAdapter = adapter;
        // Each observer gets its own index, from 0 to 2, one per channel. Observing with this
        // activity as owner ties the subscriptions to its lifecycle.
        LiveEventBus.get("NEW_AUDIO_FILE").observe(this, new SavedAudioObserver(this, 0));
        LiveEventBus.get(DeleteTask.DELETE_AUDIO_FILE).observe(this, new SavedAudioObserver(this, 1));
        LiveEventBus.get("RENAME_AUDIO_FILE").observe(this, new SavedAudioObserver(this, 2));
        // Must come after recyclerView is assigned, since loadAudios posts to it.
        loadAudios(searchQuery);
    }

    /** Shows the saved audio whose name holds the query (all for an empty one). */
    public void loadAudios(String query) {
        searchQuery = query == null ? "" : query;
        // Posted to the list's queue, so the load runs on a later main-thread pass, after the
        // current onCreate or keystroke handling has returned.
        recyclerView.post(new TaskRunnable(15, this));
    }

    /** Starts the selection mode, with item selected if one is given. */
    public void startSelectionMode(SavedAudio item) {
        // Only one action mode at a time: while actionMode is non-null, a call just selects item.
        if (actionMode == null) {
            startSupportActionMode(new DelegatingHolder(0, this));
        }
        if (item != null) {
            savedAudioAdapter.selectItem(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_audio, menu);
        MenuItem searchItem = menu.findItem(R.id.actionSearch);
        // The menu may lack the item or its action view; in that case search is not wired.
        SearchView searchView = searchItem != null ? (SearchView) searchItem.getActionView() : null;
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search_hint));
            searchView.setOnQueryTextListener(this);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.actionEdit) {
            startSelectionMode(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        loadAudios(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling; filtering already
        // follows every keystroke through onQueryTextChange.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // cancel(true) may interrupt a load that is running. Nulling the field makes the step
            // idempotent.
            loadTask.cancel(true);
            loadTask = null;
        }
        // Releases the adapter's MediaPlayer so audio ends with the screen.
        savedAudioAdapter.stopPlayback();
    }
}
