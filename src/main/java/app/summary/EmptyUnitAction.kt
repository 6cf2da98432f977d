/*
 * Shared no-op callback for click parameters that must be non-null.
 */
package app.summary

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
