package card

/**
 * Ignores the side; for use where a delete callback is required.
 */
object NoOpEventHandler : (PageType) -> Unit {

    override fun invoke(side: PageType) {
    }
}
