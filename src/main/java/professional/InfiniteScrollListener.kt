/*
 * When the endless-scroll base class asks for another page, this appends a placeholder
 * Professional with id "loaderId" to the adapter's list. The adapter draws that item as a loader
 * row. It then asks the hosting ValvaTixActivity to load that page. The layout manager and 50 are
 * handed unchanged to EndlessScrollListener.
 */
package professional

import androidx.recyclerview.widget.LinearLayoutManager
import ui2.EndlessScrollListener
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import app.model.Professional

class InfiniteScrollListener(private val fragment: ProfessionalListFragment, layoutManager: LinearLayoutManager) :
      EndlessScrollListener(layoutManager, 50) {
      override fun loadNextPage(page: Int) {
            // Append a loader item while the next page is fetched
            fragment.adapter.currentList.toMutableList().apply {
                  add(
                        size,
                        Professional(
                              "loaderId", null, "", "", null, null, null, null, null, null, null, null, null,
                              null, null, null, null, null
                        )
                  )
            }.let {
                  fragment.adapter.submitList(
                        it
                  )
            }

            (fragment.requireActivity() as ValvaTixActivity).loadResults(page)
      }
}
