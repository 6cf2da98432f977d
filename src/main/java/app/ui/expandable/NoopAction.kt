/*
 * Shared do-nothing default for no-argument callbacks, such as helpItem's onClick.
 */
package app.ui.expandable

internal object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
