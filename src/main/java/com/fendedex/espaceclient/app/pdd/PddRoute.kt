/*
 * Destinations of the flow; only Radiation carries data, the beneficiary name.
 */
package com.fendedex.espaceclient.app.pdd

sealed interface PddRoute {
    object HomeRoute : PddRoute

    data class Radiation(
        val nomBeneficiary: String
    ) : PddRoute

    object LandingRoute : PddRoute
}
