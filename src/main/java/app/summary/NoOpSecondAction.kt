package app.summary

/**
 * Default for onFaqClick, so the FAQ link does nothing unless given a handler.
 */
object NoOpSecondAction : () -> Unit {
    override fun invoke() {
        // Default action: does nothing.
    }
}
