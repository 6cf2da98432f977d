/*
 * Shows a full-screen error dialog that cannot be cancelled, in one of two modes picked by
 * isConnectivityError. The caller sets isConnectivityError, and may also set analyticsWrapper,
 * before the view is created. onViewCreated then reads the flag and fills the layout. In
 * connectivity mode both buttons only dismiss the dialog. Otherwise they call goHome, which
 * restarts the app at HomeActivity. The flag is written in onSaveInstanceState and read back in
 * onViewCreated, so a recreated dialog keeps the same mode.
 */
package app.error2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.fendedex.espaceclient.databinding.ErrorTechnicalFragmentBinding

class ErrorDialogFragment: EventObserver() {

    lateinit var remoteConfigWrapper: FirebaseRemoteConfigWrapper
    lateinit var analyticsWrapper: AnalyticsWrapper

    internal lateinit var listener: ErrorDialogListener
    interface ErrorDialogListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    fun setListener(listener: ErrorDialogListener){
        this.listener = listener
    }

    /**
     * Dismisses the dialog first, then opens HomeActivity, then finishAffinity closes the current
     * activity and those below it in the task that share its affinity. Home is left as the
     * surviving screen.
     */
    fun goHome() {
        dismissInternal(false,false)
        startActivity(Intent(requireActivity(), HomeActivity::class.java))
        requireActivity().finishAffinity()
    }

    /**
     * Chooses between the two modes; changing it after onViewCreated has no effect until the view
     * is created again.
     */
    var isConnectivityError: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: ErrorTechnicalFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A window feature must be requested before content is added, so this runs before the
        // inflated root is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ErrorTechnicalFragmentBinding.inflate(layoutInflater, container, false)
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.color.dialog_background)
        )
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only way out.
        isCancelable = false
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog window is set up by then; MATCH_PARENT on
        // both axes makes it cover the screen.
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation the bundle is null and the caller's value stands; after recreation the
        // saved value replaces it.
        savedInstanceState?.let {
            isConnectivityError = it.getBoolean(KEY_CONNECTIVITY_ERROR, isConnectivityError)
        }
        if(isConnectivityError){
            // Reading an unset lateinit throws, so the screen view is logged only when
            // analyticsWrapper was assigned.
            if (::analyticsWrapper.isInitialized) analyticsWrapper.logScreenView(102)
            binding!!.errorTitle.text = getString(R.string.err_connectivity_title)
            binding!!.errorSubTitle.text = getString(R.string.err_connectivity_subTitle)
            binding!!.errorBt.text = getString(R.string.err_connectivity_cta)
            binding!!.errorCloseButton.setOnClickListener { dismiss() }
            binding!!.errorBt.setOnClickListener { dismiss() }
        }else{
            // This branch keeps the texts already in the layout and changes only the click
            // handlers.
            if (::analyticsWrapper.isInitialized) analyticsWrapper.logScreenView(103)
            binding!!.errorCloseButton.setOnClickListener { goHome() }
            binding!!.errorBt.setOnClickListener { goHome() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onViewCreated reads back.
        outState.putBoolean(KEY_CONNECTIVITY_ERROR, isConnectivityError)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val DEFAULT_STYLE = 0
        private const val KEY_CONNECTIVITY_ERROR = "is_connectivity_error"
    }
}
