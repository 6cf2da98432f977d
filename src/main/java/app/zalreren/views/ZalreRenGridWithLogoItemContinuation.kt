package app.zalreren.views

import kotlinx.coroutines.delay

/**
 * Same flow as the grid item helper: toggle the selection, wait 300 ms, then run the follow-up
 * unless cancelled during the delay.
 */
suspend fun zalreRenGridWithLogoItemContinuation(
    onSelectionChanged: (Boolean) -> Unit,
    selected: Boolean,
    onDelayFinished: suspend () -> Unit
) {
    onSelectionChanged(!selected)
    delay(300)
    onDelayFinished.invoke()
}
