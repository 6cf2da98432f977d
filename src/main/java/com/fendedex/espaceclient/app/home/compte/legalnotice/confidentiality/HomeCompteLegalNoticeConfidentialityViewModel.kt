/*
 * Holds the confidentiality screen's state as LiveData of UiState, together with the dispatcher
 * and universe repository that the fragment uses to fill it. Success carries the Site whose file
 * name picks the page to load, and Empty carries nothing.
 */
package com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.documents.Site
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.universe.UniverseRepository

@HiltViewModel
class HomeCompteLegalNoticeConfidentialityViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val repository: UniverseRepository
) : ViewModel() {
    val uiState = MutableLiveData<UiState>()

    companion object {
        // Used as displayedChild positions, so each value must match a child's index in the
        // flipper.
        const val VIEW_EMPTY: Int = 0x0000
        const val VIEW_CONTENT: Int = 0x0001
    }

    sealed class UiState {
        data class Success(val site: Site) : UiState()
        object Empty : UiState()
    }
}
