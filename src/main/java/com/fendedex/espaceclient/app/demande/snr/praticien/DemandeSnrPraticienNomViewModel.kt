/*
 * Holds the state that the practitioner name screen observes: professionals fills its suggestion
 * list and nextStep tells it to advance. All work is launched on the injected dispatcher in
 * viewModelScope, so it is cancelled when the view model is cleared. Results are published with
 * postValue, which may be called from that background thread.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import appointment.repository.AppointmentRepository
import handlers.SelectPraticienJob
import app.repository.DevisRepository

import app.model.ItemResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DemandeSnrPraticienNomViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    internal val sessionRepository: DevisRepository,
    internal val appointmentRepository: AppointmentRepository
) : ViewModel() {

    var pendingRequest: Job? = null

    val professionals = MutableLiveData<List<ItemResponse>>()
    val nextStep = MutableLiveData<NextStep>()

    fun launch(id: String, name: String) {
        // The Job is not kept, so unlike pendingRequest it can only be cancelled through the
        // scope.
        viewModelScope.launch(dispatcher, block = SelectPraticienJob(id, this, name))
    }

    /** A typed name that is not in the list: kept without a number, then the number step (4) follows. */
    fun schedulePendingAppointment(name: String) {
        // A second call replaces the reference while the earlier job keeps running. NextStep is
        // posted only after search returns, so nothing is posted if search throws.
        pendingRequest = viewModelScope.launch(dispatcher) {
            sessionRepository.search(name, null, null)
            nextStep.postValue(NextStep(4))
        }
    }

    data class NextStep(val step: Int)
}
