package app.radiation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Kept in an object so each recomposition reuses the same lambda instances.
 */
object ChoixSituationComposables {
    val titleLambda: @Composable LazyItemScope.() -> Unit = { ChoixSituationTitle() }
    val robinLabel: @Composable () -> Unit = { ChoixSituationRobinLabel() }
}
