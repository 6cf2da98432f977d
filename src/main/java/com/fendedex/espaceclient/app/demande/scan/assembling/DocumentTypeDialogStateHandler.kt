/*
 * Turns each dialog view-model event into changes on the fragment's document-type bottom sheet,
 * and expects the fragment's binding to be set whenever an event arrives. Idle shows only the
 * analysis animation. DialogConfirmation fills in the confirm panel for a detected type and fades
 * to it, while DocumentList sets up the type buttons and fades to the list. DocumentValidated
 * passes the chosen type to the fragment's bottomSheetListener and does nothing when that listener
 * is null.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import android.view.View
import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.R
import documents.ProfessionalInfoLayout
import assembling.AutreMutuelleClickListener
import assembling.DecompteClickListener
import assembling.DocumentTypeBottomSheetFragment

class DocumentTypeDialogStateHandler(
    private val fragment: DocumentTypeBottomSheetFragment
) : (DemandeTypeDocumentBottomSheetDialogViewModel.Event) -> Unit {
    override fun invoke(event: DemandeTypeDocumentBottomSheetDialogViewModel.Event) {
        when (event) {
            DemandeTypeDocumentBottomSheetDialogViewModel.Event.Idle -> {
                // Sets alpha together with visibility, so the animation starts at alpha 1 and the
                // confirm panel and item list start hidden at alpha 0.
                fragment.binding!!.apply {
                    // show the analysis animation only
                    animationView.visibility = View.VISIBLE
                    animationView.alpha = UNCHOOSE_TYPE_VISIBILITY_ALPHA
                    dialogConfirm.visibility = View.GONE
                    dialogConfirm.alpha = CONFIRM_TYPE_INVISIBILITY_ALPHA
                    itemList.visibility = View.GONE
                    itemList.alpha = WAIT_FOR_ANALYSE_INVISIBILITY_ALPHA
                }
            }
            is DemandeTypeDocumentBottomSheetDialogViewModel.Event.DialogConfirmation -> {
                // This when is used as an expression, so it must cover every
                // ProfessionalInfoLayout value. Each branch logs its own screen-view id and yields
                // the header string resource for the detected type; for example, ORDONNANCE yields
                // the ordenance header.
                when (event.documentType) {
                    ProfessionalInfoLayout.DECOMPTE -> {
                        fragment.analyticsWrapper.logScreenView(44)
                        R.string.demande_scan_assemble_dialog_confirm_header_facture
                    }

                    ProfessionalInfoLayout.AUTRE -> {
                        fragment.analyticsWrapper.logScreenView(45)
                        R.string.demande_scan_assemble_dialog_confirm_header_devis
                    }

                    ProfessionalInfoLayout.CARTE_DE_TIERS_PAYANT -> {
                        fragment.analyticsWrapper.logScreenView(46)
                        R.string.demande_scan_assemble_dialog_confirm_header_sec_social
                    }

                    ProfessionalInfoLayout.ATTESTATION_MUTUELLE -> {
                        fragment.analyticsWrapper.logScreenView(47)
                        R.string.demande_scan_assemble_dialog_confirm_header_mutuelle
                    }

                    ProfessionalInfoLayout.ORDONNANCE -> {
                        fragment.analyticsWrapper.logScreenView(48)
                        R.string.demande_scan_assemble_dialog_confirm_header_ordenance
                    }
                }.also { stringToLoad ->
                    fragment.binding!!.apply {
                        // display the confirm document type and add listener
                        textTypeDocumentTitle.text = fragment.getString(stringToLoad)
                        // Both option buttons get a new listener on every confirmation event,
                        // which replaces any listener set earlier.
                        buttonOptionDecompte.setOnClickListener(
                            DecompteClickListener(
                                fragment,
                                1
                            )
                        )
                        buttonOptionAutreMutuelle.setOnClickListener(
                            AutreMutuelleClickListener(
                                fragment,
                                1
                            )
                        )
                        // After this fade, DocumentList reads animationView's visibility to choose
                        // which panel to fade out.
                        fragment.crossfadeViews(animationView, dialogConfirm)
                    }
                }
            }
            is DemandeTypeDocumentBottomSheetDialogViewModel.Event.DocumentList -> {
                // Every button whose type is absent from event.list is hidden, and types in the
                // list keep their current visibility. For example, a list of [ORDONNANCE] hides
                // the other four buttons, and an empty list hides all five.
                val allDocumentsTypes = ProfessionalInfoLayout.values().toList()
                val documentNotToDisplay = event.list.toSet()
                val documentToDisplay = if (documentNotToDisplay.isEmpty()) allDocumentsTypes
                else allDocumentsTypes.filter { it !in documentNotToDisplay }

                // The flag is stored on the fragment. When it is true, the Facture button is
                // disabled and shows a tinted check icon at its start; when it is false, the
                // button's compound drawables are cleared.
                fragment.isTypeFactureSelected = event.isTypeFactureSelected
                fragment.binding!!.apply {
                    buttonOptionFacture.isEnabled = !fragment.isTypeFactureSelected
                    buttonOptionFacture.setCompoundDrawablesWithIntrinsicBounds(
                        if (fragment.isTypeFactureSelected) {
                            // mutate() gives this drawable its own state, so the tint does not
                            // change other drawables loaded from ic_check.
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_check
                            )?.mutate()
                                ?.also {
                                    it.setTint(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.cerulean_blue
                                        )
                                    )
                                }
                        } else null,
                        null,
                        null,
                        null
                    )
                    documentToDisplay.forEach { documentType ->
                        when (documentType) {
                            // Maps each type to its button, and the expression form requires a
                            // button for every enum value.
                            ProfessionalInfoLayout.DECOMPTE -> buttonOptionFacture
                            ProfessionalInfoLayout.AUTRE -> buttonOptionDevis
                            ProfessionalInfoLayout.CARTE_DE_TIERS_PAYANT -> buttonOptionSecSociale
                            ProfessionalInfoLayout.ATTESTATION_MUTUELLE -> buttonOptionMutuelle
                            ProfessionalInfoLayout.ORDONNANCE -> buttonOptionOdonnance
                        }.visibility = View.GONE
                    }

                    // fade from whichever view is currently shown to the item list
                    val crossFadeView =
                        if (animationView.visibility == View.VISIBLE)
                            animationView
                        else
                            dialogConfirm
                    fragment.crossfadeViews(crossFadeView, itemList)
                    fragment.analyticsWrapper.logScreenView(41)
                }
            }
            is DemandeTypeDocumentBottomSheetDialogViewModel.Event.DocumentValidated ->
                fragment.bottomSheetListener?.onDocumentTypeSelected(event.documentType)
        }
    }

    /**
     * These are the alpha values the Idle event applies: 0 for the hidden confirm panel and item
     * list, 1 for the visible animation.
     */
    companion object {
        const val CONFIRM_TYPE_INVISIBILITY_ALPHA = 0f
        const val UNCHOOSE_TYPE_VISIBILITY_ALPHA = 1f
        const val WAIT_FOR_ANALYSE_INVISIBILITY_ALPHA = 0f
    }
}
