package app.seltevo

/**
 * Default onRetry for SelteVoContent; invoking it does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
