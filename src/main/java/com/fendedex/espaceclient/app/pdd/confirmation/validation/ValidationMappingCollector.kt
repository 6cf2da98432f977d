package com.fendedex.espaceclient.app.pdd.confirmation.validation

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.PageState
import app.ui.state.ValidationViewModelState

// Converts each collected state to its UI state before passing it on.
class ValidationMappingCollector(
    private val collector: FlowCollector<PageState>,
) : FlowCollector<ValidationViewModelState> {
    /**
     * Converts on the collecting coroutine. A failure in toUiState ends the collection.
     */
    override suspend fun emit(value: ValidationViewModelState) {
        collector.emit(value.toUiState())
    }
}
