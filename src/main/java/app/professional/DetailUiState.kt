/*
 * Detail screen state: still loading, or ready with a Professional.
 */
package app.professional

import app.model.Professional

sealed interface DetailUiState {
    object Loading : DetailUiState
    data class Ready(val response: Professional) : DetailUiState

}
