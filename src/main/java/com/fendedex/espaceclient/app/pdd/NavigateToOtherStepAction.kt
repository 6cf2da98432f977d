package com.fendedex.espaceclient.app.pdd

/** "Remove" this beneficiary: opens the removal step. */
class NavigateToOtherStepAction(
    private val pddHost: ArianeStepsHolder,
    private val beneficiaryId: String
) : () -> Unit {
    override fun invoke() {
        pddHost.stateHolder.openRadiation(beneficiaryId)
    }
}
