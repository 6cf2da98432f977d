/*
 * Shows the recap page of the pager. onCreateView inflates the layout, checks that each required
 * child view exists and stores the used ones in a RemboursementRecapBinding. onViewCreated then
 * fills those views from the RecapPrestations read from the arguments. The binding lives in a
 * nullable field set in onCreateView and cleared in onDestroyView, so it may only be read between
 * those calls.
 */
package app.reimbursement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.documents.RecapPrestations
import app.documents.Site
import app.ui.AmountFormatter
import base.BaseFragment
import binding.RemboursementRecapBinding
import com.fendedex.espaceclient.R

class RemboursementRecapFragment : BaseFragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private var _binding: RemboursementRecapBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Read on first access and then cached. The cast throws if the arguments are missing or hold
     * no RecapPrestations under ARGUMENT_ITEM_KEY, because null cannot be cast to the non-null
     * type.
     */
    private val recapItem: RecapPrestations by lazy { arguments?.getSerializable(ARGUMENT_ITEM_KEY) as RecapPrestations }
    private val amountFormatter: AmountFormatter by lazy { AmountFormatter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.remboursement_acte_soin_page_recap_fragment, container, false)
        // Several lookups discard their result and only assert that the view exists, so a layout
        // lacking one fails here with the resource name instead of later.
        requireChildView<ConstraintLayout>(view, R.id.remboursementDetailsMalakoffContainer)
        requireChildView<ImageView>(view, R.id.remboursementDetailsMalakoffMore)
        val assuranceMaladieAmount = requireChildView<TextView>(view, R.id.remboursementDetailsRecapAssuranceMaladieAmount)
        requireChildView<ConstraintLayout>(view, R.id.remboursementDetailsRecapAssuranceMaladieContainer)
        val autresMutuellesAmount = requireChildView<TextView>(view, R.id.remboursementDetailsRecapAutresMutuellesAmount)
        val autresMutuellesContainer = requireChildView<ConstraintLayout>(view, R.id.remboursementDetailsRecapAutresMutuellesContainer)
        val beneficiaires = requireChildView<TextView>(view, R.id.remboursementDetailsRecapBeneficiaires)
        requireChildView<ConstraintLayout>(view, R.id.remboursementDetailsRecapContainer)
        // Assumes the inflated layout's root view is a ConstraintLayout; otherwise the cast
        // throws.
        val root = view as ConstraintLayout
        val malakoffAmount = requireChildView<TextView>(view, R.id.remboursementDetailsRecapMalakoffAmount)
        val malakoffUniverseLogo = requireChildView<ImageView>(view, R.id.remboursementDetailsRecapMalakoffUniverseLogo)
        requireChildView<TextView>(view, R.id.remboursementDetailsRecapPrestation)
        val total = requireChildView<TextView>(view, R.id.remboursementDetailsRecapTotal)
        val totalAmount = requireChildView<TextView>(view, R.id.remboursementDetailsRecapTotalAmount)
        val votreChargeAmount = requireChildView<TextView>(view, R.id.remboursementDetailsRecapVotreChargeAmount)
        requireChildView<ConstraintLayout>(view, R.id.remboursementDetailsVotreChargeContainer)
        _binding = RemboursementRecapBinding(
            root = root,
            assuranceMaladieAmount = assuranceMaladieAmount,
            autresMutuellesAmount = autresMutuellesAmount,
            autresMutuellesContainer = autresMutuellesContainer,
            beneficiaires = beneficiaires,
            malakoffAmount = malakoffAmount,
            malakoffUniverseLogo = malakoffUniverseLogo,
            total = total,
            totalAmount = totalAmount,
            votreChargeAmount = votreChargeAmount
        )
        return binding.root
    }

    // Looks up a view of the layout that must be present, failing with its resource name otherwise.
    private fun <T : View> requireChildView(view: View, id: Int): T =
        view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recap = recapItem

        // Textes dans le label
        binding.total.setText(if (recap.nbActes > 1) R.string.remboursement_details_total_several else R.string.remboursement_details_total_one)
        val prestaList = recap.prestatairesNames

        // With no providers the label lists only the beneficiaries joined by ", ", so ["A","B"]
        // gives "A, B". Otherwise prestaList is passed as a second format argument.
        binding.beneficiaires.text = if (prestaList.isEmpty()) {
            getString(R.string.remboursement_details_recap_actes_beneficiares, recap.beneficiaires.joinToString(", ") { it })
        } else {
            getString(R.string.remboursement_details_recap_actes_beneficiares_presta, recap.beneficiaires.joinToString(", ") { it }, prestaList)
        }

        val remboursements = recap.totalRemboursement
        // The total and the remaining charge always use the plain amount string, while the three
        // reimbursement components go through formatAmount.
        binding.totalAmount.text = getString(R.string.remboursement_montant, amountFormatter.formatFloat(remboursements.total))
        binding.assuranceMaladieAmount.text = formatAmount(remboursements.assuranceMaladie)
        // The other-insurers row is hidden only when its amount is exactly 0f. A negative value
        // keeps it visible, and its text is set either way.
        binding.autresMutuellesContainer.visibility = if (remboursements.autresMutuelles == 0f) View.GONE else View.VISIBLE
        binding.autresMutuellesAmount.text = formatAmount(remboursements.autresMutuelles)
        binding.malakoffAmount.text = formatAmount(remboursements.malakoff)
        binding.votreChargeAmount.text = getString(R.string.remboursement_montant, amountFormatter.formatFloat(remboursements.votreCharge))
        // The when is an expression without else, so it must cover every Site value. The first
        // three sites share one logo.
        val logo = when (recap.userUniverseSite) {
            Site.MUTUELLE_SIANTE, Site.TOUT_MALAKOFF, Site.TOUT_MALAKOFF_PLEIADES -> R.drawable.ic_malakoff_logo_with_name
            Site.MUTUELLE_MOBILITE -> R.drawable.ic_mobilite_mutuelle_logo_white
            Site.IPSEC -> R.drawable.ic_ipsec_logo_white
        }
        binding.malakoffUniverseLogo.setImageResource(logo)
    }

    /**
     * Strictly positive amounts use the subtracted-amount string, and zero or negative ones use
     * the plain string. So 12.5f and 0f format through different resources.
     */
    private fun formatAmount(amount: Float): String {
        return if (amount > 0f) {
            getString(R.string.remboursement_montant_soustrait, amountFormatter.formatFloat(amount))
        } else {
            getString(R.string.remboursement_montant, amountFormatter.formatFloat(amount))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the destroyed views. Any later read of binding then throws
        // instead of touching stale views.
        _binding = null
    }

}
