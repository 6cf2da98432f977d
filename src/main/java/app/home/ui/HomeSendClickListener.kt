/*
 * Turns a tap into either the ENVOYER home action on the fragment's view model or a
 * ComposeHomeFragment shown through the child fragment manager, under the same "Pdd_Notification"
 * tag that HomeFollowClickListener uses.
 */
package app.home.ui

import android.view.View
import com.fendedex.espaceclient.app.home.home.HomeRequestsFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel

// id 0 sends the "send" action, any other id opens the notification sheet
class HomeSendClickListener(
    private val fragment: HomeRequestsFragment,
    private val id: Int,
) : View.OnClickListener{
    override fun onClick(view: View) {
            when (id) {
                0 -> {
                    fragment.viewModel.onHomeAction(HomeViewModel.HomeAction.ENVOYER)
                }
                else -> {
                    // The tag check skips showing while a sheet with that tag is already found.
                    if (fragment.childFragmentManager.findFragmentByTag("Pdd_Notification") == null) ComposeHomeFragment()
                        .show(fragment.childFragmentManager, "Pdd_Notification")
                }
            }
        }
    }
