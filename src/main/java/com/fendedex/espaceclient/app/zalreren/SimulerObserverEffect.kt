package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import ui.state.HelpState

/**
 * Adds a lifecycle observer to the back-stack entry and returns the effect's dispose result.
 */
internal class SimulerObserverEffect(
    private val backStackEntry: x4.i_2,
    private val simulerViewModel: SimulerViewModel,
    private val stateHolder: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId: String,
    private val groupeActeId: String
) : (b1.w0_2) -> Any {
    /**
     * Ids are captured at construction, so a new effect is needed when any id changes.
     */
    override fun invoke(scope: b1.w0_2): Any {
        val observer = SimulerTrackingObserver(
            viewModel = simulerViewModel,
            stateHolder = stateHolder,
            posteId = posteId,
            categorieId = categorieId,
            sousCategorieId = sousCategorieId,
            groupeActeId = groupeActeId
        )
        backStackEntry.C.a(observer)
        // The reset action gets this same observer and entry, so both refer to one registration.
        return SimulerResetAction(
            backStackEntry = backStackEntry,
            observer = observer,
            viewModel = simulerViewModel
        )
    }
}
