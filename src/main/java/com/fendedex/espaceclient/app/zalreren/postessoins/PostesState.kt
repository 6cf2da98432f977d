/*
 * Screen states built from PostesSoinsViewModel.UiState: Ready carries the list, an optional
 * navigation action and tooltip; Empty has no postes; Error has an optional message.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

import app.postes.ui.PostUiItem
import app.ui.NavigationState

sealed interface PostesState {
    data class Ready(
        val postes: List<PostUiItem>,
        val action: NavigationState<PosteAction>?,
        val tooltipText: String?,
    ) : PostesState {
        override fun toString(): String =
            "ReadyPoste(postes=$postes, action=$action, tooltipText=$tooltipText)"
    }

    object Empty : PostesState
    class Error(val message: String? = null) : PostesState
}
