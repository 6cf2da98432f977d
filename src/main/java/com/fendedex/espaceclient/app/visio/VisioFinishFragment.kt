/*
 * Closing screen of the video consultation flow, with two variants chosen by the
 * isFirstPhoneValidate argument. The variant sets the title, whether the subtitle shows, the
 * screen-view id and the tracked event. The Finish button sends an action through the
 * activity-scoped HomeViewModel, tracks the click and navigates home. It then opens the configured
 * visio URL with an ACTION_VIEW intent. The system back press is replaced by the same home
 * navigation while the view exists.
 */
package com.fendedex.espaceclient.app.visio

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import app.documents.ApplicationConfiguration
import databinding.VisioFinishBinding
import javax.inject.Inject
import parcours.ParcoursType
import app.visio.VisioClickListener
import visioflow.VisioFinishFragmentArgs
import visioflow.VisioFlowFragment

class VisioFinishFragment : VisioFlowFragment() {

    private var binding: VisioFinishBinding? = null

    /**
     * Scoped to the activity, so sendAction reaches the same HomeViewModel instance that the home
     * screens use.
     */
    private val viewModelLazy = createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var applicationConfiguration: ApplicationConfiguration

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VisioFinishBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so returning to this screen, for example
        // from the opened URL, logs the view again.
        analyticsWrapper.logScreenView(
            if (VisioFinishFragmentArgs.fromBundle(requireArguments()).isFirstPhoneValidate) 121 else 122
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the second-validation variant changes the layout: it hides the subtitle and swaps
        // the title. The first variant keeps the layout as inflated.
        if (!VisioFinishFragmentArgs.fromBundle(requireArguments()).isFirstPhoneValidate) {
            binding!!.visioFinishSubtitle.visibility = View.GONE
            binding!!.visioFinishTitle.text = getString(R.string.visio_finish_title_second)
        }
        binding!!.visioFinishBack.setOnClickListener(VisioClickListener(1, this))
        binding!!.visioFinishBt.setOnClickListener { onFinishClicked(visioFinishFragment = this@VisioFinishFragment) }
        // Registered with viewLifecycleOwner, so the callback is removed automatically when the
        // view is destroyed and cannot outlive the binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateHome()
                }
            }
        )
    }

    fun navigateHome() {
        // Uses an empty Bundle and no NavOptions, so the home destination opens with its default
        // arguments and transitions.
        NavHostFragment.findNavController(this)
            .navigate(R.id.home_action, Bundle(), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        fun onFinishClicked(visioFinishFragment: VisioFinishFragment) {
            visioFinishFragment.viewModelLazy.value.sendAction(ParcoursType.DEBRANCHEMENT_PSV_TELECONSULTATION, DEFAULT_INDEX)
            visioFinishFragment.analyticsWrapper.trackEvent(
                if (VisioFinishFragmentArgs.fromBundle(visioFinishFragment.requireArguments()).isFirstPhoneValidate)
                    AnalyticsWrapper.InteractionEvent.CLICK_CONFIRMATION_STORED
                else AnalyticsWrapper.InteractionEvent.CLICK_CONFIRMATION_REDIRECTED
            )
            // Home navigation comes before starting the external activity, so home is the
            // destination left on the back stack when the user comes back from the URL.
            visioFinishFragment.navigateHome()
            visioFinishFragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(visioFinishFragment.applicationConfiguration.visioUrl))
            )
        }
    }
}
