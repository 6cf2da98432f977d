/*
 * Fetches the tooltip for one poste and stores it, possibly null, in tooltipText.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

import kotlinx.coroutines.flow.update

internal suspend fun PostesSoinsViewModel.showTooltip(posteId: String) {
    mutableState.update {
        it.copy(tooltipText = configurationRepository.getTooltip(posteId, null, null))
    }
}
