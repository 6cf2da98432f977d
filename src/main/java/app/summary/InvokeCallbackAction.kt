/*
 * Wraps a callback in a function object that forwards each call.
 */
package app.summary

internal class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() { callback() }
}
