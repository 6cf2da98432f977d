/*
 * Wraps the view model's hideTooltip call as a () -> Unit function object.
 */
package com.fendedex.espaceclient.app.pdd

import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel

class HideTooltipFunction(
    private val model: ChoixSituationViewModel
) : () -> Unit {
    override fun invoke() {
        model.hideTooltip()
    }
}
