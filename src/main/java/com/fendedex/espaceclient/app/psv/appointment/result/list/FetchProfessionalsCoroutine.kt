/*
 * Loads one page of the professionals search and publishes the outcome to the view model's
 * uiState. On the first page it shows a progress state, then calls the repository inside
 * runCatching. On success it appends the page to the view model's accumulated professionals and
 * replaces its distances with this page's. It then emits Ready with the whole list, or Empty with
 * a message chosen from the active filter flags; a thrown failure becomes Error. setValue must run
 * on the main thread, which the viewModelScope launch in ProfessionalViewModel provides.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import app.model.Period
import app.model.Professional
import app.model.SortCriterion

import com.fendedex.espaceclient.R

import logging.Logger

internal suspend fun fetchProfessionals(
    page: Int,
    viewModel: ProfessionalViewModel,
    specialityCode: String,
    isSearchEligible: Boolean,
    city: String,
    country: String,
    sortField: SortCriterion,
    doctorName: String?,
    sortOrder: Period?,
    near: Boolean?,
    exceeding: Boolean?,
    far: Boolean?,
    onLine: Boolean?,
    pageSize: Int
) {
    Logger.log("[fetchProfessionals] - START")
    // Only page 0 touches the progress state: an Idle state stays Idle, any other becomes Loading,
    // and the observer shows the progress animation for both.
    if (page == 0) {
        viewModel.uiState.setValue(
            viewModel.uiState.value
                .takeIf { it == ProfessionalState.Idle }
                ?: ProfessionalState.Loading
        )
    }

    // runCatching turns any Throwable from the repository call into a failed Result instead of
    // letting it leave the coroutine.
    val call =
        runCatching {
            viewModel.appointmentRepository.fetchProfessionals(
                specialityCode = specialityCode,
                isSearchEligible = isSearchEligible,
                city = city,
                country = country,
                sortField = sortField,
                doctorName = doctorName,
                sortOrder = sortOrder,
                near = near,
                exceeding = exceeding,
                far = far,
                onLine = onLine,
                offset = page,
                pageSize = pageSize
            )
        }

    if (call.isSuccess) {
        val response = call.getOrThrow()
        Logger.log("[fetchProfessionals] - SUCCESS - $response")
        // Results accumulate, because this function only appends to professionals, while distances
        // is cleared and holds just the latest page.
        viewModel.professionals.addAll(response.professionals)
        viewModel.distances.apply {
            clear()
            addAll(response.professionals.mapNotNull(Professional::distance))
        }

        viewModel.uiState.setValue(
            if (viewModel.professionals.isEmpty()) {
                // Emptiness is judged on the accumulated list, so an empty later page after
                // non-empty ones still ends in Ready.
                val filters = viewModel.filterFlows.filter { it.value }
                val data =
                    if (filters.size == 1) {
                        when {
                            viewModel.filterFlows[0].value ->
                                R.string.bounce_bottom_sheet_near_empty
                            viewModel.filterFlows[1].value ->
                                R.string.bounce_bottom_sheet_exceeding_empty
                            viewModel.filterFlows[3].value ->
                                R.string.bounce_bottom_sheet_on_line_empty
                            else -> R.string.bounce_bottom_sheet_not_found
                        }
                    } else {
                        R.string.bounce_bottom_sheet_not_found
                    }
                ProfessionalState.Empty(data)
            } else {
                val pageable = response.pagination
                // Ready carries the view model's own mutable list rather than a snapshot, together
                // with this page's paging data.
                ProfessionalState.Ready(
                    response = viewModel.professionals,
                    lastPage = pageable.lastPage,
                    numberPage = pageable.pageNumber,
                    totalElement = pageable.totalElements
                )
            }
        )
    }

    // Failure sets Error whatever the page number, replacing any earlier Ready.
    if (call.isFailure) {
        viewModel.uiState.setValue(ProfessionalState.Error)
    }
}
