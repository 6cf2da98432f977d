/*
 * Routes clicks from several account, RIB, suivi, devis and filter screens through one
 * View.OnClickListener. The integer action picks a branch, and the two untyped payloads are cast
 * to whatever that branch expects. Each branch has its own payload order, so a listener built with
 * mismatched arguments fails with a ClassCastException only when clicked. Every click is bracketed
 * by ClickTracer.enter and exit, and exit sits in finally so it still runs when a branch throws.
 */
package app.compte2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.account.UiAccount
import app.analytics.wrapper.AnalyticsWrapper
import yf.CouvertureBottomSheetFragment
import app.devis.DevisDetail
import app.documents.Beneficiaire
import app.documents.ReimbursementStatus
import app.home.suivi.SuiviNotificationAdapter
import app.psv.filter.FilterDialogFragment
import app.rib.ui.UIRib
import app.okhttp.ClickTracer
import databinding.FilterDialogFragmentBinding
import binding.MailBinding
import binding.PhoneInputBinding
import binding.RibEditPageTwoFragmentBinding
import bottomsheet.BeneficiaireAdapter
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment.Companion.navigateToBeneficiaire
import com.fendedex.espaceclient.app.home.compte.informations.CompteInformationsFragment
import com.fendedex.espaceclient.app.home.compte.informations.mail.EditMailFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditPhoneFragment
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.RibEditAdapter
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment

// Shared click handler; `action` selects which screen's handler runs
class ComptePageClickListener(
    private val action: Int,
    private val payload1: Any?,
    private val payload2: Any?
) : View.OnClickListener {

    /**
     * Used for the address-edit case. It fixes action 3 and stores account as payload1 and
     * fragment as payload2, the order branch 3 casts them back in.
     */
    constructor(fragment: CompteInformationsFragment, account: UiAccount) : this(3, account, fragment)

    override fun onClick(v: View?) {
        ClickTracer.enter(v)
        try {
            // Codes 0 through 9 have their own branches. Any other code, negative ones included,
            // falls to the month-filter branch and is cast as filter payloads.
            when (action) {
                // Action 0: payload1 is the account and payload2 the HomeCompteFragment, the
                // reverse of the order used by most later branches.
                0 -> (payload2 as HomeCompteFragment).navigateToBeneficiaire(payload1 as UiAccount)

                // Action 1: a principal insured makes takeIf return null, so the listener receives
                // an empty string. Any other beneficiary passes its idRcu, and the elvis also maps
                // a null result to an empty string.
                1 -> (payload1 as BeneficiaireAdapter.ItemClickListener).onItemClick(
                    (payload2 as Beneficiaire).takeIf { beneficiaire ->
                        !beneficiaire.isAssurePrincipal
                    }?.idRcu ?: ""
                )

                2 -> {
                    val fragment = payload1 as CouvertureBottomSheetFragment
                    val s = payload2 as String
                    // Action 2: the event is tracked with the String payload as target label
                    // before the wallet add is requested.
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_AJOUT_WALLET,
                        targetLabel = s
                    )
                    fragment.viewModel.addToWallet()
                }

                3 -> {
                    val fragment = payload2 as CompteInformationsFragment
                    val account = payload1 as UiAccount
                    // The current address is passed under the key defaultValue, with no
                    // NavOptions.
                    fragment.findNavController().navigate(
                        R.id.editAddressAction,
                        Bundle().apply {
                            putString("defaultValue", account.userAdress)
                        },
                        null
                    )
                }

                // Action 4 takes the binding first and the fragment second, while action 5 takes
                // them the other way round.
                4 -> EditMailFragment.validateAndNavigate(
                    payload1 as MailBinding,
                    payload2 as EditMailFragment
                )

                5 -> EditPhoneFragment.validateAndNavigate(
                    payload1 as EditPhoneFragment,
                    payload2 as PhoneInputBinding
                )

                6 -> CompteRibFragment.openInfoBottomSheet(
                    payload1 as CompteRibFragment,
                    payload2 as UIRib
                )

                // Action 7: payload1 is the view holder and payload2 the page-two RIB binding.
                7 -> RibEditAdapter.IbanBicViewHolder.validateFields(
                    payload1 as RibEditAdapter.IbanBicViewHolder,
                    payload2 as RibEditPageTwoFragmentBinding
                )

                8 -> {
                    val holder = payload1 as SuiviNotificationAdapter.CardViewHolder
                    val item = payload2 as ReimbursementStatus.ReimbursementEstimate
                    // Only the estimate's id is forwarded to the holder's click listener.
                    holder.itemClickListener.onDevisClick(item.id)
                }

                9 -> (payload1 as DevisFragment).handlePdfOperations(
                    payload2 as DevisDetail
                )

                else -> FilterDialogFragment.onMonthFilterClicked(
                    payload1 as FilterDialogFragment,
                    payload2 as FilterDialogFragmentBinding
                )
            }
        } finally {
            ClickTracer.exit()
        }
    }
}
