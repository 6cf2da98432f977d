/*
 * Gives each fragment a version gate and its own crash routing. When the view is created, it
 * checks the running version against the entries in the view model's repository. If the version is
 * refused, it shows a dialog that cannot be dismissed. Each onCreateView installs a
 * CrashReportHandler tied to the host BaseActivity but owned by the fragment, so a
 * reauthentication crash opens the sheet in this fragment's child manager. onDestroy undoes that
 * installation.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.base.BaseFragmentViewModel
import kotlinx.coroutines.launch
import app.login.handler.ReauthBottomSheet
import splash.UpdateRequiredClickListener
import java.lang.ref.WeakReference

abstract class BaseFragment : CoreFragment(),
    SessionHandler, ReauthBottomSheet.ReauthCallback {

    private val viewModel by viewModels<BaseFragmentViewModel>()

    /** The process-wide handler this fragment put in place. */
    private var crashReportHandler: Thread.UncaughtExceptionHandler? = null

    /** The process-wide handler that was in place before this fragment's own. */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseViewModel = viewModel
        val versionRepository = baseViewModel.versionRepository
        versionRepository.reset()
        // Assumes the repository returns Strings; the unchecked cast does not check each element.
        @Suppress("UNCHECKED_CAST")
        val versions = versionRepository.getEntries() as List<String>
        // Blocks the screen when the running version is no longer allowed
        if (!baseViewModel.versionChecker.isAuthorizedVersion("2.11.3-2456", versions)) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.splash_update_required_title))
                .setMessage(getString(R.string.splash_update_required_message))
                .setPositiveButton(
                    getString(R.string.splash_update_required_button),
                    UpdateRequiredClickListener(1, this)
                )
                .setCancelable(false)
                .create()
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The host must be a BaseActivity, or this cast throws; the host supplies the UI thread
        // and the fragment manager for the crash dialogs.
        val activity = requireActivity() as BaseActivity
        val defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // onCreateView can run again for the same fragment, e.g. after it returns from the back
        // stack. In that case the default is this fragment's own handler, so the saved previous
        // one is kept and onDestroy still restores the handler from before the first call.
        if (defaultCrashHandler !== crashReportHandler) previousCrashHandler = defaultCrashHandler
        crashReportHandler = CrashReportHandler(
            WeakReference(activity),
            this,
            WeakReference(defaultCrashHandler)
        )
        Thread.setDefaultUncaughtExceptionHandler(crashReportHandler)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Uses the same resumed-state wait and tag guard as BaseActivity.launchLoginBottomSheet. Here
     * the sheet lives in childFragmentManager and reports to this fragment, so it is removed along
     * with the fragment.
     */
    override fun launchLoginActivity() {
        val launchSheet = {
            val reauthBottomSheet =
                childFragmentManager.findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET")
            if (reauthBottomSheet == null) {
                ReauthBottomSheet().apply {
                    listener = this@BaseFragment
                    show(
                        this@BaseFragment.childFragmentManager,
                        "TAG_REAUTHENT_BOTTOM_SHEET"
                    )
                }
            }
        }
        lifecycleScope.launch {
            withResumed {
                launchSheet()
            }
        }
    }

    override fun onViewDestroyed() {}

    override fun onSheetDismissed() {}

    override fun onSessionError(activity: BaseActivity?) {
        super<SessionHandler>.onSessionError(activity)
    }

    /**
     * Final so subclasses cannot skip restoring the prior process-wide handler, while it is this
     * fragment's own (a screen created since has put its own in place, which stays).
     */
    final override fun onDestroy() {
        if (Thread.getDefaultUncaughtExceptionHandler() === crashReportHandler) Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler)
        super.onDestroy()
    }
}
