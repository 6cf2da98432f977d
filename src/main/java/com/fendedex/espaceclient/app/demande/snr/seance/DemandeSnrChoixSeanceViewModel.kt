/*
 * Exposes the dispatcher and DevisRepository so the count screen can launch repository work in
 * viewModelScope, which outlives the fragment's view.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.repository.DevisRepository

@HiltViewModel
class DemandeSnrChoixSeanceViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val sessionRepository: DevisRepository
    ) : ViewModel()
