/*
 * Forwards a tooltip message string to the situation view model's showTooltip, as a one-argument
 * callback.
 */
package com.fendedex.espaceclient.app.pdd

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel

class ShowTooltipReference2(
    val viewModel: SituationViewModel
) : Function1<String, Unit> {
    override fun invoke(tooltipMessage: String) {
        viewModel.showTooltip(tooltipMessage)
    }
}
