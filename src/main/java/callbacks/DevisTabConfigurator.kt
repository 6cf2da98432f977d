package callbacks

import app.devis.DevisDetail
import app.devis.hilt.PageSelectAction
import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab of a quote's acts after its act; a tap on a tab selects its page.
 */
internal class DevisTabConfigurator(
    val kind: Int,
    private val fragment: DevisDetailFragment,
    private val devisDetail: DevisDetail
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = devisDetail.actes[position].libelleNaturePrestation
        val select = PageSelectAction(fragment, position)
        tab.view.setOnClickListener { select() }
    }
}
