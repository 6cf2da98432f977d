/*
 * Runs one of fifteen click actions picked by an integer code, casting the stored target to the
 * type that code expects. Codes 0 to 13 each match one branch, and any other value, negatives
 * included, falls to the last branch. A code paired with the wrong target throws
 * ClassCastException on click, and the cast comes before the tracer's enter call, so no unmatched
 * exit follows. Exit sits in finally blocks, so a throwing action still closes its trace.
 */
package app.devis.hilt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment
import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment
import app.login.handler.ReauthBottomSheet
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment
import app.psv.ui.KalixiaBottomSheetFragment
import app.professional.ProfessionalDetailFragment
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import binding.RemboursementItemBinding
import binding.SpinnerListBinding
import binding.TileBinding
import ixvirel.IxviRelSheetFragment
import app.documents.Site
import app.okhttp.ClickTracer

// One listener type shared by several screens; `kind` selects the action run on `target`.
class DispatchingClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * v may be null and is only handed to the tracer; no action reads it.
     */
    override fun onClick(v: View?) {
        // Every action is wrapped between the click instrumentation enter/exit callbacks.
        when (kind) {
            // Opens the system app-details settings page for the package named in the package:
            // URI, through an implicit intent started from the fragment.
            0 -> {
                val fragment = target as DevisFragment
                ClickTracer.onClickEnter(v)
                try {
                    fragment.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.fendedex.espaceclient")
                        )
                    )
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Setting progress to 0 places the motion layout at its start state directly, without
            // animating back.
            1 -> {
                val binding = target as TileBinding
                ClickTracer.onClickEnter(v)
                try {
                    binding.motionLayout.progress = 0.0f
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Pops the current back-stack entry, acting like a back press from the reimbursement
            // screen.
            2 -> {
                val fragment = target as RemboursementFragment
                ClickTracer.onClickEnter(v)
                try {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // The event is tracked before navigating, so it is logged even if navigate throws; the
            // empty bundle and null options give the synthesis destination no arguments and
            // default transitions.
            3 -> {
                val fragment = target as HomeToolsFragment
                ClickTracer.onClickEnter(v)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_OUVRIR_SYNTHESE)
                    val navController = NavHostFragment.findNavController(fragment)
                    val bundle = Bundle()
                    navController.navigate(R.id.synthesis_action, bundle, null)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Starts OIDC login through the sheet's view model; the sheet is not dismissed here.
            4 -> {
                val bottomSheet = target as ReauthBottomSheet
                ClickTracer.onClickEnter(v)
                try {
                    bottomSheet.loginViewModel.authenticateWithOidc()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Chooses the Site.MUTUELLE_MOBILITE universe on the login activity.
            5 -> {
                val activity = target as LoginChooseUniverseActivity
                ClickTracer.onClickEnter(v)
                try {
                    activity.chooseUniverse(Site.MUTUELLE_MOBILITE)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Moves onboarding on to the web-scope screen; the current activity is not finished,
            // so it stays below on the stack.
            6 -> {
                val context = target as OnboardingScopeApplicationActivity
                ClickTracer.onClickEnter(v)
                try {
                    context.startActivity(Intent(context, OnboardingScopeWebActivity::class.java))
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Same pattern one step earlier: welcome opens the scope-application screen and stays
            // on the stack.
            7 -> {
                val context = target as OnboardingWelcomeActivity
                ClickTracer.onClickEnter(v)
                try {
                    context.startActivity(Intent(context, OnboardingScopeApplicationActivity::class.java))
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Sends the KALIXIA home action before dismissing, so the view model is read while the
            // sheet is still showing.
            8 -> {
                val fragment = target as IxviRelSheetFragment
                ClickTracer.onClickEnter(v)
                try {
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.KALIXIA)
                    fragment.dismiss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Hands the row binding to a static handler on ProfessionalDetailFragment; no fragment
            // instance is involved.
            9 -> {
                val binding = target as RemboursementItemBinding
                ClickTracer.onClickEnter(v)
                try {
                    ProfessionalDetailFragment.onMessageItemClick(binding)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Same delegation for the spinner-list binding.
            10 -> {
                val binding = target as SpinnerListBinding
                ClickTracer.onClickEnter(v)
                try {
                    ProfessionalDetailFragment.onSpinnerListClicked(binding)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // The activity is passed both as receiver and as argument.
            11 -> {
                val activity = target as ValvaTixActivity
                ClickTracer.onClickEnter(v)
                try {
                    activity.finishOrShowFallback(activity)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // The target must be a no-argument function, such as SendDevisAction; whatever it
            // returns is ignored.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Any?
                ClickTracer.onClickEnter(v)
                try {
                    action.invoke()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // The tag check stops repeated taps from adding a second sheet while one is already in
            // the child fragment manager, so lookup and show must use the same tag string. The
            // fragment is set as listener before show.
            13 -> {
                val fragment = target as KalixiaFragment
                ClickTracer.onClickEnter(v)
                try {
                    if (fragment.childFragmentManager.findFragmentByTag("KalixiaBottomSheetTag") == null) {
                        val bottomSheet = KalixiaBottomSheetFragment()
                        bottomSheet.listener = fragment
                        bottomSheet.show(fragment.childFragmentManager, "KalixiaBottomSheetTag")
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            else -> {
                // Reached for every code outside 0 to 13, so such codes need a SynthesisFragment
                // target. After tracking, it opens the month spinner by simulating a click; a null
                // binding makes !! throw inside try, and the finally still calls exit.
                val fragment = target as SynthesisFragment
                ClickTracer.onClickEnter(v)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_SYNTHESE_DATE)
                    fragment.binding!!.monthSpinner.performClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
