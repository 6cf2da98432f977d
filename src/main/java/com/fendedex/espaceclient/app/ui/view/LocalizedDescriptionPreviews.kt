/*
 * Holds composable lambdas: a favourite icon and two SelectionField previews, one in the default
 * state and one disabled.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite

object LocalizedDescriptionPreviews {
    /**
     * Unlike the decorative icons, this one gives screen readers a fixed English description, and
     * it follows the enclosing content colour.
     */
    val descriptionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = "Localized description",
            tint = LocalContentColor.current,
        )
    }

    private val defaultFieldPreview: @Composable () -> Unit = {
        SelectionField()
    }

    private val disabledFieldPreview: @Composable () -> Unit = {
        SelectionField(enabled = false)
    }
}
