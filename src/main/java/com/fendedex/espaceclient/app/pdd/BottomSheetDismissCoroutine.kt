package com.fendedex.espaceclient.app.pdd

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends while sheetState.hide() runs, so it must be called from a coroutine.
 */
suspend fun BottomSheetDismissCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
