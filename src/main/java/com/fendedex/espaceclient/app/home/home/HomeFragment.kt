/*
 * Hosts the home screen. It builds its binding by hand, then on view creation it acts on the
 * launching intent, attaches the eligibility and mail-validation observers, may open the biometric
 * story, shows a banner and refreshes notifications. The intent is read again when a sheet closes,
 * and each extra that handleIntent acts on is cleared first, so it runs once. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.home

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import binding.HomeFragmentBinding2
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.PostMailValidationContinuation
import com.fendedex.espaceclient.app.story.StoryActivity
import com.fendedex.espaceclient.app.story.StoryType
import app.home.ui.InformationsStateHandler
import app.home.ui.NotificationListRefresh
import app.home.ui.PsvEligibilityHandler
import app.home.ui.UserEligibilityFetch
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import app.error2.ErrorDialogFragment
import base.BaseActivity

class HomeFragment : HomeFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses hold only between
     * those two calls.
     */
    var binding: HomeFragmentBinding2? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Partage de données avec l'activité
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike homeViewModel, so its mail-validation state ends with the
     * fragment.
     */
    val informationsViewModel: InformationsViewModel by viewModels()

    /** "Activer" on the biometric story checks the device and asks for the fingerprint that switches biometric login on. */
    private val storyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == android.app.Activity.RESULT_OK) checkBiometricAvailability()
    }


    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.home_fragment, container, false)
        // i always holds the last id looked up, so the exception below names the first missing
        // view, for example mailLoader when homeContent was found.
        var i = R.id.homeContent
        val homeContent = ViewBindings.findChildViewById<FrameLayout>(view, i)
        if (homeContent != null) {
            i = R.id.mailLoader
            val mailLoader = ViewBindings.findChildViewById<FrameLayout>(view, i)
            if (mailLoader != null) {
                return view.also {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    binding = HomeFragmentBinding2(
                        it as androidx.constraintlayout.widget.ConstraintLayout,
                        homeContent,
                        mailLoader
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached, so a pending token starts its validation
        // coroutine right away.
        handleIntent(requireActivity().intent)

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again on the next onViewCreated.
        liveData { UserEligibilityFetch(this, homeViewModel)() }.observe(viewLifecycleOwner,
            Observer(PsvEligibilityHandler(this))
        )

        informationsViewModel.searchStatusLiveData.observe(viewLifecycleOwner,
            Observer(InformationsStateHandler(this))
        )

        // Affichage de la story
        if (loginViewModel.userBiometricActivationRepository.isBiometricStoryDue() && !loginViewModel.userEncryptedTokenRepository.isValid()) {

            // The story opens only when it is due and the encrypted token store is not valid.
            storyLauncher.launch(
                StoryActivity.create(
                    requireContext(),
                    StoryType.STORY_BIOMETRIE
                )
            )

            // Marked as shown right after the launch, before any result arrives, so leaving the
            // story without Activer still counts as shown.
            loginViewModel.userBiometricActivationRepository.markBiometricStoryShown()
        }

        // Afichage du bandeau d'informations
        if (homeViewModel.getBannerTitle().isNotEmpty()) {
            // binding is non-null here because onCreateView set it before this call.
            Snackbar.make(binding!!.homeContent, homeViewModel.getBannerTitle(), Snackbar.LENGTH_LONG).show()
        }
        analyticsWrapper.logScreenView(81)
        // Launched in the activity-scoped view model's scope, so the refresh is not cancelled with
        // this view.
        homeViewModel.viewModelScope.launch { NotificationListRefresh(homeViewModel)() }
    }

    override fun onSheetDismissed() {
        // Closing a sheet refreshes the list again and reads the intent again, which is why
        // handleIntent clears what it uses.
        homeViewModel.viewModelScope.launch { NotificationListRefresh(homeViewModel)() }
        handleIntent(requireActivity().intent)
    }

    fun handleIntent(intent: Intent) {
        // The visio extra wins: if the intent carries both it and a token, only the visio action
        // runs now, and the token waits for the next call, for example after a sheet closes.
        if (intent.getBooleanExtra("trigger_visio", false)) {
            // Reset so a later handleIntent call does not start the visio again.
            intent.putExtra("trigger_visio", false)
            homeViewModel.onHomeAction(HomeViewModel.HomeAction.VISIO)
        } else if(intent.data?.getQueryParameter("token") != null) {
            intent.data?.getQueryParameter("token")?.let {
                // Cleared before the launch, so the same token is not submitted twice.
                intent.data = null
                // Runs on the view model's dispatcher, and any failure is posted to the view. If
                // the view is gone by then, view is null and no error shows.
                informationsViewModel.viewModelScope.launch(
                    context=informationsViewModel.dispatcher + CoroutineExceptionHandler { _, _ -> view?.post(::showMailValidationError) },
                    block = PostMailValidationContinuation(
                        informationsViewModel,
                        it
                    )
                )
            }
        }
    }

    /** A refused validation link (for example an expired token): the loader goes and the app's error shows. */
    private fun showMailValidationError() {
        // Setting the state to idle first takes down the loader that the validation started.
        informationsViewModel.searchStatusLiveData.value = InformationsViewModel.SearchStatusState.SearchStatusIdle
        // setListener casts the host activity, so this fragment must sit in a BaseActivity.
        ErrorDialogFragment().apply { analyticsWrapper = this@HomeFragment.analyticsWrapper; setListener(this@HomeFragment.requireActivity() as BaseActivity) }
            .show(childFragmentManager, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment keeps none after its view is destroyed.
        binding = null
    }
}
