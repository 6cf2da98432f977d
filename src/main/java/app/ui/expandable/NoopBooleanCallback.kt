/*
 * Shared do-nothing default for Boolean callbacks, used as helpItem's onExpandedChange default.
 */
package app.ui.expandable

internal object NoopBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
