package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import ec.ViewModelScopes

object DentalLambdaHolder {

    /**
     * Decorative icon: a null contentDescription keeps it out of accessibility announcements.
     */
    val content: @Composable () -> Unit = {
        Icon(ViewModelScopes.iconVector(), contentDescription = null)
    }
}
