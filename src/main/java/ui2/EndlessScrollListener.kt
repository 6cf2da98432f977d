/*
 * Scroll listener that calls loadNextPage as the list nears its end, using networkActor as the
 * page size and currentPage to compute the offset.
 */
package ui2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    val layoutManager: LinearLayoutManager,
    val networkActor: Int
) : RecyclerView.OnScrollListener() {
    var isLastPageReached = false
    var isLoading = false
    var currentPage = 0
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (!isLoading) {
            // Load the next page once the last visible item is within half a page of the end
            if ((lastVisibleItem >= totalItemCount - networkActor / 2) && !isLastPageReached) {
                // Only set to true here, so the subclass must clear it after a page arrives, and
                // set isLastPageReached to stop further loads.
                isLoading = true
                currentPage++
                loadNextPage((currentPage - 1) * networkActor)
            }
        }
    }

    abstract fun loadNextPage(offset: Int)
}
