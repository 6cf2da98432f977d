/*
 * Starts hiding the bottom sheet in the scope, then passes the current text to onSubmit without
 * waiting for the sheet to finish hiding.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class SubmitAction(
    private val scope: CoroutineScope,
    private val onSubmit: (String) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val text: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            BottomSheetDismissCoroutine(sheetState)
        }

        onSubmit(text.value)
    }
}
