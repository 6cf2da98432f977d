/*
 * Shows the totals of one Actes entry as French-formatted euro amounts, with the logo chosen for
 * the Site. The entry and the Site come lazily from serializable arguments, which
 * DevisPagerAdapter sets under the companion keys. The view binding lives only between
 * onCreateView and onDestroyView, and onViewCreated relies on that window.
 */
package app.devis.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseFragment
import binding.DevisActesBinding
import com.fendedex.espaceclient.R
import app.documents.Site
import app.devis.Actes
import java.text.NumberFormat
import java.util.Locale

class DevisActesFragment : BaseFragment() {

    companion object {
        const val ARGUMENT_ITEM_KEY = "ARGUMENT_ITEM_KEY"
        const val ARGUMENT_SITE_KEY = "ARGUMENT_SITE_KEY"
    }

    private var binding: DevisActesBinding ?= null
    /**
     * The arguments must hold an Actes under this key before first access; otherwise the non-null
     * cast throws.
     */
    private val item : Actes by lazy {arguments?.getSerializable(ARGUMENT_ITEM_KEY) as Actes }
    private val site : Site by lazy {arguments?.getSerializable(ARGUMENT_SITE_KEY) as Site }
    /**
     * The French locale groups digits with a space and uses a comma for decimals, so 1234.5 is
     * formatted as "1 234,5".
     */
    private val numberFormat: NumberFormat by lazy { NumberFormat.getInstance(Locale.FRANCE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DevisActesBinding.inflate(layoutInflater, container, false)
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ite = item
        val bin = binding!!
        val bottomSheetTotalTitle = bin.devisTotal
        bottomSheetTotalTitle.text = getString(R.string.devis_euros, numberFormat.format(ite.totalDepense))
        val bottomSheetDividerView = bin.devisTabs
        val formatedAssuranceAmount =
            if (ite.totalSecuriteSociale > 0) R.string.devis_euros_minus else R.string.devis_euros
        bottomSheetDividerView.assuranceAmount.text = getString(formatedAssuranceAmount, numberFormat.format(ite.totalSecuriteSociale))
        // The other-mutuelles row is hidden for every entry.
        bottomSheetDividerView.autresMutuellesContainer.isVisible = false

        bottomSheetDividerView.malakoffLogo.setImageResource(
            when (site) {
                Site.MUTUELLE_MOBILITE -> R.drawable.ic_mobilite_mutuelle_logo_white
                Site.IPSEC -> R.drawable.ic_ipsec_logo_white
                Site.TOUT_MALAKOFF -> R.drawable.ic_malakoff_logo_with_name
                Site.TOUT_MALAKOFF_PLEIADES -> R.drawable.ic_malakoff_logo_with_name
                Site.MUTUELLE_SIANTE -> R.drawable.ic_malakoff_logo_with_name
            }
        )
        val formatedMHAmount = if (ite.totalMh > 0) R.string.devis_euros_minus else R.string.devis_euros
        bottomSheetDividerView.malakoffAmount.text = getString(formatedMHAmount, numberFormat.format(ite.totalMh))
        bottomSheetDividerView.chargeAmount.text = getString(R.string.devis_euros, numberFormat.format(ite.totalResteAPayer))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding a destroyed view tree; a new one is inflated on the
        // next onCreateView.
        binding = null
    }

}
