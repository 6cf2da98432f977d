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
import app.reimbursement.ReimbursementDetailsFragment
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import binding.RemboursementItemBinding
import binding.SpinnerListBinding
import binding.TileBinding
import ixvirel.IxviRelSheetFragment
import com.fendedex.espaceclient.universe.Universe

// One listener type shared by several screens; `kind` selects the action run on `target`.
class DispatchingClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * The cast runs before e(v), so a target of the wrong type throws ClassCastException with
     * neither e nor f called. Any kind outside 0..13 falls to the else branch and needs a
     * SynthesisFragment.
     */
    override fun onClick(v: View?) {
        // Every action is wrapped between the click instrumentation enter/exit callbacks.
        when (kind) {
            0 -> {
                val fragment = target as DevisFragment
                i8.a_2.e(v)
                // Because f() sits in a finally block, it still runs if startActivity throws, for
                // example ActivityNotFoundException when no activity handles the settings action.
                try {
                    fragment.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.fendedex.espaceclient")
                        )
                    )
                } finally {
                    i8.a_2.f()
                }
            }
            1 -> {
                val binding = target as TileBinding
                i8.a_2.e(v)
                try {
                    binding.tileView.h(0.0f)
                } finally {
                    i8.a_2.f()
                }
            }
            2 -> {
                val fragment = target as RemboursementFragment
                i8.a_2.e(v)
                try {
                    NavHostFragment.findNavController(fragment).r()
                } finally {
                    i8.a_2.f()
                }
            }
            3 -> {
                val fragment = target as HomeToolsFragment
                i8.a_2.e(v)
                try {
                    // The event is tracked before navigating, so it is recorded even if navigate
                    // throws.
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_OUVRIR_SYNTHESE)
                    val navController = NavHostFragment.findNavController(fragment)
                    val bundle = Bundle()
                    // Navigates with an empty argument bundle and null navigation options.
                    navController.navigate(R.id.synthesis_action, bundle, null)
                } finally {
                    i8.a_2.f()
                }
            }
            4 -> {
                val bottomSheet = target as ReauthBottomSheet
                i8.a_2.e(v)
                try {
                    bottomSheet.viewModel.onConfirmClicked()
                } finally {
                    i8.a_2.f()
                }
            }
            5 -> {
                val activity = target as LoginChooseUniverseActivity
                i8.a_2.e(v)
                try {
                    activity.selectUniverse(Universe.MutrenMOB)
                } finally {
                    i8.a_2.f()
                }
            }
            6 -> {
                val context = target as OnboardingScopeApplicationActivity
                i8.a_2.e(v)
                try {
                    context.startActivity(Intent(context, OnboardingScopeWebActivity::class.java))
                } finally {
                    i8.a_2.f()
                }
            }
            7 -> {
                val context = target as OnboardingWelcomeActivity
                i8.a_2.e(v)
                try {
                    context.startActivity(Intent(context, OnboardingScopeApplicationActivity::class.java))
                } finally {
                    i8.a_2.f()
                }
            }
            8 -> {
                val fragment = target as IxviRelSheetFragment
                i8.a_2.e(v)
                try {
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.KALIXIA)
                    fragment.x()
                } finally {
                    i8.a_2.f()
                }
            }
            9 -> {
                val binding = target as RemboursementItemBinding
                i8.a_2.e(v)
                try {
                    ReimbursementDetailsFragment.onRemboursementItemClicked(binding)
                } finally {
                    i8.a_2.f()
                }
            }
            10 -> {
                val binding = target as SpinnerListBinding
                i8.a_2.e(v)
                try {
                    ReimbursementDetailsFragment.onSpinnerListClicked(binding)
                } finally {
                    i8.a_2.f()
                }
            }
            11 -> {
                val activity = target as ValvaTixActivity
                i8.a_2.e(v)
                try {
                    ValvaTixActivity.onButtonClicked(activity)
                } finally {
                    i8.a_2.f()
                }
            }
            12 -> {
                // At runtime the cast only checks for a no-argument function type, so a () -> Unit
                // such as SendDevisAction is accepted. Its result is discarded.
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Any?
                i8.a_2.e(v)
                try {
                    action.invoke()
                } finally {
                    i8.a_2.f()
                }
            }
            13 -> {
                val fragment = target as KalixiaFragment
                i8.a_2.e(v)
                try {
                    // Looking up and showing under the same tag stops repeated taps from stacking
                    // a second sheet.
                    if (fragment.childFragmentManager.findFragmentByTag("KalixiaBottomSheetTag") == null) {
                        val bottomSheet = KalixiaBottomSheetFragment()
                        // The hosting fragment receives the sheet's callbacks.
                        bottomSheet.listener = fragment
                        bottomSheet.E(fragment.childFragmentManager, "KalixiaBottomSheetTag")
                    }
                } finally {
                    i8.a_2.f()
                }
            }
            else -> {
                val fragment = target as SynthesisFragment
                i8.a_2.e(v)
                try {
                    // The event is tracked before the date selector's own click handler runs.
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_SYNTHESE_DATE)
                    // Throws NullPointerException if binding is null. f() still runs from the
                    // finally block.
                    fragment.binding!!.dateSelector.performClick()
                } finally {
                    i8.a_2.f()
                }
            }
        }
    }
}
