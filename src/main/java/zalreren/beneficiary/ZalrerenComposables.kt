package zalreren.beneficiary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

object ZalrerenComposables {

    /**
     * Slots are LazyGridItemScope extensions so they can be placed directly as items of a lazy grid.
     * The title is centred and coloured with the corail resource.
     */
    val titleSlot: @Composable LazyGridItemScope.() -> Unit =  {
        Text(
            text = stringResource(R.string.zalreren_benef_title),
            color = colorResource(id = R.color.corail),
            modifier = Modifier.padding(top = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Centred body text placed 16dp below the item above it.
     */
    val subtitleSlot: @Composable LazyGridItemScope.() -> Unit =  {
        Text(
            text = stringResource(R.string.zalreren_benef_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
