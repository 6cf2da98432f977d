/*
 * Holds one shared composable lambda that draws the filled close icon without a content
 * description.
 */
package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

object DentalLambdaHolder {

    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
