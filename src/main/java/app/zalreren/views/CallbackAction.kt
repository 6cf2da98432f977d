/*
 * Wraps a no-argument lambda in a function object whose invoke simply calls it.
 */
package app.zalreren.views

class CallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
