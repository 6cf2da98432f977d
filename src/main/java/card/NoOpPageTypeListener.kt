/*
 * Callback taking pages and a card side that ignores both.
 */
package card

import app.documentscan.ScanPage

object NoOpPageTypeListener : (List<ScanPage>, CardSide) -> Unit {

    override fun invoke(pages: List<ScanPage>, side: CardSide) {
    }
}
