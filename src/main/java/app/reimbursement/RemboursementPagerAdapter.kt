/*
 * Builds one pager page per element of items and chooses the fragment class from the element's
 * runtime type. The element is passed in the fragment's arguments under ARGUMENT_ITEM_KEY, and
 * each page fragment reads it back from there.
 */
package app.reimbursement

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.documents.ActePrestation
import app.documents.PrestationsBase
import app.documents.RecapPrestations

/**
 * Adapter for the page of details.
 *
 *  @param items The item of type ActePrestation and RecapPrestations
 *  @param activity The activity hosting the pages
 */
class RemboursementPagerAdapter(private val items: List<PrestationsBase>, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return when (val item = items[position]) {
            is ActePrestation -> if (item.presenceMessageRejet && item.codesRejet?.firstOrNull() == "BY") RemboursementRejectedFragment().apply {
                arguments = bundleOf(ARGUMENT_ITEM_KEY to item)
            } else ReimbursementDetailsFragment().apply {
                arguments = bundleOf(ARGUMENT_ITEM_KEY to item)
            }

            is RecapPrestations -> {
                RemboursementRecapFragment().apply {
                    arguments = bundleOf(ARGUMENT_ITEM_KEY to item)
                }
            }
        }
    }
}
