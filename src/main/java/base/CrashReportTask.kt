/*
 * Decides on the UI thread what an uncaught exception leads to: the login sheet, a connectivity
 * dialog, the owner's session handling, or delegation to the previous handler.
 */
package base

import app.error2.ErrorDialogFragment
import errors.NoConnectionError
import errors.ReauthenticationRequiredError
import errors.SessionError
import java.lang.ref.WeakReference
import java.net.UnknownHostException

class CrashReportTask(
    private val owner: SessionHandler,
    private val thread: Thread,
    private val error: Throwable,
    private val baseActivity: WeakReference<BaseActivity>,
    private val oldHandler: WeakReference<Thread.UncaughtExceptionHandler>,
) : Runnable {

    override fun run() {
        // ReauthenticationRequiredError, NoConnectionError and SessionError are compared with
        // equals, UnknownHostException is matched as a type, and anything else goes to the
        // previous handler.
        when (error) {
            ReauthenticationRequiredError -> owner.launchLoginActivity()
            NoConnectionError,
            is UnknownHostException -> {
                val currentActivity = baseActivity.get()
                // If the activity has been collected, a connectivity error shows nothing and is
                // not passed on.
                if (currentActivity != null && currentActivity.supportFragmentManager != null) {
                    ErrorDialogFragment().apply {
                        isConnectivityError = true
                        setListener(currentActivity)
                    }.show(currentActivity.supportFragmentManager, "" )
                }
            }
            // The activity may be null here; the owner's onSessionError receives it as is.
            SessionError -> owner.onSessionError(baseActivity.get())
            else -> {
                if (oldHandler.get() != null) {
                    error.printStackTrace()
                    oldHandler.get()?.uncaughtException(thread, error)
                } else {
                    // No previous handler to delegate to: terminate the process
                    System.exit(2)
                }
            }
        }
    }
}
