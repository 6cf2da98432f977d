/*
 * Turns a tap into either the SUIVRE home action on the fragment's view model or a
 * ComposeHomeFragment shown through the fragment's child fragment manager.
 */
package app.home.ui

import android.view.View
import com.fendedex.espaceclient.app.home.home.HomeRequestsFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel

// id 0 sends the "follow" action, any other id opens the notification sheet
class HomeFollowClickListener(
    private val fragment: HomeRequestsFragment,
    private val id: Int,
) : View.OnClickListener{

    override fun onClick(view: View) {

            when (id) {
                0 -> {
                    fragment.viewModel.onHomeAction(HomeViewModel.HomeAction.SUIVRE)
                }
                else -> {
                    // The sheet is shown only while no fragment tagged "Pdd_Notification" is
                    // found, so tapping while it is open adds no second one.
                    if (fragment.childFragmentManager.findFragmentByTag("Pdd_Notification") == null) ComposeHomeFragment()
                        .show(fragment.childFragmentManager, "Pdd_Notification")
                }
            }
        }
    }
