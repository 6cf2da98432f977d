/*
 * Draws a pill-shaped button whose label can be preceded by an optional icon.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun LabeledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    icon: Painter? = null,
) {
    // Elevation is null, so the button casts no shadow, and CircleShape rounds both ends fully.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = CircleShape,
        colors = colors,
    ) {
        // Without an icon the label stands alone; with one, the icon gets the standard button icon
        // size and the standard spacing before the text.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        // The label always uses the theme's subtitle2 style.
        Text(text, style = MaterialTheme.typography.subtitle2)
    }
}
