/*
 * Wraps a no-argument callback in a function object that forwards each invoke call to it.
 */
package app.ui.expandable

class InvokeAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
