/*
 * Supplies the view model for the not-applicable redirect screen, with no behaviour of its own,
 * and passes the dispatcher, SSO fetcher, universe repository and URI builder straight to
 * BaseSsoRedirectionViewModel.
 */
package com.fendedex.espaceclient.app.demande.redirect.notapplicable

import app.auth.parsing.SuspendFetcher
import app.ui.ApiConfig
import kotlinx.coroutines.CoroutineDispatcher
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository

class DemandeRedirectNotApplicableViewModel(
    dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    universeRepository: UniverseRepository,
    uriBuilder: ApiConfig,
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder,
)
