package com.fendedex.espaceclient.app.ui.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Contenu affichant les pièces jointes, deux par ligne.
 */
fun PieceJointesRows(items: List<PieceJointesUI>): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        // chunked(2) leaves the last row with a single item when the count is odd. For example, 5
        // items give rows of 2, 2 and 1. An empty list draws no rows.
        items.chunked(2).forEachIndexed { _, rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The paddings give 16dp outer margins on each side and 8dp + 8dp = 16dp between
                // the two items.
                rowItems.forEachIndexed { index, item ->
                    // Une pièce jointe seule n'occupe que la moitié de la ligne
                    val itemModifier = if (rowItems.size > 1) Modifier.weight(1f) else Modifier.fillMaxWidth(0.5f)
                    // Colonne de gauche : marge extérieure à gauche, colonne de droite : à droite
                    val startPadding = if (index == 0) 16.dp else 8.dp
                    val endPadding = if (index == 0) 8.dp else 16.dp
                    renderPieceJointe(
                        itemModifier.then(Modifier.padding(start = startPadding, end = endPadding)),
                        item
                    )
                }
            }
        }
    }
}
