/*
 * Singleton Int callback whose invoke discards the given value and does nothing.
 */
package app.zalreren.ui

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Do nothing
    }
}
