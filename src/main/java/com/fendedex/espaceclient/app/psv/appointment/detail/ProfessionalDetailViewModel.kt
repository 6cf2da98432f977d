/*
 * Holds the repositories for the professional detail screen and a LiveData of DetailUiState, which
 * has no value until something sets or posts one.
 */
package com.fendedex.espaceclient.app.psv.appointment.detail

import remboursement.RemboursementSender
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appointment.repository.AppointmentRepository
import app.professional.DetailUiState
import app.universe.UniverseRepository

class ProfessionalDetailViewModel(
    internal val repository: AppointmentRepository,
    internal val parcoursRepository: RemboursementSender,
    internal val universeRepository: UniverseRepository
): ViewModel() {
    val state = MutableLiveData<DetailUiState>()


}
