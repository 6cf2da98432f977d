package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.viewModelScope
import app.postes.ui.PostUiItem
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import com.fendedex.espaceclient.app.zalreren.postessoins.choosePoste
import kotlinx.coroutines.launch

/**
 * A tapped poste: the view model loads its categories and sets the navigation action.
 */
internal class PosteSelectedHandler(
    private val model: PostesSoinsViewModel,
    private val beneficiaryId: String
) : (PostUiItem) -> Unit {
    override fun invoke(poste: PostUiItem) {
        model.viewModelScope.launch { model.choosePoste(beneficiaryId, poste.idPoste) }
    }
}
