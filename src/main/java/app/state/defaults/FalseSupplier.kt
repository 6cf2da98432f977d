/*
 * Singleton no-argument supplier whose every call yields false, usable wherever a default is
 * expected.
 */
package app.state.defaults

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
