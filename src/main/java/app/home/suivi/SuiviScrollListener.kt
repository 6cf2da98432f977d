/*
 * Hooks the endless scroll base class into HomeSuiviFragment.loadSuivi, so reaching the end of the
 * list fetches the next page of that tab's type.
 */
package app.home.suivi

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui2.EndlessScrollListener

class SuiviScrollListener(
    private val fragment: HomeSuiviFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(
    layoutManager as LinearLayoutManager,
    10,
) {

    override fun loadNextPage(page: Int) {
        fragment.loadSuivi(page)
    }
}
