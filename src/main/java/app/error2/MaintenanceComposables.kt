package app.error2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.fendedex.espaceclient.R

/** Label of the maintenance screen's call-to-action button. */
internal val maintenanceCtaButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.err_maintenance_cta),
        color = colorResource(R.color.corail),
        style = MaterialTheme.typography.subtitle2
    )
}

/** Maintenance screen with its default action. */
private val maintenanceScreenLambda: @Composable () -> Unit = { Content() }
