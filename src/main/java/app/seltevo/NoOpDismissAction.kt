package app.seltevo

/**
 * Default onDismiss for SelteVoScreen; back click then does nothing.
 */
object NoOpDismissAction: () -> Unit {
    override fun invoke() {}
}
