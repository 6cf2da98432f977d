/*
 * Immutable snapshot held by the view model; both lists start null and change only through copy.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import app.model.ItemResponse
import app.model.SuiviAdapter

data class ProfessionalViewModelState(
    val response: List<ItemResponse>? = null,
    val suggestions: List<SuiviAdapter>? = null,
)
