package app.zalreren.views

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/**
 * The on/off switch of a filter criterion: shows [checked], and a tap runs [onToggle], which flips
 * the state that it reads.
 */
@Composable
fun SmileyCard(checked: Boolean, onToggle: () -> Unit) {
    Switch(checked = checked, onCheckedChange = { onToggle() })
}
