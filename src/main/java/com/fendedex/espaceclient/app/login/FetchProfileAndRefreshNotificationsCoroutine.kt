package com.fendedex.espaceclient.app.login

import parcours.ParcoursType
import androidx.lifecycle.viewModelScope
import service.error.ServiceError
import errors.TechnicalError
import kotlinx.coroutines.launch

/**
 * Runs the post-login side effects in a single coroutine:
 * - resets the cache,
 * - fetches the user's site, then feeds it to the profile and global notification repositories,
 * - logs the `CONNEXION_APP` action item,
 * - sends the user-universe analytics event.
 *
 * On failure the state goes back to idle. Service errors go through [LoginViewModel.handleError],
 * and technical errors retry [LoginViewModel.authenticateWithUniverses] in the background.
 * On success the notification token is synced, then [LoginViewModel.LoginState.Success] is emitted.
 */
internal suspend fun LoginViewModel.fetchProfileAndRefreshNotificationsCoroutine(savedState: LoginViewModel.AuthenticationFactor) {
    // Any throw in these steps skips the remaining ones, so err is null only when all of them
    // completed.
    val err = try {
        cacheManager.clear(null)

        val universe = universeRepository.getUniverseRequest()

        profilRepository.fetchProfil(universe)
        globalNotificationRepository.refreshGlobalNotifications(universe)

        actionsRepository.sendItem(ParcoursType.CONNEXION_APP, universe)
        analyticsWrapper.logUserUniverses(listOf(universe))
        null
    } catch (e: Throwable) {
        e
    }

    if (err != null) {
        // Idle is set before dispatching, so any state set by handleError or the retry comes after
        // it. An error that is neither ServiceError nor TechnicalError only resets the state.
        state.value = LoginViewModel.LoginState.Idle
        when (err) {
            is ServiceError -> handleError(err, savedState)
            is TechnicalError -> {
                // The retry is launched rather than awaited, so this function returns at once.
                viewModelScope.launch(dispatcher) {
                    // Retry the authentication with the same factor.
                    authenticateWithUniverses(savedState)
                }
            }
        }
        return
    }

    // The token sync runs only after every step above succeeded, before Success is emitted.
    syncNotificationToken()

    state.value = LoginViewModel.LoginState.Success(savedState)
}
