/*
 * Idle and Loading show progress, Ready carries the accumulated list with paging data, Empty holds
 * a message resource, and Error marks a failed call.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import androidx.annotation.StringRes

import app.model.Professional

sealed interface ProfessionalState {
    object Idle : ProfessionalState
    object Loading : ProfessionalState
    object Error : ProfessionalState

    data class Ready(
        val response: List<Professional>,
        val lastPage: Boolean,
        val numberPage: Int,
        val totalElement: Int,
    ) : ProfessionalState

    data class Empty(
        @StringRes val resource: Int,
    ) : ProfessionalState
}
