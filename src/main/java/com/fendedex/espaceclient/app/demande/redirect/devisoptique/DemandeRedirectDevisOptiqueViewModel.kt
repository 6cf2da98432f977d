package com.fendedex.espaceclient.app.demande.redirect.devisoptique

import com.fendedex.espaceclient.app.auth.AuthenticationSsoRepository
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository
import com.fendedex.espaceclient.app.utils.UriBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds no behaviour of its own. Redirection logic and result come from
 * BaseSsoRedirectionViewModel, and Hilt supplies the dependencies.
 */
@HiltViewModel
class DemandeRedirectDevisOptiqueViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: AuthenticationSsoRepository,
    universeRepository: UniverseRepository,
    uriBuilder: UriBuilder,
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder)
