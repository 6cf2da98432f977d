package com.fendedex.espaceclient.app.ui.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import app.documentscan.MimeType
import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem
import com.fendedex.espaceclient.app.pdd.justificatif.DocumentItemView

object CardPreviews {
    /**
     * Decorative trash icon with no content description, tinted grey.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_corbeille),
            contentDescription = null,
            tint = Color.Gray,
        )
    }

    /**
     * Filled row built from a JPEG page with an empty path and a long French title.
     */
    private val rectoCardPreview: @Composable () -> Unit = {
        DocumentItemView(
            documentItem = DocumentItem(
                ScanPage("", MimeType.JPEG),
                "Carte d\u2019invalidit\u00e9 / Carte Mobilit\u00e9 Inclusion \u00ab Invalidit\u00e9 \u00bb -recto"
            )
        )
    }

    /**
     * Row built with every parameter at its default.
     */
    private val emptyCardPreview: @Composable () -> Unit = {
        DocumentItemView()
    }
}
