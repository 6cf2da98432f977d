package app.summary

/**
 * Shared do-nothing lambda. As an object it is one instance for every caller.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
