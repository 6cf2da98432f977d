package com.fendedex.espaceclient.app.zalreren.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorViewModelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ErrorViewModel : ViewModel() {
    internal val state = MutableStateFlow(
        ErrorViewModelState(loading = true)
    )

    /**
     * initialValue maps the starting loading ErrorViewModelState directly, so uiState holds a value before
     * the eager collection emits.
     */
    internal val uiState = state.map(ErrorViewModelState::toUiState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toUiState()
        )
}
