/*
 * Provides the effect body for the situation screen, loading the beneficiary's situation whenever
 * the back stack entry resumes, including immediately if the entry is already resumed when the
 * observer is added. Because the observer is tied to the entry's lifecycle, returning to this
 * screen from a later one triggers a fresh load.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel

class SituationObserverEffect(
    val backStackEntry: NavBackStackEntry,
    val viewModel: SituationViewModel,
    val beneficiaryId: String,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Only ON_RESUME triggers a load; every other lifecycle event is ignored.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadSituation(beneficiaryId)
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        // Disposal removes the observer and then runs the reset action, which holds the same view model.
        val resetAction = SituationResetAction(viewModel)
        return effectScope.onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
            resetAction.dispose()
        }
    }
}
