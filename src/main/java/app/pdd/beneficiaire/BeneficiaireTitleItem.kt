/*
 * Draws the screen title as a full-width, centered heading in the large display style, for use as
 * an item of a lazy list; the column's horizontal padding and the text's vertical padding together
 * leave 24 dp on every side.
 */
package app.pdd.beneficiaire

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
fun BeneficiaireTitleItem(item : LazyItemScope){
    // The LazyItemScope is only brought into scope here; none of its members are used in the body.
    with(item) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            // The text comes from string resources, so it follows the current locale.
            Text(
                text = stringResource(R.string.beneficiaire_title),
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge
            )
        }
    }
}
