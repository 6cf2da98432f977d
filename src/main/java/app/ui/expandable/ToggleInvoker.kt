/*
 * Calls onToggle with the opposite of the captured flag, so a captured true sends false.
 */
package app.ui.expandable

class ToggleInvoker(
    private val onToggle: (Boolean) -> Unit,
    private val isVisible: Boolean,
) : () -> Unit {
    override fun invoke() {
        onToggle(!isVisible)
    }
}
