package app.summary

/**
 * Default for onTableClick: one shared instance that ignores the tap.
 */
object NoOpFirstAction : () -> Unit {
    override fun invoke() {
        // Default action: does nothing.
    }
}
