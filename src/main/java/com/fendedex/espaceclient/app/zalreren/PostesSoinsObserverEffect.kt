/*
 * Body of a Compose DisposableEffect: each run builds a new postes soins lifecycle observer from
 * the help state, view model and beneficiary, registers it on the back-stack entry, and returns a
 * reset action as the dispose result.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import ui.state.HelpState

/**
 * Adds a lifecycle observer to the back-stack entry and returns the effect's dispose result.
 */
internal class PostesSoinsObserverEffect(
    private val backStackEntry: NavBackStackEntry,
    private val stateHolder: HelpState,
    private val postesSoinsViewModel: PostesSoinsViewModel,
    private val beneficiaryId: String
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PostesSoinsLifecycleObserver(
            stateHolder,
            postesSoinsViewModel,
            beneficiaryId
        )
        backStackEntry.lifecycle.addObserver(observer)
        // Compose calls dispose on this result when the effect leaves composition or its keys
        // change; the action receives the same entry and observer instance that were just
        // registered.
        return PostesSoinsResetAction(
            backStackEntry,
            observer,
            postesSoinsViewModel
        )

    }
}
