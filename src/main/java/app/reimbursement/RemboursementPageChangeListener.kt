/*
 * Keeps the pager's page indicator in step with the selected page. On each selection it refreshes
 * the chevron states from the position and lastPageIndex, then picks a label: the first page
 * describes the total, and later pages describe the act they show.
 */
package app.reimbursement

import androidx.viewpager2.widget.ViewPager2
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment

class RemboursementPageChangeListener(private val fragment : RemboursementFragment) : ViewPager2.OnPageChangeCallback() {
    /**
     * Updates the page indicator label according to the current item.
     *
     * @param position The current item.
     */
    override fun onPageSelected(position: Int) {
        val actesNb = fragment.lastPageIndex
        fragment.binding.pageIndicator.updateChevronStates(position, actesNb)
        // Page 0 uses the plural total string with the count when lastPageIndex exceeds 1. Page 1
        // takes a string with no argument, and any later position becomes the format argument, so
        // position 3 formats with 3.
        val label = when (position) {
            0 ->
                if (actesNb > 1)
                    fragment.getString(R.string.remboursement_details_total_acte_plural, actesNb)
                else
                    fragment.getString(R.string.remboursement_details_total_acte)
            1 -> fragment.getString(R.string.remboursement_details_number_acte)
            else -> fragment.getString(R.string.remboursement_details_number_acte_plural, position)
        }
        fragment.binding.pageIndicator.setLabel(label)
    }
}
