/*
 * Fills a reimbursement-details fragment's bound views from one fetched RemboursementDetails
 * result, and can be passed wherever a (RemboursementDetails) -> Unit callback is expected. It
 * first chooses the header: a fully rejected title for a single act whose first reject code is
 * "BY". Otherwise it shows a formatted amount title, a charge line and a pager label, plus a
 * collapsed short-result view when nothing is charged and no act has reject messages. The acts,
 * with a summary page added when there are several, then feed a pager adapter that is stored on
 * the fragment together with the last page index. Last come the dossier number, the request links
 * and hiding the skeleton.
 */
package app.reimbursement

import android.content.Intent
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragmentArgs
import app.documents.RecapPrestations
import app.documents.RemboursementDetails

/**
 * Adapter pour utiliser une instance de [RemboursementFragment] directement comme un observer de
 * l'état des remboursements observable.
 *
 * Affiche les actes remboursés et, s'il y en a plusieurs, une page récapitulative.
 *
 * @property fragment le fragment associé à cet adapter
 * @see RemboursementFragment
 */
class RemboursementsFetchedHandler(
    private val fragment: RemboursementFragment,
) : Function1<RemboursementDetails, Unit> {

    /**
     * Affiche la réponse de la recherche d'acte.
     */
    override fun invoke(
        remboursementsFetchedResult: RemboursementDetails,
    ) = with(fragment.binding) {
        val totaux = remboursementsFetchedResult.totaux
        val actes = remboursementsFetchedResult.actes
        // Si tous les messages rejet sont des rejet BY
        val isBasedOnActesRejetCode = actes.size == 1 && actes.all {
            it.presenceMessageRejet && it.codesRejet?.firstOrNull() == "BY"
        }
        if (isBasedOnActesRejetCode) {
            titleText.text = fragment.getString(R.string.remboursement_details_title_fully_rejected)
            // In this branch only the charge row is hidden; the pager label and the short-result
            // view keep whatever state they already had.
            montantChargeRow.isVisible = false
        } else {
            val title: String = with(fragment.resources) {
                // A destinataireType of 1 selects the professional title template; any other value
                // uses the default one.
                val template = when (remboursementsFetchedResult.destinataireType) {
                    1 -> R.string.remboursement_details_title_pro
                    else -> R.string.remboursement_details_title
                }
                val montantRemboursement = fragment.amountFormatter.formatFloat(totaux.montantRemboursement)
                // The act count picks the plural form and is also passed as its format argument,
                // so 3 acts gives the plural filled with 3.
                val nombreActes = getQuantityString(R.plurals.remboursement_details_title_soin, actes.size, actes.size)
                getString(template, montantRemboursement, nombreActes)
            }
            titleText.text = title

            montantChargeText.text = fragment.getString(
                R.string.remboursement_details_montant_charge,
                fragment.amountFormatter.formatFloat(totaux.montantCharge)
            )
            pagerControls.setLabel(
                if (actes.size > 1) {
                    fragment.getString(R.string.remboursement_details_total_acte_plural, actes.size)
                } else {
                    fragment.getString(R.string.remboursement_details_total_acte)
                }
            )
            // The short result needs a charge of exactly 0f and no reject messages on any act; a
            // null list and an empty list both count as none.
            val showShortResult = totaux.montantCharge == 0f && actes.all { it.messagesRejet.isNullOrEmpty() }
            if (showShortResult) {
                remboursementDetailsCasSuccess.isVisible = true
                // Place directement l'animation dans son état final
                motionLayout.jumpToState(R.id.end)
                showDetailText.text = HtmlCompat.fromHtml(
                    fragment.getString(R.string.remboursement_details_show_detail),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Tapping the detail text runs the motion back toward its start state, undoing the
                // jump to the end state made above.
                showDetailText.setOnClickListener { motionLayout.transitionToStart() }
                // Asks the pager's parents not to intercept touch events while the short result is
                // shown.
                viewPager.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Plusieurs actes : une page récapitulative est ajoutée à la fin
        val paymentDetails = if (actes.size > 1) {
            // Beneficiaries are deduplicated by equality, contacts come from the first act only,
            // and professionals are joined with ", "; for example, 3 acts for two people give
            // nbActes 3 and two beneficiaires.
            val recapActe =
                RecapPrestations(
                    beneficiaires = actes.map { it.beneficiaire }.distinct(),
                    nbActes = actes.size,
                    totaux = totaux,
                    contacts = actes.first().userUniverseSite,
                    professionnelsDeSante = remboursementsFetchedResult.professionnelsDeSante.joinToString(", ")
                )
            // The summary goes last, so 3 acts make 4 pages, with the summary at index 3.
            actes + recapActe
        } else {
            actes
        }
        val adapter = RemboursementPagerAdapter(paymentDetails, fragment.requireActivity()).also {
            // The adapter is also stored on the fragment, so code holding the fragment reaches
            // this same instance.
            fragment.pagerAdapter = it
        }

        viewPager.adapter = adapter
        // The index is the page count minus one, for example 3 for 4 pages; the next and previous
        // actions below receive the fragment that holds it.
        fragment.lastPageIndex = paymentDetails.size - 1

        pagerControls.setNextButtonOnClickListener(NextPageAction(fragment))
        pagerControls.setPreviousButtonOnClickListener(PreviousPageAction(fragment))


        // The dossier number is read again from the fragment's navigation arguments on each click.
        voirDemandesButton.setOnClickListener { v: View? ->
            DemandesRemboursementBottomSheetDialogFragment
                .newInstance(RemboursementFragmentArgs.fromBundle(fragment.requireArguments()).numeroDossier)
                .show(fragment.childFragmentManager, DemandesRemboursementBottomSheetDialogFragment.TAG)
        }

        remboursementDetailsRedirectionLink.text =
            HtmlCompat.fromHtml(
                fragment.getString(R.string.remboursement_details_voir_demandes),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        idNumberText.text = fragment.getString(
            R.string.remboursement_details_id_number,
            RemboursementFragmentArgs.fromBundle(fragment.requireArguments()).numeroDossier
        )
        // Visibility follows redirectionEnabled at the time of this call, and the click listener
        // is installed only when it is true.
        remboursementDetailsRedirectionLink.isVisible = fragment.redirectionEnabled.value
        if (fragment.redirectionEnabled.value) {
            remboursementDetailsRedirectionLink.setOnClickListener {
                fragment.startActivity(Intent(fragment.requireContext(), MesDemandesDeRemboursementActivity::class.java))
            }
        }
        // The loading skeleton is hidden only after all content has been set.
        remboursementSkeleton.remboursementSkeletonRoot.isVisible = false
    }

}
