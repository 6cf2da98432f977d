package base

/**
 * What a screen does when the session needs the user again: the crash-report handler calls it for
 * ReauthenticationRequiredError and SessionError.
 */
interface SessionHandler {
    fun launchLoginActivity()

    /**
     * A session that is no longer valid sends the user to sign in again.
     */
    fun onSessionError(activity: BaseActivity?) {
        launchLoginActivity()
    }
}
