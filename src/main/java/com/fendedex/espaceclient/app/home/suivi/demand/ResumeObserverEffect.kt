/*
 * Supplies the body of the summary screen's DisposableEffect. A lifecycle observer is added to the
 * back stack entry when the effect starts, and the returned result removes it on dispose. The
 * state is read through its State holder when each event arrives, so it reflects the latest
 * collected value.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.seltevo.SelteVoState
import app.seltevo.fetchDemandDetails
import kotlinx.coroutines.launch

/** Reloads the demand details each time the entry resumes while they are not ready yet. */
internal class ResumeObserverEffect(
    private val backStackEntry: NavBackStackEntry,
    private val fragment: SelteVoFragment,
    private val params: SelteVoArgs,
    private val state: State<SelteVoState>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && state.value !is SelteVoState.Ready) {
                val vm = fragment.detailViewModel
                // The fetch runs in the view model's scope rather than the composition, so it
                // keeps going after the effect is disposed.
                vm.viewModelScope.launch { vm.fetchDemandDetails(params) }
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
    }
}
