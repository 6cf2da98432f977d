/*
 * Runnable that scrolls the fragment's list to item 0 with zero offset when built for page
 * DEFAULT_INDEX, and does nothing for any other page; it relies on onViewCreated having set
 * linearLayoutManager.
 */
package professional

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToTopRunnable(private val position: Int, private val fragment: ProfessionalListFragment) : Runnable {
      override fun run() {
            val f = fragment
            // Only the first page brings the list back to its top
            if (position == ProfessionalListFragment.DEFAULT_INDEX) {
                  f.linearLayoutManager.scrollToPositionWithOffset(
                        ProfessionalListFragment.DEFAULT_INDEX,
                        ProfessionalListFragment.DEFAULT_INDEX
                  )
            }
      }
}
