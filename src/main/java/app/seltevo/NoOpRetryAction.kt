package app.seltevo

/**
 * Default onRetry for SelteVoScreen; invoking it does nothing.
 */
object NoOpRetryAction: () -> Unit {
    override fun invoke() {}
}
