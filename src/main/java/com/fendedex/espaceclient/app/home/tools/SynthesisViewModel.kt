/*
 * Loads a spending and refunds summary for a chosen semester and beneficiary and exposes it
 * through LiveData. fetchSemesters runs a semester loader in a coroutine. fetchSynthesis then
 * picks a semester by index, posts Loading and sends the date range and optional beneficiary id to
 * the API. On success it merges the result with the profile's beneficiaries and posts it as
 * Success. Exceptions from both coroutines go through one handler into errorLiveData.
 */
package com.fendedex.espaceclient.app.home.tools

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.parsing.SuspendFetcher
import com.fendedex.espaceclient.data.dto.synthesis.SynthesisDTO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import errors.AppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.synthesis.SynthesisMapper
import app.synthesis2.UiSynthesis
import app.documents.Beneficiaire
import app.network.synthesis.SynthesisApi
import app.repository.profil.ProfileRepository
import app.sso.BaseSsoRedirectionViewModel
import synthesis.Synthesis
import synthesis.SynthesisBeneficiaire
import synthesis.SynthesisResult
import synthesis.SynthesisSemester
import app.universe.UniverseRepository
import app.ui.ApiConfig
import app.ui.DateUtil

class SynthesisViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    uriBuilder: ApiConfig,
    val universeRepository: UniverseRepository,
    val synthesisRepository: SynthesisApi,
    private val profilRepository: ProfileRepository,
    private val synthesisMapper: SynthesisMapper,
    val sharedPreferences: SharedPreferences,
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder) {

    sealed class UiState {
        object Loading: UiState()
        data class Empty(val uiSynthesis: UiSynthesis): UiState()
        data class Success(val uiSynthesis: UiSynthesis): UiState()
    }


    /**
     * Kept so fetchSynthesis can cancel a running request before starting another.
     */
    private var synthesisJob: Job? = null
    /**
     * Profile beneficiaries, fetched on first use and then reused; the fetch is retried only while
     * this is still null.
     */
    private var synthesisEntries: List<Beneficiaire>? = null
    /**
     * fetchSynthesis indexes this list, so it must already hold the wanted position.
     */
    var semesters: List<SynthesisSemester> = emptyList()
    var semesterIndex = 0
    val uiState = MutableLiveData<UiState>()
    /** A failed load of the semesters or of a synthesis, which the screen hands to its onError. */
    val errorLiveData = MutableLiveData<AppError>()
    /**
     * Catches any exception left uncaught in the launched coroutines and wraps its message and
     * cause in an AppError.
     */
    private val onFailure = CoroutineExceptionHandler { _, error -> errorLiveData.value = AppError(error.message, error) }
    /**
     * Empty means no beneficiary chosen; it is then sent as a null id.
     */
    private var currentIdBeneficiary: String = ""

    /**
     * The list comes from the profile, not from the synthesis; the last argument is true when the
     * synthesis also names that idRcu. For example, with profile entries A and B and a synthesis
     * naming only B, A gets false and B gets true.
     */
    private suspend fun mapBeneficiaries(synthesisBeneficiaires: List<Beneficiaire>): List<SynthesisBeneficiaire> {
        if (synthesisEntries == null) {
            val universe = universeRepository.getUniverseRequest()
            synthesisEntries = profilRepository.getBeneficiaries(universe)

        }
        return synthesisEntries?.map { beneficiaire ->
            SynthesisBeneficiaire(
                beneficiaire.noPersonneGarantie,
                beneficiaire.idRcu,
                beneficiaire.isAssurePrincipal,
                beneficiaire.nom,
                beneficiaire.prenom,
                beneficiaire.hasCarteTp,
                beneficiaire.eligiblePdd,
                synthesisBeneficiaires.any {
                    it.idRcu == beneficiaire.idRcu
                }
            )
        } ?: emptyList()
    }

    /**
     * Drops refunds of 0 or less, and takes the beneficiary id, semesters and index from the
     * current fields rather than from parameters.
     */
    fun buildUiSynthesis(
        synthesis: Synthesis,
        beneficiaires: List<SynthesisBeneficiaire>
    ) = UiSynthesis(
        synthesis.depensesTotal,
        synthesis.remboursements.filter { remboursement ->
            remboursement.montant > 0f
        },
        synthesis.depenses.toMutableList(),
        beneficiaires,
        currentIdBeneficiary,
        semesters,
        semesterIndex,
    )

    fun fetchSemesters() {
        viewModelScope.launch(dispatcher + onFailure) { FetchSemesterSuspend(this@SynthesisViewModel)() }
    }

    /**
     * A position outside semesters throws here, before the coroutine starts, so onFailure never
     * sees that error.
     */
    fun fetchSynthesis(position: Int, idBeneficiary: String) {
        semesterIndex = position
        currentIdBeneficiary = idBeneficiary
        val synthesisDTO = SynthesisDTO(
            dateDebut = DateUtil.DateFormatter.formatIsoDate(
                semesters[position].semester.start.year,
                semesters[position].semester.start.monthValue,
                semesters[position].semester.start.dayOfMonth
            ),
            dateFin = DateUtil.DateFormatter.formatIsoDate(
                semesters[position].semester.end.year,
                semesters[position].semester.end.monthValue,
                semesters[position].semester.end.dayOfMonth
            ),
            idRcuBeneficiaire = currentIdBeneficiary.ifEmpty {
                null
            },
        )

        // Cancelling first keeps a slower, earlier response from overwriting the state of this
        // newer request.
        synthesisJob?.cancel()
        synthesisJob = viewModelScope.launch(dispatcher + onFailure) {
            uiState.value = UiState.Loading
            val universe = universeRepository.getUniverseRequest()
            // Only a SynthesisSuccess result changes uiState here.
            when (val synthesis = synthesisRepository.postSynthesis(universe.value, synthesisDTO)) {
                is SynthesisResult.SynthesisSuccess -> {
                    val beneficiaires = mapBeneficiaries(synthesis.synthesis.beneficiaires)
                    val uiSynthesis = buildUiSynthesis(synthesis.synthesis, beneficiaires)
                    uiState.value = UiState.Success(uiSynthesis)
                }
            }
        }
    }

}
