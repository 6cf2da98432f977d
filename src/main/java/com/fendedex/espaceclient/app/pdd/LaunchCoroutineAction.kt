/*
 * Hides the bottom sheet by launching BottomSheetRetryCoroutine in the given scope; invoke returns
 * at once, before the sheet finishes hiding.
 */
package com.fendedex.espaceclient.app.pdd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchCoroutineAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            BottomSheetRetryCoroutine(sheetState)
        }
    }
}
