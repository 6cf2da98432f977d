package com.fendedex.espaceclient.app.pdd

/** "Keep cover" for this beneficiary: opens the situation step. */
class BeneficiaryNavigation(
    private val pddHost: ArianeStepsHolder,
    private val beneficiaryId: String
) : () -> Unit {
    override fun invoke() {
        pddHost.stateHolder.openSituation2(beneficiaryId)
    }
}
