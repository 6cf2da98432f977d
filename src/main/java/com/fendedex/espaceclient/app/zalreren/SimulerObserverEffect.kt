/*
 * DisposableEffect body for the simulation screen: it creates a SimulationLifecycleObserver from
 * the view model, help state and four route ids, attaches it to the back-stack entry's lifecycle,
 * and returns a SimulerResetAction as the effect's dispose result.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import ui.state.HelpState

/**
 * Adds a lifecycle observer to the back-stack entry and returns the effect's dispose result.
 */
internal class SimulerObserverEffect(
    private val backStackEntry: NavBackStackEntry,
    private val simulerViewModel: SimulerViewModel,
    private val stateHolder: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId: String,
    private val groupeActeId: String
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is made on every invoke, so each effect run registers its own instance,
        // and the reset action below receives that same instance.
        val observer = SimulationLifecycleObserver(
            simulerViewModel,
            stateHolder,
            posteId,
            categorieId,
            sousCategorieId,
            groupeActeId
        )
        backStackEntry.lifecycle.addObserver(observer)
        return SimulerResetAction(
            backStackEntry,
            observer,
            simulerViewModel
        )
    }
}
