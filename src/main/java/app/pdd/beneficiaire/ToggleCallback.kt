/*
 * Highlight callback that ignores the state it receives and flips the current value instead, doing
 * nothing while the item is checked.
 */
package app.pdd.beneficiaire

internal class ToggleCallback(
    private val onToggle: (Boolean) -> Unit,
    private val isChecked: Boolean,
    private val currentValue: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(newState: Boolean) {
        if (!isChecked) {
            onToggle(!currentValue)
        }
    }
}
