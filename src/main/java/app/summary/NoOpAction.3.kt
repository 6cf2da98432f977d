package app.summary

/**
 * Shared do-nothing callback, used as the default dismiss handler of DialogContent.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
