/*
 * When invoked, it moves the detail fragment's view pager to the stored page index; the fragment's
 * binding must exist at that moment.
 */
package app.devis.hilt

import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment

internal class PageSelectAction(
    private val fragment: DevisDetailFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.viewPager.currentItem = index
    }
}
