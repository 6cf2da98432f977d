/*
 * Opens the justificatif flow for a chosen situation code, always starting at step index "0".
 */
package com.fendedex.espaceclient.app.pdd

class SituationSelectedHandler(
    val pddHost: ArianeStepsHolder,
    val beneficiaryId: String
) : Function1<String, Unit> {
    override fun invoke(situationCode: String) {
        pddHost.stateHolder.openJustificatif(
            beneficiaryId,
            situationCode,
            "0",
        )
    }
}
