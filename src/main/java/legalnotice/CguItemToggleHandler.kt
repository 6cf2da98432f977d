/*
 * Handles a section click by recording the old and new expanded positions on the fragment's
 * adapter and rebinding both rows.
 */
package legalnotice

import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment

class CguItemToggleHandler(private val fragment: HomeCompteLegalNoticeCguFragment) :
    (Int) -> Unit {

    // Expands the clicked section; clicking the expanded section again collapses it.
    override fun invoke(position: Int) {
        fragment.adapter.apply {
            // Does nothing until the adapter has created at least one row binding.
            binding?.contentText?.let {
                expandOnBind = false
                previousExpandedPosition = expandedPosition
                expandedPosition = position
                notifyItemChanged(position)
                notifyItemChanged(previousExpandedPosition)
                // Clicking the row that is already expanded resets it to NO_POSITION, so a later
                // click opens it again.
                if (expandedPosition == previousExpandedPosition) {
                    expandedPosition = RecyclerView.NO_POSITION
                }
            }
        }
    }
}
