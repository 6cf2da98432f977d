/*
 * Holds the landing button's label and a preview of the landing content with default arguments, so
 * its button shows enabled.
 */
package landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.fendedex.espaceclient.R

object LandingComposables {
    /**
     * Typed as a RowScope lambda so Button can take it directly as its content.
     */
    val landingComposable: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.landing_cta),
            style = MaterialTheme.typography.subtitle2
        )
    }

    @Preview
    @Composable
    private fun LandingIdlePreview() {
        LandingContent()
    }
}
