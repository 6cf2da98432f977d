/*
 * Turns a Boolean callback into a click handler that requests the opposite of expanded.
 */
package com.fendedex.espaceclient.app.ui.view

internal class ToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        onToggle(!expanded)
    }
}
