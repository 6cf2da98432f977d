/*
 * Callback taking a card side that ignores it and does nothing.
 */
package card

object NoOpEventHandler : (CardSide) -> Unit {

    override fun invoke(side: CardSide) {
    }
}
