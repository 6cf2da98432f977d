/*
 * Screen-facing state; Ready, its only variant, copies both nullable lists from the view-model
 * state.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import app.model.ItemResponse
import app.model.SuiviAdapter

sealed interface ProfessionalViewState {
    data class Ready(val response: List<ItemResponse>?, val suggestions: List<SuiviAdapter>?) : ProfessionalViewState
}
