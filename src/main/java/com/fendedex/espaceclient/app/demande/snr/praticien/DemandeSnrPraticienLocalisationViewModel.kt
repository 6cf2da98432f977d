package com.fendedex.espaceclient.app.demande.snr.praticien

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DevisRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The practitioner's postcode step of an SNR request.
 */
class DemandeSnrPraticienLocalisationViewModel(
    val dispatcher: CoroutineDispatcher,
    val sessionRepository: DevisRepository
) : ViewModel() {

    /**
     * Keeps the postcode in the request session; the name search of the next step uses it.
     */
    fun saveCodePostal(codePostal: String) = viewModelScope.launch(dispatcher) {
        sessionRepository.search(null, codePostal, null)
    }
}
