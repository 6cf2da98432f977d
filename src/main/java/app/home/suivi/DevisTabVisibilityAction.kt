package app.home.suivi

import android.view.View
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment

/**
 * Shows or hides the devis tab of the home suivi pager
 */
class DevisTabVisibilityAction(private val fragment: HomeSuiviPagerFragment) : (Boolean) -> Unit {

    override fun invoke(hasDevis: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tab takes no room in the row.
        fragment.binding!!
            .devisTab
            .visibility = if (hasDevis) View.VISIBLE else View.GONE
    }
}
