/*
 * Exposes a LiveData for the universe-site state, which UniverseSiteStateObserver reacts to.
 * Success, holding the site as a string, is the only state defined.
 */
package com.fendedex.espaceclient.app.demande

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.universe.UniverseRepository

internal class DemandeUniverseSiteViewModel(dispatcher: CoroutineDispatcher,
                                             private val universeRepository: UniverseRepository
): ViewModel() {

    val state = MutableLiveData<UniverseSiteState>()

    sealed class UniverseSiteState {
        data class Success(val site: String): UniverseSiteState()
    }
}
