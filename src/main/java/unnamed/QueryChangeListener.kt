/*
 * Adapts SearchView's text-change callback to a handler that always receives a non-null string.
 */
package unnamed

import androidx.appcompat.widget.SearchView

/**
 * The search box's text-change callback: SearchView calls
 * [onQueryTextChange], which hands the text to [onQueryChanged] and reports it handled.
 */
interface QueryChangeListener : SearchView.OnQueryTextListener {

    fun onQueryChanged(newText: String)

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null from SearchView becomes an empty string; returning true marks the change as
        // handled.
        onQueryChanged(newText ?: "")
        return true
    }
}
