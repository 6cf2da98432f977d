/*
 * Renders one beneficiary as a grid cell by wrapping ZalreRenGridItem in a Box whose side padding
 * depends on the item index. A local expanded flag is read by the item as its highlight state and
 * written back through its effect callback. Selecting the menu passes this beneficiary to onClick.
 */
package zalreren.beneficiary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.benefits.model.Beneficiaire
import app.zalreren.views.ZalreRenGridItem

@Composable
fun LazyGridItemScope.BeneficiaireItemContent(index: Int, beneficiaire: Beneficiaire, onClick: suspend (Beneficiaire) -> Unit) {
    var expanded by remember { mutableStateOf(false) }

    // Even indices get 16dp at the start and odd ones 16dp at the end, so index 0 is padded on the
    // left and index 3 on the right.
    Box(
        modifier = Modifier
            .padding(start = if (index % 2 == 0) 16.dp else 0.dp)
            .padding(end = if (index % 2 == 1) 16.dp else 0.dp)
    ) {

        ZalreRenGridItem(
            beneficiaire.prenom,
            modifier = Modifier.padding(8.dp),
            onSelectedMenu = { onClick(beneficiaire) },
            isMenuHighlighted = expanded,
            onMenuHighlightEffect = { expanded = it },
        )
    }
}
