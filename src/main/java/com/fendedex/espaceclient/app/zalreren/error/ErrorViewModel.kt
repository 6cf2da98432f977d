package com.fendedex.espaceclient.app.zalreren.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ErrorViewModel : ViewModel() {
    private val state = MutableStateFlow(
        ErrorState(loading = true)
    )

    /**
     * initialValue maps the starting loading ErrorState directly, so uiState holds a value before
     * the eager collection emits.
     */
    val uiState = state.map(ErrorState::toUiState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toUiState()
        )
}
