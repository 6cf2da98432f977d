/*
 * Holds the ChoixSituation title and Robin label as composable lambdas, created once with this
 * object.
 */
package app.radiation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ChoixSituationComposables {
    val titleLambda: @Composable LazyGridItemScope.() -> Unit = { ChoixSituationTitle() }
    val robinLabel: @Composable () -> Unit = { ChoixSituationRobinLabel() }
}
