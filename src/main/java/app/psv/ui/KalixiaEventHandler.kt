package app.psv.ui

/**
 * Receives the access button of the Kalixia information sheet.
 */
interface KalixiaEventHandler {
    fun onAccessClicked()
}
