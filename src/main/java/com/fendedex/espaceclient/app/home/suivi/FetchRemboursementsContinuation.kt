/*
 * Loads one page of ten reimbursement notifications for the universe repository's current site,
 * publishing Loading first and then either a success state built from the result or Idle.
 */
package com.fendedex.espaceclient.app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import app.documents.NotificationSyncResult

internal suspend fun HomeSuiviViewModel.fetchRemboursements(offset: Int) {
    currentSite = universeRepository.getUniverseRequest()
    uiState.value = HomeSuiviState.Loading
    // pageSize 10 matches the observer's last-page check and its ten loading placeholders.
    val result = suiviRemboursementRepository.getRemboursementNotifications(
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
