/*
 * Routes a tap on a home requests view to the fragment's view model, picking the home action from
 * the integer id fixed at construction.
 */
package app.home.ui

import android.view.View
import parcours.ParcoursType
import com.fendedex.espaceclient.app.home.home.HomeRequestsFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel

// id 0 opens the card action, any other id the "other request" action
class HomeActionClickListener(
    private val fragment: HomeRequestsFragment,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
            when (id) {
                0 -> {
                    fragment.viewModel.onHomeAction(HomeViewModel.HomeAction.CARTE_TP)
                }
                else -> {
                    // Only this branch also sends the ACTUALITE_AUTRE_DEMANDE journey action, with
                    // a null second argument, before the home action.
                    fragment.viewModel.sendAction(ParcoursType.ACTUALITE_AUTRE_DEMANDE, null)
                    fragment.viewModel.onHomeAction(HomeViewModel.HomeAction.AUTRE)
            }
        }
    }
}
