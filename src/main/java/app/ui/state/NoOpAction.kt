/*
 * A callback of type () -> Unit that does nothing when invoked.
 */
package app.ui.state

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
