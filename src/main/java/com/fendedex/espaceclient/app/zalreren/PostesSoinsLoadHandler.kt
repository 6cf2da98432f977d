/*
 * Launches showTooltip with the received string in the view model's own scope, so the caller
 * returns at once and the job is cancelled when the view model is cleared.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import com.fendedex.espaceclient.app.zalreren.postessoins.showTooltip
import kotlinx.coroutines.launch

internal class PostesSoinsLoadHandler(
    private val postesSoinsViewModel: PostesSoinsViewModel
) : (String) -> Unit {

    override operator fun invoke(it: String) {
        postesSoinsViewModel.viewModelScope.launch { postesSoinsViewModel.showTooltip(it) }
    }
}
