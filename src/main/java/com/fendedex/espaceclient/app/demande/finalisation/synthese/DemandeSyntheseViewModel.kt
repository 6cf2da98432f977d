/*
 * Holds the synthesis screen's state and its confirmation events. The first read of state starts a
 * coroutine that reads the session repository and posts Loading, then either Success with built
 * rows or NotApplicable. SyntheseDetailsBuilder builds the rows, and the full variant with
 * practitioner and seances is used only for completed REMBOURSEMENT sessions. A separate
 * eventLiveData carries ConfirmationEvent values to the fragment's observer. Construction asks the
 * session repository to refresh, so that call always precedes the first load.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentRepository
import app.data.connectivity.MutuelleSelectionState
import app.data.connectivity.OptionChoice
import demande.DemandeProcessor
import demande.ResultProvider
import app.documents.DemandeType
import app.documents.DocumentRef
import app.repository.PreallocatedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository
import repository.suivi.DemarcheRepository
import app.universe.UniverseRepository

class DemandeSyntheseViewModel(
    internal val dispatcher: CoroutineDispatcher,
    internal val sessionRepository: DevisRepository,
    internal val syntheseDetailsBuilder: SyntheseDetailsBuilder,
    internal val sendDemandeRepository: DemandeProcessor,
    internal val attachmentRepository: AttachmentRepository,
    internal val demandeCompleteBuilder: ResultProvider,
    internal val universeRepository: UniverseRepository,
    internal val applicationConfigurationRepository: MutuelleSelectionState,
    internal val deviceNetworkRepository: OptionChoice,
    internal val demarcheRepository: DemarcheRepository
) : ViewModel() {

    /**
     * Success carries the processing time passed on to navigation and the three values logged with
     * the analytics interaction.
     */
    sealed class ConfirmationEvent {
        object Idle : ConfirmationEvent()
        data class Success(
            val processingTime: Int,
            val pieceJointeType: String,
            val codeSoin: String,
            val beneficiaireType: String
        ) : ConfirmationEvent()
    }

    sealed class UiState {

        object NotApplicable    : UiState()

        object Loading          : UiState()

        data class Success(
            val details: SyntheseDetails
        ): UiState()
    }

    /**
     * Documents feed the thumbnail strip, while items feed the list in the order the builder
     * produced them.
     */
    data class SyntheseDetails(
        val documents: List<DocumentRef.TypedDocument>,
        val items: List<Item>
    ) {

        sealed class Item {

            data class SeanceHeader(
                val label: String
            ) : Item() {
                override fun toString(): String = "SeanceHeader(label=$label)"
            }

            /**
             * The title is a string resource id that also serves as the key UiStateObserver
             * matches to pick the edit destination. Seance is the 0-based seance index on seance
             * rows and 1 on every other row.
             */
            data class SyntheseInfo(
                val title: Int,
                val value: String,
                val seance: Int
            ) : Item() {
                override fun toString(): String = "SyntheseInfo(title=$title, value=$value, seance=$seance)"
            }
        }
    }

    /**
     * Because of lazy, the coroutine starts only on the first read and later reads return the same
     * instance, so the load runs once per ViewModel.
     */
    val state: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>().also {
            viewModelScope.launch(dispatcher) {

                // Loading is posted before the session is read so the loading view covers it.
                // postValue is used because this runs on dispatcher, which may be off the main
                // thread.
                state.postValue(UiState.Loading)

                // A missing beneficiary, care type or document ends on NotApplicable, like a
                // session that holds no demande.
                val updatedDetails = try {
                    // Each missing field throws the shared exception, which the catch below turns
                    // into NotApplicable.
                    val beneficiaire = sessionRepository.devis ?: throw PreallocatedException.PREALLOCATED
                    val typeSoin = sessionRepository.subtitle ?: throw PreallocatedException.PREALLOCATED
                    // Only TypedDocument entries count as attachments; a session holding only
                    // other kinds ends on NotApplicable.
                    val pieceJointes = sessionRepository.items.filterIsInstance<DocumentRef.TypedDocument>()
                    if (pieceJointes.isEmpty()) throw PreallocatedException.PREALLOCATED
                    // Only SNR care has a practitioner and seance rows.
                    if (sessionRepository.period == DemandeType.REMBOURSEMENT && sessionRepository.isCompleted) {
                        // buildDetails throws when the practitioner is null or a seance lacks its
                        // date, so a completed reimbursement without a practitioner also ends on
                        // NotApplicable.
                        syntheseDetailsBuilder.buildDetails(
                            pieceJointes = pieceJointes,
                            beneficiaire = beneficiaire,
                            typeSoin = typeSoin,
                            praticien = sessionRepository.status,
                            seances = sessionRepository.pages
                        )
                    } else {
                        syntheseDetailsBuilder.buildInitialDetails(
                            pieceJointes = pieceJointes,
                            beneficiaire = beneficiaire,
                            typeSoin = typeSoin
                        )
                    }
                } catch (e: Exception) {
                    state.postValue(UiState.NotApplicable)
                    // Leaving here keeps Success from being posted after NotApplicable.
                    return@launch
                }
                state.postValue(UiState.Success(updatedDetails))
            }
        }
    }

    /**
     * This starts with no value, so the observer sees nothing until an event is set.
     */
    val eventLiveData = MutableLiveData<ConfirmationEvent>()

    /**
     * Sends the request on the injected dispatcher; the outcome arrives through eventLiveData.
     */
    fun loadSynthese() {
        viewModelScope.launch(dispatcher) { sendDemande() }
    }


    /**
     * This runs at construction, so the refresh is requested before the first read of state reads
     * the session.
     */
    init {
        sessionRepository.refresh()
    }
}
