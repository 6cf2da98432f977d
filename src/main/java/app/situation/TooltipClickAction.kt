/*
 * Invoking it reports the situation's tooltip text to onTooltipClicked, and a null tooltip reports
 * nothing.
 */
package app.situation

import app.pdd.Situation

class TooltipClickAction(private val situation: Situation, private val onTooltipClicked: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        situation.tooltip?.let {
            onTooltipClicked(it)
        }
    }
}
