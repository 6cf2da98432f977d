/*
 * Singleton String callback whose invoke discards the given value and does nothing.
 */
package app.zalreren.ui

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // Do nothing
    }
}
