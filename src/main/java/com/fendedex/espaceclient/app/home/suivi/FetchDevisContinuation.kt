package com.fendedex.espaceclient.app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import app.documents.NotificationSyncResult

internal suspend fun HomeSuiviViewModel.fetchDevis(offset: Int) {
    currentSite = universeRepository.getUniverseRequest()
    // Loading goes out before the request so placeholders appear; the limit of 10 must match the
    // observer's last-page threshold.
    _state.value = HomeSuiviState.Loading
    val result = reimbursementRepository.getDevis(
        requestHolder = currentSite,
        offset = offset,
        limit = 10
    )
    _state.value = when(result) {
        is NotificationSyncResult.SyncSuccess -> result.buildSuccessState()
        // Results other than SyncSuccess or IdleResult throw rather than being ignored.
        NotificationSyncResult.IdleResult -> HomeSuiviState.Idle
        else -> throw NoWhenBranchMatchedException()
    }
}
