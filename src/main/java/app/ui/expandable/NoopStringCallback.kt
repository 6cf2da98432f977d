/*
 * Shared do-nothing default for String callbacks, used as helpSheet's onLinkClick default.
 */
package app.ui.expandable

internal object NoopStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
