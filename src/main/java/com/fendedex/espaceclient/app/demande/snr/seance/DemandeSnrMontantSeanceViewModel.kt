/*
 * Validates the amount typed for a session and saves it. Each change of text is parsed and
 * published as a ValidationState. The last amount between 0 and 150 is kept for saveMontant.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository

class DemandeSnrMontantSeanceViewModel(private val dispatcher: CoroutineDispatcher, val sessionRepository: DevisRepository) : ViewModel() {

    private val _validationState = MutableLiveData<ValidationState>()
    val validationState: MutableLiveData<ValidationState> get() = _validationState

    var amount = 0.0

    /**
     * For example, "12.5" gives Valid and sets amount to 12.5; "200" gives OutOfRange and leaves
     * amount unchanged; "" or "abc" gives Empty.
     */
    fun onAmountChanged(text: String) {
        val value = text.toDoubleOrNull()
        _validationState.value = when {
            value == null -> ValidationState.Empty
            value in 0.0..150.0 -> {
                amount = value
                ValidationState.Valid
            }
            else -> ValidationState.OutOfRange
        }
    }

    fun saveMontant(numeroSeance: Int) {
        // Runs on the injected dispatcher in viewModelScope, so the write is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(dispatcher) {
            sessionRepository.updateAmount(numeroSeance, amount, null)
        }
    }

    sealed class ValidationState {
        object Empty : ValidationState()
        object Valid : ValidationState()
        object OutOfRange : ValidationState()
    }

}
