/*
 * Shows the home shortcut cards. onCreateView finds four views by id and wraps them in a
 * LottieLayoutBinding. onViewCreated then turns clicks on them into HomeViewModel actions, a
 * navigation action, or a ViewClickHandler call. The view model is shared with the activity, so it
 * receives the actions, and the binding is valid only from onCreateView to onDestroyView.
 */
package com.fendedex.espaceclient.app.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import binding.LottieLayoutBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.HomeButtonView
import app.home.ui.HomeListFragmentBase
import app.listeners.ViewClickHandler

class HomeListFragment : HomeListFragmentBase() {

    /**
     * Its field names do not match the views they hold; the mapping is noted in onCreateView.
     */
    private var binding: LottieLayoutBinding? = null

    /**
     * Partage de données avec l'activité
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.home_fragment_list, container, false)
        // i tracks the id being looked up, so the exception names the first missing view, for
        // example homeSend when the two views before it were found.
        var i = R.id.HomeCarteTp
        val homeCarteTp = ViewBindings.findChildViewById<HomeButtonView>(view, i)
        if (homeCarteTp != null) {
            i = R.id.homeAutre
            val homeAutre = ViewBindings.findChildViewById<CardView>(view, i)
            if (homeAutre != null) {
                i = R.id.homeSend
                val homeSend = ViewBindings.findChildViewById<HomeButtonView>(view, i)
                if (homeSend != null) {
                    i = R.id.homeSuivi
                    val homeSuivi = ViewBindings.findChildViewById<HomeButtonView>(view, i)
                    if (homeSuivi != null) {
                        return view.also {
                            // Field names differ from the views: animationView is HomeCarteTp,
                            // contentLayout is homeAutre, topSpacer is homeSend, titleText is
                            // homeSuivi, and the root also fills bottomSpacer.
                            // Layout type 1: the root is a MotionLayout.
                            binding = LottieLayoutBinding(
                                it as androidx.constraintlayout.motion.widget.MotionLayout,
                                homeCarteTp,
                                homeAutre,
                                homeSend,
                                homeSuivi,
                                it,
                                1
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding fields are cast back to HomeButtonView to reach setBtnClickListener. The
        // third card navigates only while homeFragment is the current destination, so a second tap
        // during navigation does not call an action that the new destination lacks, which
        // Navigation rejects with an exception.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.topSpacer as HomeButtonView).setBtnClickListener { homeViewModel.onHomeAction(HomeViewModel.HomeAction.ATTESTATION) }
        (binding!!.titleText as HomeButtonView).setBtnClickListener { homeViewModel.onHomeAction(HomeViewModel.HomeAction.SUIVI) }
        (binding!!.animationView as HomeButtonView).setBtnClickListener { _ ->
            if(findNavController().currentDestination?.id == R.id.homeFragment) findNavController().navigate(R.id.action_homeFragment_to_nav_tiers_payant) }
        // The dispatcher's other-request branch: the journey action is reported, then AUTRE is emitted.
        binding!!.contentLayout.setOnClickListener(ViewClickHandler(29, this))
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the views so the fragment keeps none after its view is destroyed.
        binding = null
    }
}
