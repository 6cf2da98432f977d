/*
 * Base fragment for the care-type tree screens, pinned to STEP_TYPE_SOIN_REMBOURSEMENT. A click
 * logs an analytics event with the item label, hands the item to the view model, then navigates
 * from the item's nextStep, isSnr and id.
 */
package app.demande.arborescence

import app.analytics.wrapper.AnalyticsWrapper
import app.ui.demande2.DemandeBaseFragment
import app.dispatch.EnumMatchers
import app.documents.CareItem
import app.documents.DemandeStep

abstract class BaseArborescenceFragment<ViewModel : ArborescenceViewModel> : DemandeBaseFragment() {

    final override val currentStep: DemandeStep
        get() = DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT

    abstract val currentStep2: Int

    abstract val viewModel: ViewModel
    val navigator: ArborescenceNavigator by lazy {
        ArborescenceNavigator(demandeRouter)
    }

    open fun onItemClicked(item: CareItem) {
        analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPE_SOIN, item.libelle)

        // The base launchItem returns its Job at once, so the navigation below does not wait for
        // the coroutine.
        viewModel.launchItem(item)

        navigator.navigateToStep(this, item.nextStep, item.isSnr, item.id)
    }

    // The tree screens and their item references name the click goToNextStep.
    fun goToNextStep(item: CareItem) = onItemClicked(item)

    final override fun onResume() {
        super.onResume()
        // Results other than 0 or 1 log no screen view.
        when (EnumMatchers.ordinal(currentStep2)) {
            0 -> { analyticsWrapper.logScreenView(58) }
            1 -> { analyticsWrapper.logScreenView(59) }
        }
    }

    companion object {
        const val NO_STEP = 0
    }
}
