/*
 * Shows the reimbursement breakdown for one ActePrestation passed as a serialized fragment
 * argument. onCreateView inflates the layout and keeps a TileBinding, onViewCreated fills it, and
 * onDestroyView drops it again. The binding therefore has to exist between those two calls, and
 * any code that touches it outside that window fails on the non-null assertions. Rejected items
 * switch the insurer area to a reject panel with its own listeners, logo and reasons. The other
 * fields take the depense, securiteSociale, autreMutuelle and resteAPayer amounts plus labels
 * built from the item.
 */
package app.reimbursement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.devis.hilt.DispatchingClickListener
import app.documents.ActePrestation
import app.listeners.ClickDispatcher
import app.ui.AmountFormatter
import app.ui.DateUtil
import app.ui.capitalizeWords
import app.ui.listeners.ClickHandler
import base.BaseFragment
import binding.TileBinding
import com.fendedex.espaceclient.R

class ReimbursementDetailsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    // --------------------------------------------------
    // Binding & formatter
    // --------------------------------------------------

    private var binding: TileBinding? = null

    /**
     * Built on first use and then reused for every amount on the page.
     */
    private val amountFormatter: AmountFormatter by lazy {
        AmountFormatter()
    }

    // --------------------------------------------------
    // Arguments
    // --------------------------------------------------

    private val item: ActePrestation by lazy {
        // Parsed lazily on first read under the key "ARGUMENT_ITEM_KEY"; both branches throw when
        // the arguments bundle or the value is missing, so the fragment must be created with that
        // argument set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "ARGUMENT_ITEM_KEY",
                ActePrestation::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("ARGUMENT_ITEM_KEY") as ActePrestation
        }
    }

    // --------------------------------------------------
    // Lifecycle
    // --------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = layoutInflater.inflate(
            R.layout.remboursement_acte_soin_page_fragment,
            container,
            false
        )

        // Kept in a field until onDestroyView clears it, so the view hierarchy is not held after
        // the view is destroyed.
        binding = TileBinding.bind(root)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading item here triggers the lazy argument parse if it has not run yet.
        val item = item
        val binding = binding!!
        val site = item.userUniverseSite

        // Rejected items show the reject panel and a zero insurer amount instead of
        // item.mutuelle.
        if (item.presenceMessageRejet) {
            binding.insurerContainer.setOnClickListener(ClickHandler(22, binding))
            binding.insurerRejectClose.setOnClickListener(DispatchingClickListener(1, binding))

            // The logo depends on the site's ordinal, so ordinal 3 or 4 gives the same drawable as
            // 0, and any ordinal above 4 throws NoWhenBranchMatchedException. The same mapping is
            // repeated for insurerLogo below and must be kept in step with this one.
            binding.insurerRejectLogo.setImageResource(
                when (site.ordinal) {
                    0 -> R.drawable.ic_malakoff_logo_with_name
                    1 -> R.drawable.ic_ipsec_logo_white
                    2 -> R.drawable.ic_mobilite_mutuelle_logo_white
                    3, 4 -> R.drawable.ic_malakoff_logo_with_name
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            // This field gets a plain "0", while the reject amount below goes through
            // formatFloat(0f).
            binding.insurerAmount.text = getString(R.string.remboursement_montant, "0")

            binding.insurerRejectAmount.text = getString(
                R.string.remboursement_montant,
                amountFormatter.formatFloat(0f)
            )

            binding.insurerMore.visibility = View.VISIBLE
            // A view keeps only its latest click listener, so this ClickDispatcher replaces the
            // ClickHandler set on the same container above.
            binding.insurerContainer.setOnClickListener(ClickDispatcher(22, binding))
            val leaves = item.messagesRejet
            // Reasons are joined with joinToString's default ", " separator; when the list is null
            // or empty, the view keeps its layout text.
            if (!leaves.isNullOrEmpty()) {
                binding.insurerRejectReason.text = leaves.joinToString()
            }

        } else {
            binding.insurerAmount.text = getString(
                R.string.remboursement_montant_soustrait,
                amountFormatter.formatFloat(item.mutuelle)
            )
        }

        binding.totalLabel.setText(
            if (item.nbActes > 1) {
                R.string.remboursement_details_total_several
            } else {
                R.string.remboursement_details_total_one
            }
        )

        binding.benefitLabel.text = item.libelleNaturePrestation

        val provider = item.prestatairesNames
        val beneficiary = item.beneficiaire
        val paymentDate = item.datePrestation

        // An empty provider string selects the format without the provider argument, for example
        // date and beneficiary only.
        binding.dateAndBeneficiary.text = if (provider.isEmpty()) {
            getString(
                R.string.remboursement_details_date_beneficiaire,
                DateUtil.DateFormatter.reformatDate(paymentDate),
                beneficiary.capitalizeWords()
            )
        } else {
            getString(
                R.string.remboursement_details_date_beneficiaire_presta,
                DateUtil.DateFormatter.reformatDate(paymentDate),
                beneficiary.capitalizeWords(),
                provider
            )
        }

        binding.totalAmount.text = getString(
            R.string.remboursement_montant,
            amountFormatter.formatFloat(item.depense)
        )

        binding.healthInsuranceAmount.text = getString(
            R.string.remboursement_montant_soustrait,
            amountFormatter.formatFloat(item.securiteSociale)
        )

        binding.outOfPocketAmount.text = getString(
            R.string.remboursement_montant,
            amountFormatter.formatFloat(item.resteAPayer)
        )

        val rejectReason = item.autreMutuelle
        // The container is hidden only for null or an exact 0.0; any other value fills the amount
        // and leaves visibility as set in the layout.
        if (rejectReason == null || rejectReason.compareTo(0f) == 0) {
            binding.otherInsurersContainer.visibility = View.GONE
        } else {
            binding.otherInsurersAmount.text = getString(
                R.string.remboursement_montant_soustrait,
                amountFormatter.formatFloat(rejectReason)
            )
        }

        binding.insurerLogo.setImageResource(
            when (site.ordinal) {
                0 -> R.drawable.ic_malakoff_logo_with_name
                1 -> R.drawable.ic_ipsec_logo_white
                2 -> R.drawable.ic_mobilite_mutuelle_logo_white
                3, 4 -> R.drawable.ic_malakoff_logo_with_name
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a later onViewCreated rebinds to a fresh view.
        binding = null
    }
}
