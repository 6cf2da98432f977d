/*
 * Keeps the tab strip in step with the list: on each scroll it paints every tab white, then paints
 * coral the tab whose index equals the first fully visible row.
 */
package app.devis.hilt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment

class DevisScrollListener(val fragment: DevisFragment, val items: List<BottomListItem>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.run {
            val firstVisibleItemPosition =
                (binding!!.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // With no fully visible row, the highlights stay as they were.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                items.indices.forEach { i ->
                    highlightTab(i, R.color.white)
                }
                highlightTab(firstVisibleItemPosition, R.color.corail)
            }
        }
    }
}
