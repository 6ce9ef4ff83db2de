/*
 * Shows local audio files in a list for the user to pick from, with search and sorting. setupViews
 * first checks read permission and closes the screen if it is missing. Otherwise it binds the
 * adapter to the recycler view and attaches an empty view and a footer, each with a click handler.
 * loadAudios runs one background load at a time for a keyword; a newer call or onDestroy cancels
 * the running one. Sorting uses a popup that is built once from the stored sort order and then
 * reused. A file picked through request code 10001 is handled on the IO dispatcher.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityBinding
import unnamed.AudioPickResultHandler
import unnamed.BindingInflater
import unnamed.ClickHandler
import unnamed.EmptyViewBinding
import unnamed.InsetsListener
import unnamed.LoadAudiosTask
import unnamed.MultiAdapter
import unnamed.PermissionChecker
import unnamed.PermissionList
import unnamed.ResumeState
import unnamed.SortClickListener
import unnamed.SortPopupWindow
import unnamed.SortViewHolder
import unnamed.TaskRunnable
import unnamed.ViewClickHandler
import unnamed.ViewLookup
import unnamed.VoiceEditorState
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.AudioSelectorAdapter
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView

class AudioSelectorActivity : VoiceEditorState<ActivityBinding>(BindingInflater.INSTANCE) {

    companion object {
        const val DEFAULT_SORT_MODE = 0
    }

    var audioList: ArrayList<*>? = null
    val loadLock = Any()
    /**
     * Holds at most one running load; loadAudios and onDestroy cancel it before dropping the
     * reference.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    var audioAdapter: AudioSelectorAdapter? = null
    var sortPopup: SortPopupWindow? = null
    var searchQuery: String = ""

    override fun onEmptyHook() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val readPermission = PermissionList.readPermission
        if (!PermissionChecker.hasPermissions(
                this, *readPermission
            )
        ) {
            // Returns before any view setup, so without read permission no adapter or toolbar is
            // configured.
            finish()
            return
        }
        // post queues the task on the UI thread after this method returns, so it runs once the
        // layout manager, adapter, empty view and footer below are in place.
        binding.recyclerView.post(TaskRunnable(2, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        audioAdapter =
            AudioSelectorAdapter().also {
                it.bindToRecyclerView(binding.recyclerView)
            }
        // The empty view is inflated without attaching it to the recycler view, so the adapter
        // decides where it goes; its button uses handler code 1, while the footer link uses code
        // 0.
        audioAdapter?.setEmptyView(EmptyViewBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_no_local_audio_file, binding.recyclerView, false
            )
        ).also { l ->
            l.button.setOnClickListener(ClickHandler(this, 1))
        }.root)
        audioAdapter?.let { adapter ->
            val footer = layoutInflater.inflate(
                R.layout.layout_footer_audio_selector, binding.recyclerView, false
            )
            // A missing tv_show_all fails with the same NullPointerException and resource name a
            // generated binding would produce.
            val tvShowAll = ViewLookup.findChild(footer, R.id.tv_show_all) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + footer.resources.getResourceName(R.id.tv_show_all)
                )
            // This cast requires the footer layout's root to be a LinearLayout; any other root
            // throws ClassCastException.
            val layout = footer as LinearLayout
            tvShowAll.setOnClickListener(ClickHandler(this, 0))
            adapter.setFooterView(layout)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.open_audio_file)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, InsetsListener(1))
    }

    fun loadAudios(filterKeyword: String?) {
        if (loadTask != null) {
            loadTask?.cancel(true)
            loadTask = null
        }
        // cancel(true) lets the old task be interrupted. Typing "ab" then "abc" cancels the "ab"
        // load before the "abc" one starts, and a null keyword is passed through unchanged.
        loadTask = LoadAudiosTask(2, this).execute(filterKeyword)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request 10001 that carries a URI is handled here, in
        // lifecycleScope so it ends with the activity; every other result goes to super.
        if (resultCode == RESULT_OK && requestCode == 10001 && data != null && data.data != null) {
            lifecycleScope.launch(Dispatchers.IO, block = AudioPickResultHandler(this, data, null))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_audio_selector, menu)
        menu.findItem(R.id.actionSort)
        (menu.findItem(R.id.actionSearch)?.actionView as? SearchView).also { search ->
            if (search != null) {
                search.queryHint = getString(R.string.search_hint)
                search.setOnQueryTextListener(MultiAdapter(4, this))
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending load is cancelled together with the activity.
        if (loadTask != null) {
            loadTask?.cancel(true)
            loadTask = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.actionSort -> {
                // The popup is anchored to the toolbar view with the sort item's id; !! throws if
                // no such view is currently laid out.
                sortAudios(findViewById<View>(R.id.actionSort)!!)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ResumeState.isFirstResume = false
    }

    fun sortAudios(view: View) {
        // The popup and its views are built on the first call only; later calls reuse them and
        // keep the state set here.
        if (sortPopup == null) {
            val root = layoutInflater.inflate(
                R.layout.layout_sort_local_audio_file, null, false
            )

            // Same error as a generated view binding when a required view is missing
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            val sortByDurationLayout = ViewLookup.findChild(root, R.id.layout_sort_by_duration) as LinearLayout?
                ?: missingView(R.id.layout_sort_by_duration)
            val sortByNameLayout = ViewLookup.findChild(root, R.id.layout_sort_by_name) as LinearLayout?
                ?: missingView(R.id.layout_sort_by_name)
            val sortByDurationToggle = ViewLookup.findChild(root, R.id.tivSortByDuration) as ToggleImageView?
                ?: missingView(R.id.tivSortByDuration)
            val sortByNameToggle = ViewLookup.findChild(root, R.id.tivSortByName) as ToggleImageView?
                ?: missingView(R.id.tivSortByName)
            val layout = root as LinearLayout
            val s = SortViewHolder(
                layout,
                sortByDurationLayout,
                sortByNameLayout,
                sortByDurationToggle,
                sortByNameToggle
            )
            val sortOrder = Prefs.localAudioSortOrder.getValue(Prefs.instance, Prefs.delegates[4]) as String
            // Example: for "title COLLATE NOCASE DESC" the name row is selected and its toggle is
            // visible and checked, while the duration toggle is hidden. A value matching none of
            // the four strings leaves both rows unselected and both toggles hidden.
            sortByNameLayout.isSelected = TextUtils.equals(sortOrder, "title COLLATE NOCASE ASC") || TextUtils.equals(
                sortOrder,
                "title COLLATE NOCASE DESC"
            )
            sortByNameToggle.visibility =
                if (sortByNameLayout.isSelected) View.VISIBLE else View.GONE
            sortByNameToggle.checked = TextUtils.equals(sortOrder, "title COLLATE NOCASE DESC")
            sortByDurationLayout.isSelected = TextUtils.equals(sortOrder, "duration ASC") || TextUtils.equals(
                sortOrder,
                "duration DESC"
            )
            sortByDurationToggle.visibility =
                if (sortByDurationLayout.isSelected) View.VISIBLE else View.GONE
            sortByDurationToggle.checked = TextUtils.equals(sortOrder, "duration DESC")

            sortPopup = SortPopupWindow().apply {
                xOffset = -2
                yOffset = -2
                mode = 1
                initialized = false
                contentView = layout
                create()
            }
            // The handler receives the sort order read when the popup was built; row index 0 is
            // name and 1 is duration.
            val sortActions = ViewClickHandler(this, layout, sortOrder, s)
            sortByNameLayout.setOnClickListener(SortClickListener(sortActions, 0))
            sortByDurationLayout.setOnClickListener(SortClickListener(sortActions, 1))
        }
        val popup = sortPopup
        if (popup != null) {
            if (!popup.initialized) {
                popup.initialized = true
            }
            // The underlying PopupWindow is recreated if it is missing, so the !! below finds one.
            if (popup.popupWindow == null) {
                popup.create()
            }
            popup.anchorView = view
            popup.mode = 4
            // The horizontal offset is computed from the anchor, mode 4 and the stored xOffset;
            // the drop-down then shows with no vertical offset and gravity 0.
            val offset = SortPopupWindow.computeOffset(view, 4, popup.xOffset)
            popup.popupWindow!!.showAsDropDown(view, offset, 0, 0)
        }
    }
}
