/*
 * Backs the home screen: it inflates and binds a layout, shows the user's name and a beneficiary
 * count, and turns button clicks into NavigationState values written to the shared HomeViewModel's
 * mutableState. Whatever observes that state performs the navigation. The schedule button opens
 * the stories screen on its first use and a bottom sheet after that, with a SharedPreferences flag
 * recording the first use. The binding exists only between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.home

import app.analytics.wrapper.AnalyticsWrapper
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import binding.HomeFragmentBinding3
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.story.StoryActivity
import com.fendedex.espaceclient.app.story.StoryType
import app.ui.NavigationState
import app.home.ui.HiltFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ixvirel.IxviRelSheetFragment
import parcours.ParcoursType

class HomeFragment3 : HiltFragment() {

    /**
     * activityViewModels gives the instance scoped to the host activity, so state written here is
     * seen by the activity and other fragments using it.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    // Shows the bottom sheet once the stories screen has been closed with RESULT_OK
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> IxviRelSheetFragment().show(childFragmentManager, "")
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after its
     * view is gone.
     */
    private var binding: HomeFragmentBinding3? = null

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.home_fragment_eligible_psv_list, container, false)
        // Binds to the root inflated above rather than inflating a second time.
        binding = HomeFragmentBinding3.bind(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the stories screen logs the view again.
        analyticsWrapper.logScreenView(84)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to force here because onCreateView assigned it just before this callback.
        val binding = this.binding!!

        // The OR keeps the view's existing paint flags and only adds the underline.
        binding.homeOther.paintFlags = binding.homeOther.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.cardText.setOnClickListener {
            viewModel.mutableState.value = NavigationState(HomeViewModel.HomeAction.CARTE_TP)
        }
        binding.homeSend.setClickListener {
            viewModel.mutableState.value = NavigationState(HomeViewModel.HomeAction.ENVOYER)
        }
        binding.homeSuivre.setClickListener {
            viewModel.mutableState.value = NavigationState(HomeViewModel.HomeAction.SUIVRE)
        }
        binding.homeSchedule.setClickListener { openStoriesOrDialog() }

        binding.homeZalreren.setClickListener {
            viewModel.mutableState.value = NavigationState(HomeViewModel.HomeAction.SIMULATE)
        }
        binding.homeOther.setOnClickListener {
            // Records the parcours action before navigating, both on the same click.
            viewModel.sendAction(ParcoursType.ACTUALITE_AUTRE_DEMANDE, null)
            viewModel.mutableState.value = NavigationState(HomeViewModel.HomeAction.AUTRE)
        }

        val model = viewModel
        // The liveData builder calls fetchUserName in a coroutine once an observer is active and
        // emits that single result.
        val connectedUserName: LiveData<String> = liveData { emit(model.fetchUserName()) }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        connectedUserName.observe(viewLifecycleOwner) { userName ->
            this.binding?.homeTitle?.text = userName
        }

        val notificationModel = viewModel
        // Runs in the view model's scope, so it is not cancelled when this view is destroyed.
        notificationModel.viewModelScope.launch { notificationModel.fetchGlobalNotificationList() }

        val eligiblePsvList = viewModel.beneficiairesLiveData
        // Only the list size is shown; a list of three beneficiaries displays "3".
        eligiblePsvList.observe(viewLifecycleOwner) { count ->
            this.binding?.homePddConter?.text = count.size.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Opens the stories screen the first time, the bottom sheet on later clicks
    fun openStoriesOrDialog() {
        viewModel.sharedPreferences.apply {
            when {
                // The default of true means a user with no stored flag sees the stories first.
                getBoolean("DISPLAY_STORIES_SCREEN", true) -> {
                    val intent = StoryActivity.create(requireContext(), StoryType.STORY_PSV)
                    launcher.launch(intent)
                }
                else -> IxviRelSheetFragment().show(childFragmentManager, "")
            }
            // Runs after either branch, so every later click opens the sheet directly, even if the
            // stories screen was closed without RESULT_OK.
            edit().putBoolean("DISPLAY_STORIES_SCREEN", false).apply()
        }
    }

    companion object {

        const val ZERO_VALUE = 0
    }
}
