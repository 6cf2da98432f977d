/*
 * Wraps a Boolean callback as a no-argument action that always reports true.
 */
package app.zalreren.ui

class TrueResultAction(private val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onResult(true)
    }
}
