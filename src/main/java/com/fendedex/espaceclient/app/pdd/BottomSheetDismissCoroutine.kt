package com.fendedex.espaceclient.app.pdd

import app.ui.sheet.t2_2

/**
 * Suspends while sheetState.i() runs, so it must be called from a coroutine.
 */
suspend fun BottomSheetDismissCoroutine(sheetState: t2_2) {
    sheetState.i()
}
