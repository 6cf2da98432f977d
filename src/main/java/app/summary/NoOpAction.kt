package app.summary

/**
 * Shared do-nothing lambda. As an object it is one instance for every caller.
 * It is the default dismiss handler of DialogContent, and the close action used when defaults bit
 * 2 is set; invoking it does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
