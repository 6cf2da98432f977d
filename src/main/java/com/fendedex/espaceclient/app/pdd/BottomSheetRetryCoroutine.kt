package com.fendedex.espaceclient.app.pdd

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends while sheetState.hide() runs, so it must be called from a coroutine.
 */
suspend fun BottomSheetRetryCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
