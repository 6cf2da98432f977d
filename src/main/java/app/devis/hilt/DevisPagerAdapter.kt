/*
 * Feeds ViewPager2 one DevisActesFragment per Actes entry. Each page gets the same Site.
 */
package app.devis.hilt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.documents.Site
import app.devis.Actes

class DevisPagerAdapter(
    val items: List<Actes>,
    val site: Site,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val pageSite = site
        // The values go into a Bundle, not into fields, so they survive when the framework
        // recreates the fragment from saved state.
        return DevisActesFragment().apply {
            val myArgs = Bundle()
            myArgs.putSerializable(DevisActesFragment.ARGUMENT_ITEM_KEY, item)
            myArgs.putSerializable(DevisActesFragment.ARGUMENT_SITE_KEY, pageSite)
            arguments = myArgs
        }
    }

    /**
     * The page count follows the list size, and an empty list gives no pages.
     */
    override fun getItemCount() = items.size
}
