package com.fendedex.espaceclient.app.home.compte

import app.account.CompteRepository
import app.account.UiAccount
import remboursement.RemboursementSender
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compte.InformationsAssuresRepository
import app.beneficiaire.BeneficiaireRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationRepository
import app.universe.UniverseRepository
import app.auth.BodyReader
import javax.inject.Inject

class HomeCompteViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val infosAssures: InformationsAssuresRepository,
    private val universeRepository: UniverseRepository,
    private val beneficiaireRepository: BeneficiaireRepository,
    private val walletRepository: BodyReader,
    private val notificationRepository: NotificationRepository,
    private val actionsRepository: RemboursementSender,
    private val compteRepository: CompteRepository
) : ViewModel() {

    /**
     * Empty means no selection. loadCompte then picks the first beneficiary and writes its id back
     * here.
     */
    internal var idRcuBeneficiaire: String = ""

    val compteState: MutableLiveData<CompteState> = MutableLiveData()

    val actionState: MutableLiveData<ActionState> = MutableLiveData(ActionState.IdleState)

    sealed class CompteState {
        data class Success(val uiCompte: UiAccount) : CompteState()
        object EmptyState : CompteState()
    }

    sealed class ActionState {
        object IdleState : ActionState()
        object LoadingState : ActionState()
        data class Success(val url: String) : ActionState()
        data class Error(val message: String? = null) : ActionState()
    }

    fun loadCompte() {
        // Every load starts at once, and the awaits set the order. The account comes first, then
        // the universe's insured list, then the four per-insured queries in parallel.
        viewModelScope.launch(dispatcher) {
            val isManaged = async { compteRepository.isCompteManaged() }
            val compte = async { compteRepository.getCompte() }
            val derniereReception = async { notificationRepository.getLastNotification(walletRepository.getWalletId()) }
            val assures = async {
                // With no account, every per-insured query receives an empty list.
                compte.await()?.let { universeRepository.getUniverse(it.numAdherent).assures }
                    ?: emptyList()
            }
            val infoAssures = async { infosAssures.getInfosAssures(assures.await()) }
            val beneficiaires = async { beneficiaireRepository.getBeneficiaires(assures.await()) }
            val autorisations = async { compteRepository.getAutorisations(assures.await()) }
            val actions = async { actionsRepository.getActions(assures.await()) }

            // Picks the most recent action by creation date, or NO_LAST_ACTE when there are none.
            val leActe = async {
                actions.await().sortedBy { it.dateCreation }
                    .lastOrNull() ?: NO_LAST_ACTE
            }

            // Keeps only statements (DECOMPTE) that are in progress or waiting for missing
            // information, grouped by type. For example, three pending statements of two types
            // give a map with two keys.
            val pendingActes = async {
                actions.await()
                    .filter { it.typeRemboursement == RemboursementType.DECOMPTE }
                    .filter { it.statutDemande == StatutTraitement.ENCOURS || it.statutDemande == StatutTraitement.INFO_MANQUANTE }
                    .groupBy { it.type }
            }

            // An empty id selects the first beneficiary
            val beneficiaire = beneficiaires.await().firstOrNull { it.idRcu == idRcuBeneficiaire }
                ?: beneficiaires.await().first()

            val uiAccount = withContext(Dispatchers.Main) {
                infoAssures.await().toUiAccount(
                    compte = compte.await(),
                    beneficiaire = beneficiaire,
                    derniereActivite = leActe.await(),
                    isCompteManaged = isManaged.await(),
                    autorisations = autorisations.await(),
                    demandesEnCours = pendingActes.await()
                )
            }

            // Stores the id actually displayed, so later reloads and navigation stay on the same
            // beneficiary.
            idRcuBeneficiaire = uiAccount.beneficiaire.idRcu

            // LiveData.value may only be set on the main thread, hence the context switch.
            withContext(Dispatchers.Main) {
                compteState.value = uiAccount
                    ?.let { CompteState.Success(it) }
                    ?: run { CompteState.EmptyState }
            }
        }
    }
}
