/*
 * Handles a chosen sort by logging it, clearing the loaded professionals, publishing the criterion
 * in the shared events state and then closing the sheet.
 */
package wh

import app.model.SortCriterion

class SortSelectionAction(private val sortFragment: SortFragment): (SortCriterion)->Unit {
    override fun invoke(sortCriterion: SortCriterion) {
        sortFragment.analyticsWrapper.logInteractionWithScreen(
            "interaction",
            113,
            "outil_parcours_soin_de_ville",
            sortCriterion.value,
            "Tri"
        )
        sortFragment.viewModel.professionals.clear()
        // copy keeps the other event fields. If events is null, it stays null and the criterion is
        // not stored.
        sortFragment.viewModel.events.value = sortFragment.viewModel.events.value?.copy(
            sortType = sortCriterion
        )
        sortFragment.refreshResults()
    }
}
