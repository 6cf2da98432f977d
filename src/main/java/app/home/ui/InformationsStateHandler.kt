/*
 * Drives the home screen's mail loader from the informations view model's search status. Idle
 * hides the loader and clears the activity intent's data. Loading shows the loader. Error does the
 * same cleanup, then navigates to the informations destination with isMailChanged set to false.
 * Any other state is ignored.
 */
package app.home.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.home.HomeFragment

class InformationsStateHandler(private val homeFragment: HomeFragment) : (InformationsViewModel.SearchStatusState) -> Unit {
    override fun invoke(state: InformationsViewModel.SearchStatusState) {
        if(state == InformationsViewModel.SearchStatusState.SearchStatusIdle) {
            homeFragment.requireActivity().intent.data = null
            // binding is force-unwrapped, so this handler must only run while the fragment's view
            // exists.
            homeFragment.binding!!.mailLoader.visibility = View.GONE
        } else if(state == InformationsViewModel.SearchStatusState.SearchStatusLoading) {
            homeFragment.binding!!.mailLoader.visibility = View.VISIBLE
        } else if(state == InformationsViewModel.SearchStatusState.SearchStatusError) {
            val hf = homeFragment
            val informationsViewModel = hf.informationsViewModel
            // On error, observing stops and the state returns to idle before navigating to the
            // informations screen.
            informationsViewModel.searchStatusLiveData.removeObservers(homeFragment.viewLifecycleOwner)
            // This sets the value directly, which must happen on the main thread. Observers tied
            // to this view lifecycle are already gone, so they don't get this idle value.
            informationsViewModel.searchStatusLiveData.value = InformationsViewModel.SearchStatusState.SearchStatusIdle
            homeFragment.requireActivity().intent.data = null
            homeFragment.binding!!.mailLoader.visibility = View.GONE
            val nav = NavHostFragment.findNavController(homeFragment)
            val bnd = Bundle().apply {
                putBoolean("isMailChanged", false)
            }
            // The bundle is the destination's only argument, and no navigation options are given.
            nav.navigate(R.id.informations_action, bnd, null)
        }
    }
}
