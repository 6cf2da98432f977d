/*
 * Singleton zero-argument function object whose invoke returns immediately without any effect.
 */
package app.zalreren.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
