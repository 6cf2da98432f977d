/*
 * Stateless zero-argument function object that always answers false, shareable as a default.
 */
package app.state.defaults

object FalseCallback : () -> Boolean {
    override fun invoke(): Boolean = false
}
