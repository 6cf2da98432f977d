package com.fendedex.espaceclient.app.demande.finalisation.synthese

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachment.AttachmentRepository
import app.data.connectivity.MutuelleSelectionState
import app.data.connectivity.OptionChoice
import demande.DemandeProcessor
import demande.ResultProvider
import documents.PieceJointe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository
import repository.suivi.DemarcheRepository
import app.universe.UniverseRepository

/**
 * Builds the summary shown before a demande is sent. The summary loads on the first read of state,
 * not at construction.
 */
class DemandeSyntheseViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val sessionRepository: DevisRepository,
    private val syntheseDetailsBuilder: SyntheseDetailsBuilder,
    private val sendDemandeRepository: DemandeProcessor,
    private val attachmentRepository: AttachmentRepository,
    private val demandeCompleteBuilder: ResultProvider,
    private val universeRepository: UniverseRepository,
    private val applicationConfigurationRepository: MutuelleSelectionState,
    private val deviceNetworkRepository: OptionChoice,
    private val demarcheRepository: DemarcheRepository
) : ViewModel() {

    /**
     * Success carries the processing time forwarded to the confirmation screen and the three
     * analytics labels logged by ConfirmationEventObserver.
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

    /**
     * NotApplicable is posted when the session holds no demande.
     */
    sealed class UiState {

        object NotApplicable    : UiState()

        object Loading          : UiState()

        data class Success(
            val details: SyntheseDetails
        ): UiState()
    }

    data class SyntheseDetails(
        val documents: List<PieceJointe.DocumentRef>,
        val items: List<SyntheseItem>
    ) {

        sealed class SyntheseItem {

            data class SeanceHeaderItem(
                val label: String
            ) : SyntheseItem() {
                override fun toString(): String = "SeanceHeader(label=$label)"
            }

            /**
             * title is a string resource id and also picks the edit destination in
             * UiStateObserver. Seance rows hold the 0-based seance index.
             */
            data class SyntheseInfoItem(
                val title: Int,
                val value: String,
                val seance: Int
            ) : SyntheseItem() {
                override fun toString(): String = "SyntheseInfo(title=$title, value=$value, seance=$seance)"
            }
        }
    }

    val state: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>().also {
            viewModelScope.launch(dispatcher) {

                // Loading is posted before now() runs so the loading view covers the lookup.
                // postValue is used because this runs on dispatcher, which may be off the main
                // thread.
                state.postValue(UiState.Loading)

                val demande = sessionRepository.now()
                if (demande == null) {
                    state.postValue(UiState.NotApplicable)
                    return@launch
                }

                val snr = demande.snr
                // singleOrNull is null both for zero and for more than one practitioner. Both
                // cases get the initial summary, with no seance rows.
                val praticien = snr.practiciens.singleOrNull()

                val updatedDetails = if (praticien == null) {
                    syntheseDetailsBuilder.buildInitialDetails(
                        pieceJointes = snr.piecesJointes,
                        beneficiaire = snr.beneficiaire,
                        typeSoin = snr.arborescenceRadio
                    )
                } else {
                    syntheseDetailsBuilder.buildDetails(
                        pieceJointes = snr.piecesJointes,
                        beneficiaire = snr.beneficiaire,
                        typeSoin = snr.arborescenceRadio,
                        praticien = praticien,
                        seances = snr.seances
                    )
                }
                state.postValue(UiState.Success(updatedDetails))
            }
        }
    }

    val eventLiveData = MutableLiveData<ConfirmationEvent>()


    /**
     * This runs at construction, so the refresh is requested before the first read of state calls
     * now().
     */
    init {
        sessionRepository.refresh()
    }
}
