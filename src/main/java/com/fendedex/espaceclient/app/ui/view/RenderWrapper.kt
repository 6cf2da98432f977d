package com.fendedex.espaceclient.app.ui.view

import androidx.compose.runtime.Composer

class RenderWrapper(
    private val changed: Int,
    private val flags: Int,
    private val onAction: () -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the changed value passed in. It forwards its stored value with the lowest bit set.
     */
    override fun invoke(composer: Composer, ignoredChangedInput: Int) {
        return ReadMoreToggle(
            changed or 1,
            flags,
            composer, onAction, enabled
        )
    }
}
