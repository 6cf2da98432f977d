/*
 * Holds an attachment's id, name and click action, and picks a drawable from the ending of the
 * name.
 */
package com.fendedex.espaceclient.app.ui.view

import com.fendedex.espaceclient.R

data class PieceJointesUI(
    val id: String,
    val nom: String,
    val onPjClicked: () -> Unit
) {
    constructor(nom: String) : this("iii", nom, EmptyClickAction)

    // Icône choisie d'après l'extension du nom
    fun getIconRes(): Int {
        return when {
            // Matching ignores case and checks only the ending, so "photo.JPG" gets the jpg icon.
            nom.endsWith("jpg", true) || nom.endsWith("jpeg", true) -> R.drawable.ic_illustratif_jpg
            nom.endsWith("pdf", true) -> R.drawable.ic_illustratif_pdf
            else -> R.drawable.ic_illustratif_document
        }
    }
}
