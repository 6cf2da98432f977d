/*
 * Passes the injected dispatcher, fetcher, universe repository and API config to
 * BaseSsoRedirectionViewModel and adds no behaviour of its own. The getTokenizedUrl and result
 * members that the fragment uses are inherited from that base.
 */
package com.fendedex.espaceclient.app.demande.redirect.devisoptique

import app.auth.parsing.SuspendFetcher
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository
import app.ui.ApiConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class DemandeRedirectDevisOptiqueViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    universeRepository: UniverseRepository,
    uriBuilder: ApiConfig,
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder)
