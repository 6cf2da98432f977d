/*
 * Drives a bottom sheet that shows either help items or FAQ options. It holds a SheetUiState in
 * uiState and exposes it, mapped to SheetContent, through sharedUiState. On creation it reads the
 * sheet type and ids from the SavedStateHandle and replays showHelp or findFooter. findFooter
 * writes those same keys back before fetching, so a recreated view model reloads the same FAQ
 * sheet. Each loader runs in viewModelScope.
 */
package com.fendedex.espaceclient.app.zalreren.sheets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefits.model.FaqOptions
import app.remote.RemoteService
import app.zalreren.help.HelpContent as HelpItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BottomSheetViewModel(
    internal val configurationRepository: RemoteService,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class SheetUiState(
        val items: List<HelpItem>? = null,
        val faq: FaqOptions? = null
    ) {
        /**
         * Any non-null faq gives FAQ content; otherwise the first item decides. With no item or a
         * null groupeActeId, as for the initial empty list, the title is "Comment choisir ?" and
         * hasFooter is false. An item with a groupeActeId switches the title and turns the footer
         * on.
         */
        fun toSheetContent(): SheetContent =
            if (faq != null) SheetContent.FaqContent(faq)
            else {
                val first = items!!.firstOrNull()
                SheetContent.HelpContent(
                    title = if (first?.groupeActeId == null) "Comment choisir ?" else "Besoin d’aide sur les actes proposés ?",
                    items = items,
                    hasFooter = first?.groupeActeId != null
                )
            }
    }

    /**
     * Starts with an empty help list and no faq, so the sheet first renders as help content with
     * no footer.
     */
    internal val uiState = MutableStateFlow(SheetUiState(emptyList()))

    /**
     * Eager sharing with an initial value computed from uiState means collectors get content at
     * once, before any loader finishes.
     */
    val sharedUiState: StateFlow<SheetContent> = uiState
        .map { it.toSheetContent() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toSheetContent()
        )

    init {
        viewModelScope.launch {
            // A missing or unrecognised type launches nothing, and the sheet keeps its initial
            // content; each !! below requires that key to be present for that sheet type.
            val type = savedStateHandle.get<String>("SHEET_TYPE_KEY")
            when (type) {
                "SHEET_TYPE_HELP" -> {
                    showHelp(
                        idPoste = savedStateHandle.get<String>("ID_POSTE_KEY")!!,
                        idCategorie = savedStateHandle.get<String>("ID_CATEGORIE_KEY")!!,
                        idSousCategorie = savedStateHandle.get<String>("ID_SOUSCATEGORIE_KEY")
                    )
                }

                "SHEET_TYPE_FAQ" -> {
                    findFooter(
                        idPoste = savedStateHandle.get<String>("ID_POSTE_KEY")!!,
                        idCategorie = savedStateHandle.get<String>("ID_CATEGORIE_KEY")!!,
                        idSousCategorie = savedStateHandle.get<String>("ID_SOUSCATEGORIE_KEY")!!,
                        idGroup = savedStateHandle.get<String>("ID_GROUP_KEY")!!,
                        ponderationSimulation = savedStateHandle.get<Int>("PONDERATIONSIMULATION_KEY")
                    )
                }
            }
        }
    }

    fun findFooter(
        idPoste: String,
        idCategorie: String,
        idSousCategorie: String,
        idGroup: String,
        ponderationSimulation: Int?
    ) {
        viewModelScope.launch {
            // Any failure, including from getFaqOptions, is swallowed and the sheet keeps its
            // previous content.
            runCatching {
                // The keys are saved before the fetch, so a failed fetch still leaves the sheet
                // restorable on recreation.
                savedStateHandle["SHEET_TYPE_KEY"] = "SHEET_TYPE_FAQ"
                savedStateHandle["ID_POSTE_KEY"] = idPoste
                savedStateHandle["ID_CATEGORIE_KEY"] = idCategorie
                savedStateHandle["ID_SOUSCATEGORIE_KEY"] = idSousCategorie
                savedStateHandle["ID_GROUP_KEY"] = idGroup
                savedStateHandle["PONDERATIONSIMULATION_KEY"] = ponderationSimulation
                configurationRepository.getFaqOptions(
                    idPoste,
                    idCategorie,
                    idSousCategorie,
                    // A group id received as the text "null" falls back to "G001".
                    idGroup.takeIf { it != "null" } ?: "G001",
                    ponderationSimulation
                )
            }.onSuccess { faq ->
                uiState.update {
                    // The new state has no items, so the FAQ content is shown (an empty help without one).
                    SheetUiState(
                        faq = faq, items = emptyList()
                    )
                }
            }
        }
    }

    fun showHelp(
        idPoste: String,
        idCategorie: String,
        idSousCategorie: String?,
    ) {
        viewModelScope.launch {
            findGuideAction(idPoste, idCategorie, idSousCategorie)
        }
    }

}
