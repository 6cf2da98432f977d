/*
 * Public no-argument callback wrapper whose invoke forwards to the given lambda.
 */
package app.summary

class UnitActionWrapper(
    private val callback: () -> Unit
) : Function0<Unit> {

    override fun invoke() = callback()
}
