/*
 * Holds the tracking list's state. Each fetch method launches a coroutine in viewModelScope that
 * runs the package-level loader of the same name, and buildSuccessState turns a
 * NotificationSyncResult.Success into a HomeSuiviState.Success. Loaded items build up in one
 * private list across calls, so paging through offsets grows that list instead of replacing it.
 * currentSite must be assigned before any code reads it.
 */
package com.fendedex.espaceclient.app.home.suivi

import androidx.lifecycle.MutableLiveData
import app.auth.parsing.SuspendFetcher
import repository.suivi.DemarcheRepository
import app.documents.NotificationSyncResult
import app.documents.ReimbursementStatus
import app.documents.Site
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.repository.profil.ProfileRepository
import app.sso.BaseSsoRedirectionViewModel
import app.ui.ApiConfig
import app.universe.UniverseRepository
import com.fendedex.espaceclient.app.home.suivi.fetchDemandes as loadDemandes
import com.fendedex.espaceclient.app.home.suivi.fetchDevis as loadDevis
import com.fendedex.espaceclient.app.home.suivi.fetchRemboursements as loadRemboursements

class HomeSuiviViewModel(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    uriBuilder: ApiConfig,
    internal val suiviRemboursementRepository: DemarcheRepository,
    internal val universeRepository: UniverseRepository,
    internal val profileRepository: ProfileRepository
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder
) {

    sealed class HomeSuiviState {
        object Idle : HomeSuiviState()
        object Loading : HomeSuiviState()
        /**
         * itemSize is copied from the result as is and is not the size of suiviItems.
         */
        data class Success(val suiviItems: List<ReimbursementStatus>, val itemSize: Int) : HomeSuiviState()
    }
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentSite: Site
    val uiState = MutableLiveData<HomeSuiviState>()
    /**
     * Shared by every Success built here; nothing in this class clears it.
     */
    private val suiviItems = arrayListOf<ReimbursementStatus>()

    fun buildSuccessState(result: NotificationSyncResult.Success) =
        HomeSuiviState.Success(
            suiviItems = suiviItems.apply {
                // Appends only notifications not already present by equals. For example, holding
                // A,B and receiving B,C leaves A,B,C. The Success gets this same list object, so
                // an earlier Success also sees later appends.
                result.suiviNotifications.forEach { notification ->
                    if (!contains(notification))
                        add(notification)
                }
            },
            itemSize = result.itemSize
        )

    /**
     * Loads a page of the reimbursements, quotes or requests tab; the page's state reaches uiState.
     */
    fun fetchRemboursements(offset: Int) = viewModelScope.launch { loadRemboursements(offset) }

    /**
     * The imported alias lets the call reach the package-level fetchDevis instead of recursing
     * into this member. The returned Job can cancel the load.
     */
    fun fetchDevis(offset: Int) = viewModelScope.launch { loadDevis(offset) }

    fun fetchDemandes(offset: Int) = viewModelScope.launch { loadDemandes(offset) }
}
