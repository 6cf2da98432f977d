/*
 * Wraps a no-argument callback; invoke simply calls it and returns Unit.
 */
package app.summary

internal class UnitActionForwarder(
    private val callback: () -> Unit
) : Function0<Unit> {

    override fun invoke() = callback()
}
