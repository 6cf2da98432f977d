/*
 * Adapts the situation view model's hideTooltip call into a no-argument callback for the dialog.
 */
package com.fendedex.espaceclient.app.pdd

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel

class HideTooltipReference(
    val viewModel: SituationViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideTooltip()
    }
}
