package com.fendedex.espaceclient.app.home.tools

import synthesis.SemesterResult
import synthesis.Synthesis

internal class FetchSemesterSuspend(private val viewModel: SynthesisViewModel) {
    internal suspend operator fun invoke() {
        val result = viewModel.synthesisRepository.fetchSemesters(viewModel.universeRepository.getUniverseRequest().value)

        // Any other result leaves semesters, semesterIndex and uiState unchanged.
        if (result is SemesterResult.SemesterSuccess) {
            viewModel.semesters = result.semesters

            // Search backwards from the second-to-last semester down to the second one;
            // if none matches, take the first matching semester of the whole list
            var found = false
            // With fewer than three semesters this range is empty, so the search falls through to
            // indexOfFirst.
            for (i in viewModel.semesters.size - 2 downTo 1) {
                if (viewModel.semesters[i].hasDepenses && viewModel.semesters[i].client) {
                    viewModel.semesterIndex = i
                    found = true
                    break
                }
            }

            if (!found) {
                viewModel.semesterIndex =
                    viewModel.semesters.indexOfFirst { it.client && it.hasDepenses }
            }
            // -1 means no semester is both client and hasDepenses; the index is then set to 2, or
            // to the last semester of a shorter list, and no synthesis is fetched.
            if (viewModel.semesterIndex == -1) {
                viewModel.semesterIndex = minOf(2, viewModel.semesters.lastIndex)
                viewModel.uiState.value = SynthesisViewModel.UiState.Empty(
                    viewModel.buildUiSynthesis(
                        Synthesis(),
                        emptyList()
                    )
                )
            } else {
                viewModel.fetchSynthesis(viewModel.semesterIndex, "")
            }
        }
    }
}
