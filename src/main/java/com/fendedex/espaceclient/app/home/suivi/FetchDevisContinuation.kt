/*
 * Loads one page of ten quote notifications for the universe repository's current site, publishing
 * Loading first and then either a success state built from the result or Idle.
 */
package com.fendedex.espaceclient.app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import app.documents.NotificationSyncResult

internal suspend fun HomeSuiviViewModel.fetchDevis(offset: Int) {
    // The site is read again on every call and stored on the view model before the request.
    currentSite = universeRepository.getUniverseRequest()
    uiState.value = HomeSuiviState.Loading
    val result = suiviRemboursementRepository.getDevisNotifications(
        site = currentSite,
        page = offset,
        pageSize = 10
    )
    uiState.value = when(result) {
        is NotificationSyncResult.Success -> buildSuccessState(result)
        NotificationSyncResult.IdleResult -> HomeSuiviState.Idle
        else -> throw NoWhenBranchMatchedException()
    }
}
