package app.error2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fendedex.espaceclient.R

/** Close icon of the technical error screen. */
private val closeIconButton: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null
    )
}

/** Label of the technical error screen's call-to-action button. */
private val technicalCtaButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.err_technical_cta), style = MaterialTheme.typography.subtitle2)
}

/** Technical error content with an empty action. */
private val errorContentLambda: @Composable () -> Unit = { ErrorContent { } }
