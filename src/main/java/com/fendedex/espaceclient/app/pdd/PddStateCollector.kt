package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.State
import landing.LandingUiState

/** Follows the landing outcome: a signed-in user goes on to the beneficiary step, others to onContinue. */
class PddStateCollector(
    private val pddHost: ArianeStepsHolder,
    private val onContinue: () -> Unit,
    private val landingState: State<LandingUiState>
) : () -> Unit {
    override fun invoke() {
        when (landingState.value) {
            LandingUiState.Primary -> pddHost.stateHolder.openBeneficiaire()
            LandingUiState.Secondary -> onContinue()
            else -> Unit
        }
    }
}
