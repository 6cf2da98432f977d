package com.fendedex.espaceclient.app.home.compte

import app.account.UiAccount
import remboursement.RemboursementSender
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compte.InformationsAssuresRepository
import app.beneficiaire.BeneficiaireRepository
import app.compte2.SendActionContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import parcours.ParcoursType
import app.universe.UniverseRepository
import app.auth.BodyReader
import javax.inject.Inject

class HomeCompteViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    internal val infosAssures: InformationsAssuresRepository,
    internal val universeRepository: UniverseRepository,
    internal val beneficiaireRepository: BeneficiaireRepository,
    internal val walletRepository: BodyReader,
    internal val actionsRepository: RemboursementSender,
) : ViewModel() {

    /**
     * Empty means the main insured (the picker maps the member to it): loadCompte then loads him, and
     * the id stays empty, as the coverage, RIB and settings screens expect.
     */
    internal var idRcuBeneficiaire: String = ""

    /** The login kept for biometric sign-in; emptied when biometrics are turned off. */
    internal var savedCredential: String = ""

    val compteState: MutableLiveData<CompteState> = MutableLiveData()

    val actionState: MutableLiveData<ActionState> = MutableLiveData(ActionState.IdleState)

    sealed class CompteState {
        data class LoadedState(val uiCompte: UiAccount) : CompteState()
        object EmptyState : CompteState()
    }

    sealed class ActionState {
        object IdleState : ActionState()
        object LoadingState : ActionState()
        data class SuccessState(val url: String) : ActionState()
        data class ErrorState(val message: String? = null) : ActionState()
    }

    fun loadCompte() {
        // LiveData.value is set on the main thread, so the load runs on the view model's scope.
        viewModelScope.launch { FetchUserInfoCoroutine(this@HomeCompteViewModel)() }
    }

    /** Opens the Google Pay wallet page of the tiers-payant card, through actionState. */
    fun addToWallet() {
        viewModelScope.launch { AddWalletCoroutine(this@HomeCompteViewModel)() }
    }

    /** Reports a step of the user's journey; action is its optional value. */
    suspend fun sendAction(screen: ParcoursType, action: Int? = null) {
        SendActionContinuation(this, screen, action).execute()
    }
}
