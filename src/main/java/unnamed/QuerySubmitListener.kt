package unnamed

import androidx.appcompat.widget.SearchView

/**
 * The search box's submit callback under the name the code uses: SearchView calls
 * [onQueryTextSubmit], which hands the text to [onQuerySubmitted] and returns false, so SearchView
 * keeps its own submit behaviour.
 */
interface QuerySubmitListener : SearchView.OnQueryTextListener {

    fun onQuerySubmitted(query: String)

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQuerySubmitted(query ?: "")
        return false
    }
}
