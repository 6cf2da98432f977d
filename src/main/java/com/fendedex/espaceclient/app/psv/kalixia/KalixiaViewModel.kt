/*
 * Hilt-injected view model for the Kalixia screen that adds no code of its own. It passes its
 * dispatcher, SSO fetcher, universe repository and API config straight to
 * BaseSsoRedirectionViewModel, which supplies the result LiveData the fragment observes.
 */
package com.fendedex.espaceclient.app.psv.kalixia

import app.auth.parsing.SuspendFetcher
import app.ui.ApiConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository

@HiltViewModel
class KalixiaViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    universeRepository: UniverseRepository,
    uriBuilder: ApiConfig
):  BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder
)
