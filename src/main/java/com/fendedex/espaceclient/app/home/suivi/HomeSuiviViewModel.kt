package com.fendedex.espaceclient.app.home.suivi

import androidx.lifecycle.MutableLiveData
import app.auth.parsing.SuspendFetcher
import repository.suivi.DemarcheRepository
import app.documents.NotificationSyncResult
import app.documents.ReimbursementStatus
import app.documents.Site
import kotlinx.coroutines.CoroutineDispatcher
import app.repository.profil.ProfileRepository
import app.sso.BaseSsoRedirectionViewModel
import app.ui.ApiConfig
import app.universe.UniverseRepository

class HomeSuiviViewModel(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    uriBuilder: ApiConfig,
    private val suiviRemboursementRepository: DemarcheRepository,
    universeRepository: UniverseRepository,
    private val profileRepository: ProfileRepository
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder
) {

    sealed class HomeSuiviState {
        object Idle : HomeSuiviState()
        object Loading : HomeSuiviState()
        data class Success(val suiviItems: List<ReimbursementStatus>, val itemSize: Int) : HomeSuiviState()
    }
    private var _siteId: Site? = null
    val uiState = MutableLiveData<HomeSuiviState>()
    /**
     * Grows across sync results; buildSuccessState only appends and never removes.
     */
    private val suiviItems = arrayListOf<ReimbursementStatus>()

    /**
     * Merges new notifications in arrival order and skips ones already present by equality.
     * Example: existing [A, B] plus [B, C] gives [A, B, C]. Each Success holds this same mutable
     * list. itemSize comes from the result, not from the list length.
     */
    fun buildSuccessState(result: NotificationSyncResult.SyncSuccess) =
        HomeSuiviState.Success(
            suiviItems = suiviItems.apply {
                result.notifications.forEach { notification ->
                    if (!contains(notification))
                        add(notification)
                }
            },
            itemSize = result.itemSize
        )

}
