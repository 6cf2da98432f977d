/*
 * Runs PostesSoinsHideTooltipAction, built from the view model and a null argument, as a coroutine
 * in the view model's scope.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsHideTooltipAction
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PostesSoinsRefreshHandler(
    private val postesSoinsViewModel: PostesSoinsViewModel
) : () -> Unit {

    override operator fun invoke(): Unit {
        val viewModel = postesSoinsViewModel
        // The unchecked cast lets the action object be passed as the launch block, so its type is
        // only checked when the coroutine runs.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = PostesSoinsHideTooltipAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
