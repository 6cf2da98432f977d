/*
 * Invoking it calls the stored callback with CardSide.RECTO.
 */
package com.fendedex.espaceclient.app.ui.view

import card.CardSide

class RectoSelectAction(
    private val onSelect: (CardSide) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(CardSide.RECTO)
    }
}
