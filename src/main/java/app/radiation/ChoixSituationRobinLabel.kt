/*
 * Calls RadiationGrid with the fixed text "Robin".
 */
package app.radiation

import androidx.compose.runtime.Composable

@Composable
fun ChoixSituationRobinLabel() {
    RadiationGrid("Robin")
}
