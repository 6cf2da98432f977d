/*
 * On each resume of its owner, sends the ZALREREN_RESULTAT parcours action in the view model's
 * scope and logs a screen view tagged with the isPrincipal suffix and the ids. It then starts a
 * simulation only if the saved state has no RESULT_KEY entry yet, so coming back to the screen
 * reuses an earlier result instead of recomputing.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import kotlinx.coroutines.launch
import parcours.ParcoursType
import ui.state.HelpState
import app.zalreren.ui.sendActionCoroutine

internal class SimulationLifecycleObserver(
    private val model: SimulerViewModel,
    private val tracking: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val rcuId: String,
    private val beneficiaryId: String,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        model.viewModelScope.launch { sendActionCoroutine(model, ParcoursType.ZALREREN_RESULTAT) }
        // With a principal user and ids P, C and R, the suffix is "::princip::P::C::R::", trailing
        // separator included.
        tracking.analytics?.logScreenViewWithSuffix(
            95,
            (if (tracking.isPrincipal) "::princip" else "::benef") + "::" + posteId + "::" + categorieId +
                "::" + rcuId + "::"
        )
        // Only simulate when no result has been stored yet.
        if (model.savedStateHandle.get<Any>("RESULT_KEY") == null) {
            model.launchSimulation(beneficiaryId, posteId, categorieId, rcuId, null)
        }
    }
}
