/*
 * Loads help guide entries for a poste, a category and an optional sub-category into the bottom
 * sheet's UI state. The sheet type and request ids are saved to savedStateHandle, then getGuide
 * runs inside runCatching. On success, each entry becomes a HelpContent with a resolved icon and
 * copied lists. A thrown failure leaves uiState unchanged.
 */
package com.fendedex.espaceclient.app.zalreren.sheets

import app.zalreren.help.HelpContent
import app.zalreren.help.HelpContentList
import kotlinx.coroutines.flow.update
import com.fendedex.espaceclient.app.ui.ViewUtils

internal suspend fun BottomSheetViewModel.findGuideAction(
    idPoste: String,
    idCategorie: String,
    idSousCategorie: String?
) {
    runCatching {
        // These keys are written before the fetch, so they hold the requested ids even when
        // getGuide throws.
        savedStateHandle["SHEET_TYPE_KEY"] = "SHEET_TYPE_HELP"
        savedStateHandle["ID_POSTE_KEY"] = idPoste
        savedStateHandle["ID_CATEGORIE_KEY"] = idCategorie
        savedStateHandle["ID_SOUSCATEGORIE_KEY"] = idSousCategorie
        configurationRepository.getGuide(idPoste, idCategorie, idSousCategorie)
    }
        .onSuccess {
            // update may rerun this lambda if the state changes concurrently, so the mapping must
            // stay free of side effects.
            uiState.update { currentState ->

                val contents = it.map { item ->
                    HelpContent(
                        title = item.headerLabel,
                        icon = ViewUtils.getIconId(item.headerIcon),
                        buttonTitle = if (item.groupeActesId.isNullOrBlank()
                                .not()
                        ) "Je simule avec cet acte" else null,
                        helpContentList = item.lists.map { itemDescription ->
                            HelpContentList(
                                itemDescription.label,
                                itemDescription.values

                            )

                        },
                        groupeActeId = item.groupeActesId
                    )

                }

                // Positional copy: the contents go in as the first parameter and null as the
                // second, so this line depends on the state class's parameter order.
                currentState.copy(contents, null)
            }
        }
}
