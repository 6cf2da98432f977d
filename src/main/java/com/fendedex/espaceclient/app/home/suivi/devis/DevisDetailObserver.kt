/*
 * Shows a loaded quote on the detail screen. It builds a pager adapter from the quote's acts and
 * site, sets it on the ViewPager, and then attaches a TabLayoutMediator so the tabs follow the
 * pages. Every state other than Success is ignored.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import callbacks.DevisTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import app.devis.hilt.DevisPagerAdapter

internal class DevisDetailObserver(private val fragment: DevisDetailFragment) : (DevisViewModel.DevisState) -> Unit {

    override fun invoke(state: DevisViewModel.DevisState) {
        if (state is DevisViewModel.DevisState.Success) {
            val devisDetail = state.devisDetail

            // The binding is force-unwrapped, so this observer should only receive states while
            // the fragment's view exists.
            val binding = fragment.binding!!
            val viewPager = binding.viewPager

            // Populate the ViewPager with the list of pages
            val devisPagerAdapter = DevisPagerAdapter(devisDetail.actes, devisDetail.site, fragment.requireActivity())
            viewPager.adapter = devisPagerAdapter

            // Link the tabs to the pager pages
            val tabLayout = binding.tabLayout
            DevisTabConfigurator(4, fragment, devisDetail).also {
                // The adapter is set before attach() because TabLayoutMediator requires the pager
                // to already have one.
                TabLayoutMediator(tabLayout, viewPager, it).attach()
            }
        }
    }
}
