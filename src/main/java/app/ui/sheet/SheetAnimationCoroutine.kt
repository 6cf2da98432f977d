package app.ui.sheet

/**
 * This only hides the sheet and returns once hide() returns.
 */
suspend fun SheetAnimationCoroutine(sheetState: SheetState) {
    sheetState.hide()
}
