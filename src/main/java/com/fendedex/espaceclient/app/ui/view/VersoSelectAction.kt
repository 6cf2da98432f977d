/*
 * Invoking it calls the stored callback with CardSide.VERSO.
 */
package com.fendedex.espaceclient.app.ui.view

import card.CardSide

class VersoSelectAction(
    private val onSelect: (CardSide) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(CardSide.VERSO)
    }
}
