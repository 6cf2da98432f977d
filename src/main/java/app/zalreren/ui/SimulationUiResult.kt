/*
 * Immutable simulation result: amounts held as preformatted strings, two flags and a nullable
 * Advantage.
 */
package app.zalreren.ui

import app.benefits.model.Advantage

data class SimulationUiResult(
    val coutMH: String,
    val coutTotal: String,
    val coutSecu: String,
    val resteACharge: String,
    val economie: String,
    val isForfaitaire: Boolean,
    val opposable: Boolean,
    val advantage: Advantage?
)
