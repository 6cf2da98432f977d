/*
 * Opens and closes the modal help sheet from the given coroutine scope. Each show method loads its
 * content through the view model and then calls show() in the same coroutine, so the sheet opens
 * only after the load step returns. Closing hides the sheet and then resets text.
 */
package app.zalreren.help

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.fendedex.espaceclient.app.zalreren.sheets.BottomSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HelpBottomSheetState(private val viewModel: BottomSheetViewModel,
                                    private val state: ModalBottomSheetState,
                                    private val coroutineScope: CoroutineScope) {

    /**
     * Only hideHelpSheet writes this value in this class, and it sets it back to empty.
     */
    val text: MutableState<String> = mutableStateOf("")

    fun showFAQSheet(idPoste: String, idCategorie: String, idSousCategorie: String, idGroup: String,
                     codeEse: Int?
    ) {
        // If findFooter throws, the coroutine ends before show(), and the sheet stays closed.
        coroutineScope.launch {
            viewModel.findFooter(idPoste,idCategorie,idSousCategorie,idGroup,codeEse)
            state.show()
        }
    }

    /** The FAQ of the care whose help is shown, for its act group [idGroup]. */
    fun showFooter(idGroup: String) = viewModel.savedStateHandle.let {
        // All three keys must be in the saved state, because each !! throws if its key is missing.
        // codeEse is always null on this path.
        showFAQSheet(it["ID_POSTE_KEY"]!!, it["ID_CATEGORIE_KEY"]!!, it["ID_SOUSCATEGORIE_KEY"]!!, idGroup, null)
    }

    fun showHelpSheet(idPoste: String, categorieID: String, equipement: String?) {
        coroutineScope.launch {
            viewModel.showHelp(idPoste, categorieID, equipement)
            state.show()
        }
    }

    fun hideHelpSheet() {
        coroutineScope.launch {
            state.hide()
            // hide() suspends until the sheet has closed, so the text is cleared only once it is
            // out of view.
            text.value = ""
        }
    }
}
