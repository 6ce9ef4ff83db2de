/*
 * Adapts SearchView's submit callback to a handler that always receives a non-null string.
 */
package unnamed

import androidx.appcompat.widget.SearchView

/**
 * The search box's submit callback: SearchView calls
 * [onQueryTextSubmit], which hands the text to [onQuerySubmitted] and returns false, so SearchView
 * keeps its own submit behaviour.
 */
interface QuerySubmitListener : SearchView.OnQueryTextListener {

    fun onQuerySubmitted(query: String)

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query is passed on as an empty string.
        onQuerySubmitted(query ?: "")
        return false
    }
}
