/*
 * Lifecycle observer that, on each ON_RESUME, launches LoadBeneficiaireContinuation for the given
 * id in the view model's scope; other events do nothing.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.radiation.LoadBeneficiaireContinuation
import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel
import kotlinx.coroutines.launch

/** Loads the beneficiary of the choice step each time its entry resumes. */
class ChoixSituationObserver(
    private val viewModel: ChoixSituationViewModel,
    private val beneficiaireId: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume starts a new coroutine in viewModelScope, which outlives the entry's
            // lifecycle; earlier loads are not cancelled here.
            viewModel.viewModelScope.launch { LoadBeneficiaireContinuation(viewModel, beneficiaireId).invokeSuspend() }
        }
    }
}
