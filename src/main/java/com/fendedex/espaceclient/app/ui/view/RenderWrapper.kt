package com.fendedex.espaceclient.app.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class RenderWrapper(
    private val changed: Int,
    private val flags: Int,
    private val onAction: () -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    // ReadMoreToggle with the stored values; a composable lambda runs as (Composer, Int) -> Unit.
    private val content: @Composable () -> Unit = { ReadMoreToggle(enabled, onAction) }

    /**
     * Ignores the changed value passed in. It forwards its stored value with the lowest bit set.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, ignoredChangedInput: Int) {
        return (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
