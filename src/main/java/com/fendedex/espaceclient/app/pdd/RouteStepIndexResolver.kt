/*
 * Both situation routes share step 1, and the validation and radiation routes share step 3.
 */
package com.fendedex.espaceclient.app.pdd

/** Maps the current navigation route to the index of its breadcrumb step. */
class RouteStepIndexResolver(
    private val pddHost: ArianeStepsHolder
) : () -> Int {
    override fun invoke(): Int {
        // Unknown routes and a null destination fall back to 0; for example, "Landing" gives 0,
        // the same as "Beneficiaire".
        return when (pddHost.navigator.currentDestination?.route) {
            "Beneficiaire" -> 0
            "Situation1/{beneficiaryId}" -> 1
            "Situation2/{beneficiaryId}" -> 1
            "Justificatif/{beneficiaryId}/{situationCode}/{stepIndex}/" -> 2
            "validation/{beneficiaryId}/{situationCode}/{documents}/" -> 3
            "Radiation/{beneficiaryId}/" -> 3
            else -> 0
        }
    }
}
