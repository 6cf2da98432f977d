/*
 * Loads a beneficiary's RIBs and insured-person data, reduces them to one UIRib for the renderer
 * and publishes it through ribResultState. postRib sends an edited RIB, posts Loading and then
 * Idle on uiState around the request, and then calls fetchUserRib so the screen shows the stored
 * values. sendAction reports a single ParcoursItem. Fetching and posting run on the injected
 * dispatcher, which is why both LiveData fields are updated with postValue.
 */
package com.fendedex.espaceclient.app.home.compte.rib

import remboursement.RemboursementSender
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compte.InformationsAssuresRepository
import app.beneficiaire.BeneficiaireRepository
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.data.dto.compte.RibEditBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import parcours.ParcoursItem
import parcours.ParcoursType
import app.rib.ui.UIRib
import ui.UIRibComparator
import app.universe.UniverseRepository

class CompteRibViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    private val infoAssuresRepository: InformationsAssuresRepository,
    private val actionsRepository: RemboursementSender,
    private val universeRepository: UniverseRepository,
    private val beneficiaireRepository: BeneficiaireRepository,
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
    }

    sealed class RibResult {
        data class Success(val uiRib: UIRib) : RibResult()
    }

    /**
     * Receives a value only after every step of a fetch has completed.
     */
    val ribResultState = MutableLiveData<RibResult>()
    val uiState = MutableLiveData<UiState>()

    fun fetchUserRib(idRcuBeneficiaire: String) {

        viewModelScope.launch(dispatcher) {
            val informations =
                infoAssuresRepository.getInformations(
                    universeRepository.getUniverseRequest(),
                    idRcuBeneficiaire
                )

            val beneficiaire = beneficiaireRepository.getBeneficiaireByIdRcu(
                universeRepository.getUniverseRequest(),
                idRcuBeneficiaire
            )
            // A beneficiary that is not found is treated as the principal insured.
            val assurePrincipal = beneficiaire?.isAssurePrincipal ?: true
            // After sorting, index 0 feeds the first card and index 1 the second; any further RIBs
            // are not shown.
            val ribs = informations.ribs.sortedWith(UIRibComparator())
            // Not principal gives the "other" title; principal with two or more RIBs gives the
            // plural title; otherwise the single-RIB title.
            val ribTitle = if (!assurePrincipal) {
                R.string.home_compte_rib_other
            } else if (ribs.size > 1) {
                R.string.home_compte_rib
            } else {
                R.string.home_compte_rib_one
            }
            val namesList = ribs.getOrNull(0)?.names
            // Names joined with ", ", the last one introduced by " et "
            val usersNameRibEdit = when {
                namesList.isNullOrEmpty() -> ""
                namesList.size == 1 -> namesList[0]
                else -> {
                    val joinedNames = namesList.joinToString(", ")
                    // Example: names [A, B, C] join to "A, B, C"; the last comma starts ", C" (3
                    // characters), so dropping it leaves "A, B", which gives "A, B et C".
                    val lastSeparator = joinedNames.substring(joinedNames.lastIndexOf(","), joinedNames.length)
                    joinedNames.dropLast(lastSeparator.length) + " et " + namesList[namesList.size - 1]
                }
            }
            // True only when there are at least two RIBs, and it controls the second card's
            // visibility.
            val firstCardVisible = ribs.size > 1
            // First-card text fields default to "" but second-card fields stay null, and statusBic
            // defaults to 0 when there is no RIB.
            val uiRib = UIRib(
                firstType = ribs.getOrNull(0)?.type.takeUnless { it == 0 } ?: 1,
                firstTitulaire = ribs.getOrNull(0)?.titulaire ?: "",
                firstIban = ribs.getOrNull(0)?.iban ?: "",
                firstBic = ribs.getOrNull(0)?.bic ?: "",
                statusBic = ribs.getOrNull(0)?.status ?: 0,
                secondCardVisible = firstCardVisible,
                secondType = ribs.getOrNull(1)?.type ?: 0,
                secondTitulaire = ribs.getOrNull(1)?.titulaire,
                secondIban = ribs.getOrNull(1)?.iban,
                secondBic = ribs.getOrNull(1)?.bic,
                assurePrincipal = assurePrincipal,
                userName = beneficiaire?.let { "${it.nom} ${it.prenom}" } ?: "",
                usersNameRibEdit = usersNameRibEdit,
                ribTitle = ribTitle
            )

            ribResultState.postValue(RibResult.Success(uiRib))
        }
    }

    fun postRib(idRcuBeneficiaire: String, iban: String, bic: String, accountHolder: String) {
        viewModelScope.launch(dispatcher) {
            // Idle is posted only after postRib returns; the reload then runs in its own
            // coroutine, so Idle can arrive before the new RIB data.
            uiState.postValue(UiState.Loading)
            infoAssuresRepository.postRib(
                universeRepository.getUniverseRequest(),
                idRcuBeneficiaire,
                RibEditBody(accountHolder, iban, bic)
            )
            uiState.postValue(UiState.Idle)
            fetchUserRib(idRcuBeneficiaire)
        }
    }

    fun sendAction(parcoursType: ParcoursType) {
        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher rather
        // than the injected one.
        viewModelScope.launch {
            val action = listOf(ParcoursItem(parcoursType, null))
            with(universeRepository) {
                with(actionsRepository) {
                   sendItems(action, getUniverseRequest())
                }
            }
        }
    }
}
