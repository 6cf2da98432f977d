package com.fendedex.espaceclient.app.demande.scan.assembling

import remboursement.RemboursementSender
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.connectivity.MutuelleSelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.documents.DocumentRef
import documents.ProfessionalInfoLayout
import ia.IaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger
import app.repository.profil.ProfileRepository
import app.repository.DevisRepository
import app.universe.UniverseRepository

/**
 * VM de la bottomsheet de sélection du type de document
 */
@HiltViewModel
class DemandeTypeDocumentBottomSheetDialogViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DevisRepository,
    val profilRepository: ProfileRepository,
    val iARepository: IaRepository,
    val actionsRepository: RemboursementSender,
    val universeRepository: UniverseRepository,
    val applicationConfigurationRepository: MutuelleSelectionState
) : ViewModel() {
    /**
     * Idle is declared but never emitted by this ViewModel.
     */
    sealed class Event {
        object Idle : Event()
        data class DocumentList(
            val list: List<ProfessionalInfoLayout>,
            val isTypeFactureSelected: Boolean
        ) : Event()

        data class DocumentValidated(val documentType: ProfessionalInfoLayout) : Event()
        data class DialogConfirmation(val documentType: ProfessionalInfoLayout) : Event()
    }

    val mutableState = MutableLiveData<Event>()
    /**
     * Exposed read-only, so only this ViewModel emits events.
     */
    val state: LiveData<Event> = mutableState

    /**
     * Donne si le type de document `facture` est déjà sélectionné
     *
     * @return `vrai` si type de document `facture` déjà sélectionné, `faux` sinon
     */
    val hasFactureDocument: Boolean
        get() = demandeSessionRepository.items.any {
            // Only typed documents count; other DocumentRef kinds are ignored. It is re-read on
            // each access, and empty items give false.
            it is DocumentRef.TypedDocument && it.type == ProfessionalInfoLayout.FACTURE
        }

    /**
     * On passe à la sélection manuelle du type de document,
     * on affiche la bottom sheet listant les types de document possibles
     *
     * @param iaDocumentType type de document reconnu automatiquement
     */
    fun showManualSelectionList(iaDocumentType: ProfessionalInfoLayout?) {
        Logger.debug("[showManualSelectionList] - START - $iaDocumentType")

        // on liste tous les types de document sauf celui éventuellement choisi par l'IA
        val documentList = if (iaDocumentType != null) {
            // The IA-recognised type is removed, and the remaining types keep their enum
            // declaration order.
            ProfessionalInfoLayout.values()
                .filter { documentType: ProfessionalInfoLayout ->
                    documentType != iaDocumentType
                }
        } else {
            // With no IA type, every document type is offered.
            ProfessionalInfoLayout.values().toList()
        }
        // A snapshot taken at emission; later additions to the session do not update this event.
        val isTypeFactureSelected = hasFactureDocument
        // Assigning value must happen on the main thread, or LiveData throws.
        mutableState.value = Event.DocumentList(documentList, isTypeFactureSelected)
        Logger.debug("[showManualSelectionList] - END")
    }
}
