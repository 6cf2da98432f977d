/*
 * Shows a three-page pager whose pages are HomeSuiviFragment instances, each given its index
 * through the "type" argument, plus a row of tab tiles that choose among them. selectedTab is the
 * shared state: updateTabSelection marks the tile that matches it, and the tile actions receive
 * this fragment so they can act on it. Swiping is turned off, so page changes come only from code.
 * While the view lives, a liveData built from HasDevisCollector over the view model is observed by
 * DevisTabVisibilityAction.
 */
package com.fendedex.espaceclient.app.home.suivi

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.liveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.HomeSummaryBinding
import suivi.BaseSuiviPagerFragment
import app.home.suivi.DevisTabVisibilityAction
import app.home.suivi.HasDevisCollector
import app.home.suivi.HomeSuiviFragment
import app.home.suivi.ShowFirstTabAction
import app.home.suivi.ShowSecondTabAction
import app.home.suivi.ShowThirdTabAction

class HomeSuiviPagerFragment : BaseSuiviPagerFragment() {

    /**
     * Index of the current tab, 0 to 2. It is read only when updateTabSelection runs, so changing
     * it alone does not restyle the tiles.
     */
    var selectedTab = 0

    private val viewModel by viewModels<HomeSuiviViewModel>()

    private var _binding: HomeSummaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    lateinit var analyticsTracker: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = HomeSummaryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter has to come before clearing _binding, because pagerView is reached
        // through binding.
        binding.pagerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateTabSelection()
        // secondView pairs with tab 0 and firstView with tab 1, the same pairing
        // updateTabSelection uses.
        binding.secondView.setOnClickListener(ShowFirstTabAction(this))
        binding.firstView.setOnClickListener(ShowSecondTabAction(this))
        binding.thirdView.setOnClickListener(ShowThirdTabAction(this))

        binding.pagerView.isUserInputEnabled = false
        // The child fragment manager and the view's lifecycle tie the page fragments to this
        // fragment's view rather than to the activity.
        binding.pagerView.adapter = SuiviPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        // Observe the data loaded from the view model while the view is alive
        liveData { HasDevisCollector(viewModel).collect(this) }
            .observe(viewLifecycleOwner, DevisTabVisibilityAction(this))
    }

    fun updateTabSelection() {
        // One of these is true for selectedTab 0 to 2. Any other value leaves all three tiles
        // unselected.
        binding.secondView.isSelected = selectedTab == 0
        binding.firstView.isSelected = selectedTab == 1
        binding.thirdView.isSelected = selectedTab == 2
    }

    class SuiviPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 3
        /**
         * Position 0, 1 or 2 becomes the "type" argument, so each page knows only its own index.
         */
        override fun createFragment(position: Int): Fragment {
            return HomeSuiviFragment().apply {
                arguments = bundleOf("type" to position)
            }
        }
    }

}
