/*
 * Shared lambda object whose invoke does nothing, used as a select handler.
 */
package app.summary

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
