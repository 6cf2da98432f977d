/*
 * Installs, for the life of each screen, a process-wide uncaught-exception handler that sends
 * crashes to this activity's UI thread, and offers the re-authentication bottom sheet that such
 * crashes can ask for. onCreate saves the prior default handler and puts a CrashReportHandler in
 * place, with this activity as its owner. onDestroy puts the saved handler back. Both sheet
 * actions end in overridable hooks, so subclasses react to the sheet through onSheetDismissed and
 * onViewDestroyed.
 */
package base

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.error2.ErrorDialogFragment
import kotlinx.coroutines.launch
import app.login.handler.ReauthBottomSheet
import java.lang.ref.WeakReference

abstract class BaseActivity : CallListener(), SessionHandler, ReauthBottomSheet.ReauthCallback,
    ErrorDialogFragment.ErrorDialogListener {

    /**
     * Read in onCreate, so it must be assigned before this onCreate body runs; reading an
     * unassigned lateinit throws.
     */
    lateinit var sharedPreferences: SharedPreferences

    /** The process-wide handler this screen put in place. */
    private var crashReportHandler: Thread.UncaughtExceptionHandler? = null

    /** The default handler that was in place before this screen replaced it. */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousCrashHandler = defaultCrashHandler
        crashReportHandler = CrashReportHandler(
            WeakReference(this),
            this,
            WeakReference(defaultCrashHandler)
        )
        Thread.setDefaultUncaughtExceptionHandler(crashReportHandler)

        // Tags Crashlytics reports with the stored profile id; with no stored id, the Crashlytics
        // user id is left unchanged.
        val userId = sharedPreferences.getString("PROFIL_ID_ASSURE", null)
        if (userId != null) {
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }
    }

    fun launchLoginBottomSheet(hideBottomSheet: Boolean = false) {
        val launchSheet = {
            val services = supportFragmentManager
                .findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET")
            if (services == null) {
                val reauthBottomSheet = ReauthBottomSheet().apply {
                    listener = this@BaseActivity
                    arguments?.putBoolean("HIDE_BOTTOM_SHEET", hideBottomSheet)
                }
                reauthBottomSheet.show(
                    supportFragmentManager,
                    "TAG_REAUTHENT_BOTTOM_SHEET"
                )
            }
        }
        // withResumed holds the block until the activity is at least RESUMED, so the fragment
        // transaction only runs on a resumed screen. The tag lookup keeps repeated calls from
        // stacking a second sheet.
        lifecycleScope.launch {
            withResumed {
                launchSheet()
            }
        }
    }

    final override fun launchLoginActivity() {
        launchLoginBottomSheet(false)
    }

    override fun onSessionError(activity: BaseActivity?) {
        super<SessionHandler>.onSessionError(activity)
    }

    override fun onViewDestroyed() {}

    override fun onSheetDismissed() {
    }

    final override fun onPrimaryAction() {
        onSheetDismissed()
    }

    final override fun onSecondaryAction() {
        onViewDestroyed()
    }

    override fun onDestroy() {
        // Restores the handler captured in onCreate while the process-wide default is this screen's
        // own (a screen created since has put its own in place, which stays).
        if (Thread.getDefaultUncaughtExceptionHandler() === crashReportHandler) Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler)
        super.onDestroy()
    }
}
