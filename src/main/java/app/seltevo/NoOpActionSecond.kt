package app.seltevo

/**
 * Default onReplay, the back click, for SelteVoContent; does nothing.
 */
object NoOpActionSecond: () -> Unit {
    override fun invoke() {}
}
