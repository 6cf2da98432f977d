package com.fendedex.espaceclient.app.ui.view

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The field that LocalizedDescriptionPreviews shows enabled and disabled: a tap toggles its
 * selection, and a disabled field ignores taps.
 */
@Composable
fun SelectionField(enabled: Boolean = true) {
    var selected by rememberSaveable { mutableStateOf(false) }
    Checkbox(checked = selected, onCheckedChange = { selected = it }, enabled = enabled)
}
