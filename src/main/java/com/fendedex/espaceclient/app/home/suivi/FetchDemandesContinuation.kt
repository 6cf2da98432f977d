/*
 * Loads one page of ten demand notifications for the site the universe repository currently
 * reports, publishing Loading first and then either a success state built from the result or Idle.
 */
package com.fendedex.espaceclient.app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import app.documents.NotificationSyncResult

internal suspend fun HomeSuiviViewModel.fetchDemandes(offset: Int) {
    currentSite = universeRepository.getUniverseRequest()
    uiState.value = HomeSuiviState.Loading
    // offset goes through unchanged as the page number, not as an item count.
    val result = suiviRemboursementRepository.getDemandesNotifications(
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
