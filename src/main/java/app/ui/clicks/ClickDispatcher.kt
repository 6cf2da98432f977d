/*
 * Routes clicks from several screens through one View.OnClickListener, using the integer type code
 * to pick which private handler runs. Each handler casts the stored target and payload to the
 * exact types it needs, so a wrong pairing only fails when the view is clicked. The handlers run a
 * Snackbar action and dismiss the bar, navigate from the account screen, track analytics and
 * request a tokenized URL, pass a configuration choice to an adapter listener, open a quote
 * detail, or hand a Professional to a callback.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import app.account.UiAccount
import app.address.listeners.ConfigurationSpinnerAdapter
import app.analytics.wrapper.AnalyticsWrapper
import app.devis.DevisDetail
import app.documents.DemandeTarget
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment
import app.model.Professional
import binding.DashboardBinding
import config.ConfigObject

/**
 * The type code and the types of target and payload must agree with the handler that code selects,
 * or a ClassCastException is thrown on click.
 */
class ClickDispatcher(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code other than 0 to 4, for example 5 or -1, falls through to the Professional
        // callback.
        when (type) {
            0 -> onClickSnackbar(target, payload, view)
            1 -> onClickCompteCouverture(target, payload, view)
            2 -> onClickMaCouverture(target, payload, view)
            3 -> onConfigSpinnerClick(target, payload, view)
            4 -> onClickDevisBanner(target, payload, view)
            else -> onClickListProfessionnal(target, payload, view)
        }
    }

    private fun onClickSnackbar(target: Any, payload: Any, view: View) {
        val bar: BaseTransientBottomBar<*> = target as Snackbar
        val listener = payload as View.OnClickListener
        // The caller's action runs with the clicked view before the bar is dismissed.
        listener.onClick(view)
        // dismiss the bar
        bar.dismiss()
    }

    private fun onClickCompteCouverture(target: Any, payload: Any, view: View) {
        val fragment = target as HomeCompteFragment
        val account = payload as UiAccount
        val navController = fragment.findNavController()
        // The beneficiary id is read from the fragment's view model when the click happens, not
        // when this dispatcher is built.
        val idRcuBeneficiaire = fragment.viewModel.idRcuBeneficiaire
        val isNoemieActivated = account.isNoemieActivated
        val bundle = Bundle()
        bundle.putString("idRcuBeneficiaire", idRcuBeneficiaire)
        bundle.putBoolean("isNoemieActivated", isNoemieActivated)
        // The bundle keys must match the argument names the destination of
        // compte_couverture_action reads; no navigation options are passed.
        navController.navigate(R.id.compte_couverture_action, bundle, null)
    }

    private fun onClickMaCouverture(target: Any, payload: Any, view: View) {
        val fragment = target as CompteCouvertureFragment
        val binding = payload as DashboardBinding
        // The event label is the title text shown at click time.
        fragment.analyticsWrapper.trackEvent(
            AnalyticsWrapper.InteractionEvent.CLIC_MA_COUVERTURE,
            binding.titleView.text.toString()
        )
        // Only starts the request; its result is not handled here.
        fragment.viewModel.getTokenizedUrl(DemandeTarget.NOEMIE)
    }

    private fun onConfigSpinnerClick(target: Any, payload: Any, view: View) {
        val adapter = target as ConfigurationSpinnerAdapter
        val configObject = payload as ConfigObject
        // Only the code and label of the chosen configuration are passed on.
        adapter.listener.onAddressUpdated(configObject.code, configObject.label)
    }

    private fun onClickDevisBanner(target: Any, payload: Any, view: View) {
        val fragment = target as DevisFragment
        val devis = payload as DevisDetail
        fragment.navigateToDevisDetail(devis)
    }

    private fun onClickListProfessionnal(target: Any, payload: Any, view: View) {
        @Suppress("UNCHECKED_CAST")
        val listener = target as (Professional) -> Unit
        val professional = payload as Professional
        listener(professional)
    }
}
