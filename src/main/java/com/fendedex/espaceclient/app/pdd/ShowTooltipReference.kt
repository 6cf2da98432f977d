/*
 * A no-argument action that, when invoked, asks ChoixSituationViewModel to show its tooltip.
 */
package com.fendedex.espaceclient.app.pdd

import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel

class ShowTooltipReference(
    private val model: ChoixSituationViewModel
) : () -> Unit {
    override fun invoke() {
        model.showTooltip()
    }
}
