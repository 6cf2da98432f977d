package com.fendedex.espaceclient.app.pdd.confirmation.validation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.PageState
import app.ui.state.ValidationViewModelState

// Exposes the view model state flow as a flow of UI states.
class ValidationStateMapper(
    private val source: Flow<ValidationViewModelState>,
) : Flow<PageState> {
    /**
     * Each collect starts a separate collection of the source, with its own mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<PageState>) {
        source.collect(ValidationMappingCollector(collector))
    }
}
