package com.fendedex.espaceclient.app.psv.appointment.professional

import app.model.ItemResponse
import model.Suggestion

sealed interface ProfessionalViewState {
    /**
     * The only state; the nullable lists are passed through unchanged.
     */
    data class Ready(val response: List<ItemResponse>?, val suggestions: List<Suggestion>?) : ProfessionalViewState
}
