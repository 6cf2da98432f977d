/*
 * A shared zero-argument function object whose invoke does nothing when called.
 */
package app.zalreren.views

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
